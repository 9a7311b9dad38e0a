/*
 * Connects a FragmentFollowUp to its inflated layout: the constructor looks each view up by id in
 * source, stores it in the fragment's fields and routes clicks on the add button to addClick, and
 * unbind reverses all of it.
 */
package com.renladex.lead.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renladex.R;

public class FragmentFollowUp_ViewBinding implements Unbinder {
  private FragmentFollowUp target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View view7f0900bf;

  public FragmentFollowUp_ViewBinding(final FragmentFollowUp target, View source) {
    this.target = target;

    View view;
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'addClick'");
    view7f0900bf = view;
    // DebouncingOnClickListener ignores further clicks until the main thread reaches a task it
    // posts after the first one, so a rapid double tap calls addClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentFollowUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
