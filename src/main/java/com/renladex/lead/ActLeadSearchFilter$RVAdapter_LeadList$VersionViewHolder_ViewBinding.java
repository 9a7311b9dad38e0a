/*
 * Binds the five status labels of one status-choice row, looking each up by id in source and
 * casting it to SemiBoldTextView, so the row layout must define all five ids or binding throws.
 * unbind nulls target first, so any later unbind throws, and then clears every label.
 */
package com.renladex.lead;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActLeadSearchFilter$RVAdapter_LeadList$VersionViewHolder_ViewBinding implements Unbinder {
  private ActLeadSearchFilter.RVAdapter_LeadList.VersionViewHolder target;

  public ActLeadSearchFilter$RVAdapter_LeadList$VersionViewHolder_ViewBinding(
      ActLeadSearchFilter.RVAdapter_LeadList.VersionViewHolder target, View source) {
    this.target = target;

    // The five labels map in order to the status1 to status5 name and id pairs that the row
    // adapter reads from each model.
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tvStatus1, "field 'tvStatus1'", SemiBoldTextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tvStatus2, "field 'tvStatus2'", SemiBoldTextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tvStatus3, "field 'tvStatus3'", SemiBoldTextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tvStatus4, "field 'tvStatus4'", SemiBoldTextView.class);
    target.tvStatus5 = Utils.findRequiredViewAsType(source, R.id.tvStatus5, "field 'tvStatus5'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    ActLeadSearchFilter.RVAdapter_LeadList.VersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.tvStatus5 = null;
  }
}
