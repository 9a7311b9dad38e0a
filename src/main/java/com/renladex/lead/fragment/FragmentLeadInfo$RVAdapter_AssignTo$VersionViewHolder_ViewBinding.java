/*
 * Connects an assignee row holder to its views: the constructor finds rlMain and tvName in the row
 * and assigns them, and unbind nulls both so the holder drops its view references.
 */
package com.renladex.lead.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class FragmentLeadInfo$RVAdapter_AssignTo$VersionViewHolder_ViewBinding implements Unbinder {
  private FragmentLeadInfo.RVAdapter_AssignTo.VersionViewHolder target;

  public FragmentLeadInfo$RVAdapter_AssignTo$VersionViewHolder_ViewBinding(
      FragmentLeadInfo.RVAdapter_AssignTo.VersionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the row layout lacks the id, and the
    // exception message names the field.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    FragmentLeadInfo.RVAdapter_AssignTo.VersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvName = null;
  }
}
