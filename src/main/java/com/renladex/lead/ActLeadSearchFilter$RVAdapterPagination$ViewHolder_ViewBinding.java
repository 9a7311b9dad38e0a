/*
 * Fills a page-chip holder's container and number label from the chip row view by id, and fails
 * with an exception if either view is absent or of another type; unbind clears both fields again.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.BoldTextView;
import com.renladex.R;

public class ActLeadSearchFilter$RVAdapterPagination$ViewHolder_ViewBinding implements Unbinder {
  private ActLeadSearchFilter.RVAdapterPagination.ViewHolder target;

  public ActLeadSearchFilter$RVAdapterPagination$ViewHolder_ViewBinding(
      ActLeadSearchFilter.RVAdapterPagination.ViewHolder target, View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvPageNo = Utils.findRequiredViewAsType(source, R.id.tvPageNo, "field 'tvPageNo'", BoldTextView.class);
  }

  @Override
  public void unbind() {
    ActLeadSearchFilter.RVAdapterPagination.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvPageNo = null;
  }
}
