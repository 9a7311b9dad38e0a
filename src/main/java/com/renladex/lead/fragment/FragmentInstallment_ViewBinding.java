/*
 * Looks up the no-data panel and the list of a FragmentInstallment in its inflated view and stores
 * them in the fragment; unbind clears both fields.
 */
package com.renladex.lead.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renladex.R;

public class FragmentInstallment_ViewBinding implements Unbinder {
  private FragmentInstallment target;

  public FragmentInstallment_ViewBinding(FragmentInstallment target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentInstallment target = this.target;
    // Setting target to null first makes any later unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.recyclerView = null;
  }
}
