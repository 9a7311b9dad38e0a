/*
 * Connects a close-date log row holder to its three views: the constructor finds rlMain,
 * tvClosedDate and tvName in the row and assigns them, and unbind nulls all three.
 */
package com.renladex.lead.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class FragmentLeadInfo$RVAdapter_ClosedDateLog$VersionViewHolder_ViewBinding implements Unbinder {
  private FragmentLeadInfo.RVAdapter_ClosedDateLog.VersionViewHolder target;

  public FragmentLeadInfo$RVAdapter_ClosedDateLog$VersionViewHolder_ViewBinding(
      FragmentLeadInfo.RVAdapter_ClosedDateLog.VersionViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain all three ids or construction fails
    // with an exception naming the field.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvClosedDate = Utils.findRequiredViewAsType(source, R.id.tvClosedDate, "field 'tvClosedDate'", SemiBoldTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    FragmentLeadInfo.RVAdapter_ClosedDateLog.VersionViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvClosedDate = null;
    target.tvName = null;
  }
}
