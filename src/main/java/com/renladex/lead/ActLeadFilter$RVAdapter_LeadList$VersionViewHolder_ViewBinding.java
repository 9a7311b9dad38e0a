/*
 * Holds the five status labels of one lead-status row holder while the row is shown. The
 * constructor looks each label up in the row view by id and stores it on the holder. Unbind
 * releases all five and clears the target, so it can run only once.
 */
package com.renladex.lead;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActLeadFilter$RVAdapter_LeadList$VersionViewHolder_ViewBinding implements Unbinder {
  private ActLeadFilter.RVAdapter_LeadList.VersionViewHolder target;

  public ActLeadFilter$RVAdapter_LeadList$VersionViewHolder_ViewBinding(ActLeadFilter.RVAdapter_LeadList.VersionViewHolder target,
      View source) {
    this.target = target;

    // All five labels must be present in the row layout, because each lookup fails on a missing or
    // mistyped view.
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tvStatus1, "field 'tvStatus1'", SemiBoldTextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tvStatus2, "field 'tvStatus2'", SemiBoldTextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tvStatus3, "field 'tvStatus3'", SemiBoldTextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tvStatus4, "field 'tvStatus4'", SemiBoldTextView.class);
    target.tvStatus5 = Utils.findRequiredViewAsType(source, R.id.tvStatus5, "field 'tvStatus5'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    ActLeadFilter.RVAdapter_LeadList.VersionViewHolder target = this.target;
    // Reading the field into a local first lets the method clear this.target before nulling the
    // holder's fields, so a repeated call hits the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.tvStatus5 = null;
  }
}
