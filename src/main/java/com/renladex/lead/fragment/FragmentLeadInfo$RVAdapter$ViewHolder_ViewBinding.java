/*
 * Connects a service row holder to its tvName view: the constructor looks tvName up in the row and
 * assigns it, and unbind clears it again.
 */
package com.renladex.lead.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class FragmentLeadInfo$RVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentLeadInfo.RVAdapter.ViewHolder target;

  public FragmentLeadInfo$RVAdapter$ViewHolder_ViewBinding(FragmentLeadInfo.RVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
  }

  @Override
  public void unbind() {
    FragmentLeadInfo.RVAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
