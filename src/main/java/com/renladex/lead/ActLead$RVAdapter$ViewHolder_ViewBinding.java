/*
 * Connects each view of a lead list row to the matching field of ActLead.RVAdapter.ViewHolder, and
 * clears those fields again later. The constructor looks up the twelve row views by id in the
 * inflated row and checks each against its expected class. unbind drops the holder reference first
 * and then nulls every field, so a second unbind call throws instead of running on an already
 * cleared holder.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.BoldTextView;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActLead$RVAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ActLead.RVAdapter.ViewHolder target;

  public ActLead$RVAdapter$ViewHolder_ViewBinding(ActLead.RVAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row lacks the id or the view has another class, ButterKnife
    // throws with the quoted field name in its message rather than leaving the field null.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvFirstLetter = Utils.findRequiredViewAsType(source, R.id.tvFirstLetter, "field 'tvFirstLetter'", BoldTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", BoldTextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", SemiBoldTextView.class);
    target.tvSrNo = Utils.findRequiredViewAsType(source, R.id.tvSrNo, "field 'tvSrNo'", BoldTextView.class);
    target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.tvContactPerson, "field 'tvContactPerson'", RegTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", RegTextView.class);
    target.tvAssignTo = Utils.findRequiredViewAsType(source, R.id.tvAssignTo, "field 'tvAssignTo'", SemiBoldTextView.class);
    target.tvGenBy = Utils.findRequiredViewAsType(source, R.id.tvGenBy, "field 'tvGenBy'", SemiBoldTextView.class);
    target.tvTimeForContact = Utils.findRequiredViewAsType(source, R.id.tvTimeForContact, "field 'tvTimeForContact'", SemiBoldTextView.class);
    target.tvGenByMobile = Utils.findRequiredViewAsType(source, R.id.tvGenByMobile, "field 'tvGenByMobile'", SemiBoldTextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActLead.RVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvFirstLetter = null;
    target.tvStatus = null;
    target.tvCompany = null;
    target.tvSrNo = null;
    target.tvContactPerson = null;
    target.tvMobile = null;
    target.tvAssignTo = null;
    target.tvGenBy = null;
    target.tvTimeForContact = null;
    target.tvGenByMobile = null;
    target.ivCall = null;
  }
}
