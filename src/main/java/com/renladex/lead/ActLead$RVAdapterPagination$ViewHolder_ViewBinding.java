/*
 * Binds the two views of a page tab row, its container and its page number text, to
 * ActLead.RVAdapterPagination.ViewHolder, and nulls them again in unbind.
 */
package com.renladex.lead;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.BoldTextView;
import com.renladex.R;

public class ActLead$RVAdapterPagination$ViewHolder_ViewBinding implements Unbinder {
  private ActLead.RVAdapterPagination.ViewHolder target;

  public ActLead$RVAdapterPagination$ViewHolder_ViewBinding(ActLead.RVAdapterPagination.ViewHolder target,
      View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvPageNo = Utils.findRequiredViewAsType(source, R.id.tvPageNo, "field 'tvPageNo'", BoldTextView.class);
  }

  @Override
  public void unbind() {
    ActLead.RVAdapterPagination.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvPageNo = null;
  }
}
