/*
 * ButterKnife binding for one notification row holder. The constructor looks up rlMain and tvMsg
 * in the row view and assigns them to the holder, and it throws if either id is absent or has
 * another view type. unbind clears both fields and drops the holder reference.
 */
package com.renladex.notification;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renladex.R;

public class ActNotification$RVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActNotification.RVAdapter.ViewHolder target;

  public ActNotification$RVAdapter$ViewHolder_ViewBinding(ActNotification.RVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ActNotification.RVAdapter.ViewHolder target = this.target;
    // unbind may run only once, because the first call sets target to null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvMsg = null;
  }
}
