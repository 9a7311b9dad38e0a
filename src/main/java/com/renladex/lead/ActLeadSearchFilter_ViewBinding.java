/*
 * Attaches ActLeadSearchFilter's container layouts, refresh layout, two recycler views and add
 * button to views by id. Taps on the add button go to addClick through a debounced listener. The
 * button is held both in the activity's field and here, so that unbind can remove its listener
 * after clearing all seven fields. All lookups are required, so a missing or wrongly typed view
 * fails when binding.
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

public class ActLeadSearchFilter_ViewBinding implements Unbinder {
  private ActLeadSearchFilter target;

  private View view7f0900bf;

  public ActLeadSearchFilter_ViewBinding(ActLeadSearchFilter target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActLeadSearchFilter_ViewBinding(final ActLeadSearchFilter target, View source) {
    this.target = target;

    View view;
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.cardViewPagination = Utils.findRequiredViewAsType(source, R.id.cardViewPagination, "field 'cardViewPagination'", CardView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewPagination = Utils.findRequiredViewAsType(source, R.id.recyclerViewPagination, "field 'recyclerViewPagination'", RecyclerView.class);
    // fabAdd is looked up once and used twice: cast into the activity field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'addClick'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    view7f0900bf = view;
    // Debounced, so several taps before the main thread re-enables the listener call addClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActLeadSearchFilter target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.llNoData = null;
    target.cardViewPagination = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.recyclerViewPagination = null;
    target.fabAdd = null;

    // The listener is detached before the stored button reference is dropped, so the button no
    // longer calls back into the activity.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
