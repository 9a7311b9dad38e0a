/*
 * Binds the five text views of a follow-up row holder to the views with matching ids under the
 * row's root view, and clears them again on unbind. The constructor does the binding, and unbind
 * may run only once, because it nulls the stored holder and throws on a second call.
 */
package com.renladex.lead.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class FragmentFollowUp$RVAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FragmentFollowUp.RVAdapter.ViewHolder target;

    public FragmentFollowUp$RVAdapter$ViewHolder_ViewBinding(FragmentFollowUp.RVAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the row layout or the view is not
        // of the given class; the quoted text names the field in that error.
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", SemiBoldTextView.class);
        target.tvFTakenBy = Utils.findRequiredViewAsType(source, R.id.tvFTakenBy, "field 'tvFTakenBy'", SemiBoldTextView.class);
        target.tvFTakenOn = Utils.findRequiredViewAsType(source, R.id.tvFTakenOn, "field 'tvFTakenOn'", RegTextView.class);
        target.tvNTakenOn = Utils.findRequiredViewAsType(source, R.id.tvNTakenOn, "field 'tvNTakenOn'", SemiBoldTextView.class);
        target.tvNTakenBy = Utils.findRequiredViewAsType(source, R.id.tvNTakenBy, "field 'tvNTakenBy'", SemiBoldTextView.class);
    }

    @Override
    public void unbind() {
        FragmentFollowUp.RVAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRemarks = null;
        target.tvFTakenBy = null;
        target.tvFTakenOn = null;
        target.tvNTakenOn = null;
        target.tvNTakenBy = null;
    }
}
