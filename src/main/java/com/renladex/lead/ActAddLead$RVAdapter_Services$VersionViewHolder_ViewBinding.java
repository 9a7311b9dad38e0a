/*
 * Binds the three views of a service-choice row (rlMain, tvName, ivChecked) onto its holder, and
 * clears them in unbind. Each lookup is required and typed, so a row layout that lacks one of
 * these ids, or holds another view type there, fails when the holder is built rather than later.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActAddLead$RVAdapter_Services$VersionViewHolder_ViewBinding implements Unbinder {
  private ActAddLead.RVAdapter_Services.VersionViewHolder target;

  public ActAddLead$RVAdapter_Services$VersionViewHolder_ViewBinding(ActAddLead.RVAdapter_Services.VersionViewHolder target,
      View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActAddLead.RVAdapter_Services.VersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the null check and throw.
    this.target = null;

    target.rlMain = null;
    target.tvName = null;
    target.ivChecked = null;
  }
}
