/*
 * Attaches a service-sheet row holder to its row views. The constructor stores the row layout,
 * name and tick icon found by id inside source, and unbind clears them once, throwing on a second
 * call.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActEditLead$RVAdapter_Services$VersionViewHolder_ViewBinding implements Unbinder {
  private ActEditLead.RVAdapter_Services.VersionViewHolder target;

  public ActEditLead$RVAdapter_Services$VersionViewHolder_ViewBinding(
      ActEditLead.RVAdapter_Services.VersionViewHolder target, View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
    // Must be an ImageView, because the services adapter sets its tick image on every bind and
    // every click.
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActEditLead.RVAdapter_Services.VersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvName = null;
    target.ivChecked = null;
  }
}
