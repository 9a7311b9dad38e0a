/*
 * Binds the activity's list, its no-data panel and that panel's text to their views, and clears
 * them again on unbind. The constructor that takes only the activity searches from the window's
 * decor view, so the activity's content must already be in place when it runs.
 */
package com.renladex.team;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.RegTextView;
import com.renladex.R;

public class ActTeam_ViewBinding implements Unbinder {
  private ActTeam target;

  @UiThread
  public ActTeam_ViewBinding(ActTeam target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActTeam_ViewBinding(ActTeam target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", RegTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActTeam target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.tvNoData = null;
    target.recyclerView = null;
  }
}
