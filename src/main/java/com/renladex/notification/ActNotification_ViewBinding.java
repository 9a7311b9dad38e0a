/*
 * ButterKnife binding for ActNotification. It assigns llNoData, rlMain and recyclerView from the
 * given view and throws if any of them is absent or has another view type. unbind sets all three
 * to null so the activity no longer holds its views.
 */
package com.renladex.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renladex.R;

public class ActNotification_ViewBinding implements Unbinder {
  private ActNotification target;

  public ActNotification_ViewBinding(ActNotification target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public ActNotification_ViewBinding(ActNotification target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActNotification target = this.target;
    // unbind may run only once, because the first call sets target to null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.rlMain = null;
    target.recyclerView = null;
  }
}
