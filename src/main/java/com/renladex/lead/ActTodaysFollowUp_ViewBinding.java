/*
 * Binds the four BindView fields of the follow-up screen by looking each id up in a root view, and
 * nulls them again on unbind, which may run only once.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renladex.R;

public class ActTodaysFollowUp_ViewBinding implements Unbinder {
  private ActTodaysFollowUp target;

  public ActTodaysFollowUp_ViewBinding(ActTodaysFollowUp target) {
    // The window's decor view is the root when none is given, so the layout inflated into the
    // screen's container is searched too.
    this(target, target.getWindow().getDecorView());
  }

  public ActTodaysFollowUp_ViewBinding(ActTodaysFollowUp target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or names a view of another type.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActTodaysFollowUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.llNoData = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
