/*
 * Connects an ActLead screen to its layout. The constructor finds seven views by id, stores them
 * in the screen's fields and sets a click handler on the add button that calls addClick. unbind
 * reverses this by clearing those fields and the handler, and it may run only once per binding.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renladex.R;

public class ActLead_ViewBinding implements Unbinder {
  private ActLead target;

  /**
   * Keeps the add button apart from target.fabAdd, so unbind can still detach its click listener
   * after the target's fields are nulled.
   */
  private View view7f0900bf;

  public ActLead_ViewBinding(ActLead target) {
    // With no root given, lookups start at the window's decor view, which covers every view in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ActLead_ViewBinding(final ActLead target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.cardViewPagination = Utils.findRequiredViewAsType(source, R.id.cardViewPagination, "field 'cardViewPagination'", CardView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewPagination = Utils.findRequiredViewAsType(source, R.id.recyclerViewPagination, "field 'recyclerViewPagination'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'addClick'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    view7f0900bf = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap calls addClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActLead target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.llNoData = null;
    target.cardViewPagination = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.recyclerViewPagination = null;
    target.fabAdd = null;

    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
