/*
 * Looks up the single name label of an employee row by id and casts it to SemiBoldTextView, then
 * clears it on unbind; a missing or mistyped view throws at bind time, and a repeated unbind
 * throws because target has already been set to null.
 */
package com.renladex.lead;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActLeadSearchFilter$RVAdapter_EmployeeList$VersionViewHolder_ViewBinding implements Unbinder {
  private ActLeadSearchFilter.RVAdapter_EmployeeList.VersionViewHolder target;

  public ActLeadSearchFilter$RVAdapter_EmployeeList$VersionViewHolder_ViewBinding(
      ActLeadSearchFilter.RVAdapter_EmployeeList.VersionViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    ActLeadSearchFilter.RVAdapter_EmployeeList.VersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
