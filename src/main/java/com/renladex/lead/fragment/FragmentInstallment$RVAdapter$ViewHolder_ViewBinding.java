/*
 * Fills a FragmentInstallment row holder's five text fields from the row view passed in, and
 * clears them again in unbind.
 */
package com.renladex.lead.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class FragmentInstallment$RVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentInstallment.RVAdapter.ViewHolder target;

  public FragmentInstallment$RVAdapter$ViewHolder_ViewBinding(
      FragmentInstallment.RVAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", RegTextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", SemiBoldTextView.class);
    target.tvExName = Utils.findRequiredViewAsType(source, R.id.tvExName, "field 'tvExName'", SemiBoldTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", SemiBoldTextView.class);
    target.tvInstallmentBy = Utils.findRequiredViewAsType(source, R.id.tvInstallmentBy, "field 'tvInstallmentBy'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    FragmentInstallment.RVAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvRemarks = null;
    target.tvExName = null;
    target.tvAmount = null;
    target.tvInstallmentBy = null;
  }
}
