/*
 * Holds the name label of one employee-list row holder while it is in use. The constructor finds
 * tvName in the row view and stores it on the holder, and unbind clears it again.
 */
package com.renladex.lead;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActLeadFilter$RVAdapter_EmployeeList$VersionViewHolder_ViewBinding implements Unbinder {
  private ActLeadFilter.RVAdapter_EmployeeList.VersionViewHolder target;

  public ActLeadFilter$RVAdapter_EmployeeList$VersionViewHolder_ViewBinding(ActLeadFilter.RVAdapter_EmployeeList.VersionViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or of another type, and the
    // quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    ActLeadFilter.RVAdapter_EmployeeList.VersionViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second unbind on the same binding throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
