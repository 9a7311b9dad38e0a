/*
 * Binds the single name view of an employee-list row holder to its view in the row and clears it
 * on unbind; a second unbind throws IllegalStateException because the first one nulls the stored
 * holder.
 */
package com.renladex.lead.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class FragmentFollowUp$RVAdapter_EmployeeList$VersionViewHolder_ViewBinding implements Unbinder {
    private FragmentFollowUp.RVAdapter_EmployeeList.VersionViewHolder target;

    public FragmentFollowUp$RVAdapter_EmployeeList$VersionViewHolder_ViewBinding(FragmentFollowUp.RVAdapter_EmployeeList.VersionViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SemiBoldTextView.class);
    }

    @Override
    public void unbind() {
        FragmentFollowUp.RVAdapter_EmployeeList.VersionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before clearing the field is what makes a repeated unbind fail the
        // check above.
        this.target = null;

        target.tvName = null;
    }
}
