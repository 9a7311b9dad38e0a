/*
 * Shows a member's sub-team as a vertical list of rows built from a JSON extra. getIntentData
 * copies the from tag, the member name and the sub-team JSON from the launching Intent, parsing
 * the JSON into arrayListTeam. initialisation uses the name as the title and configures the
 * RecyclerView, and classBody calls setAdapter, which either attaches RVAdapter or shows the
 * no-data panel. RVAdapter fills each row with contact details and lead counts, and wires a
 * lead-panel toggle and a dial button. Because the title and the list come from fields set in
 * getIntentData, it must run before initialisation and classBody.
 */
package com.renladex.team;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellebex.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.ActivityUtils;
import com.utils.AnimUtils;
import com.utils.LogUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.StringUtils;
import com.utils.expandable_layout.ExpandableLayout;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.team.model.TeamModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActSubTeam extends ActBase {

    /**
     * Prefix for every log line this screen writes; it is also passed to LogUtils.showLogTAG on
     * creation.
     */
    String TAG = "==ActSubTeam==";
    String strFrom = "";
    String strMemberName = "";
    String strSubTeam = "";
    /**
     * Starts as an empty list, so setAdapter sees size 0 when no sub-team extra arrives;
     * getIntentData replaces it with whatever Gson returns.
     */
    ArrayList<TeamModel.MembersModule> arrayListTeam = new ArrayList<>();

    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    RegTextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TeamApiService apiService;
    Call callApiMethod;
    PDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout is inflated into the base class's container before binding, because
            // ButterKnife.bind looks up llNoData, tvNoData and recyclerView by id and fails if
            // they are not yet in the view tree.
            ViewGroup.inflate(this, R.layout.act_team, llContainerSub);
            ButterKnife.bind(this);

            /*---------Show Log---------*/
            LogUtils.showLogTAG(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   // End of onCreate();

    @Override
    public void getIntentData() {
        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                // Each extra is copied only when NotNullUtils.isValueNotNull accepts it; otherwise
                // the field keeps its empty-string default, so the title is empty if no member
                // name arrives.
                if (NotNullUtils.isValueNotNull(b.getString(Constants.ITAG_FROM))) {
                    strFrom = b.getString(Constants.ITAG_FROM);
                    LogUtils.showLog(TAG + " ==strFrom== " + strFrom);
                }

                if (NotNullUtils.isValueNotNull(b.getString(Constants.strSubTeam))) {
                    strSubTeam = b.getString(Constants.strSubTeam);
                    LogUtils.showLog(TAG + " ==strSubTeam== " + strSubTeam);

                    //Coverting the String to ArrayList Object
                    Type type = new TypeToken<List<TeamModel.MembersModule>>() {
                    }.getType();
                    // The TypeToken keeps the generic element type, so Gson builds MembersModule
                    // objects rather than maps, and for a List type Gson creates an ArrayList,
                    // which this assignment needs. Malformed JSON throws, the catch below logs it,
                    // and arrayListTeam keeps its earlier value.
                    arrayListTeam = new Gson().fromJson(strSubTeam, type);
                }

                if (NotNullUtils.isValueNotNull(b.getString(Constants.strMemberName))) {
                    strMemberName = b.getString(Constants.strMemberName);
                    LogUtils.showLog(TAG + " ==strMemberName== " + strMemberName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   // End of getIntentData();

    @Override
    public void initialisation() {
        try {
            showBaseBackButton();
            setBaseTitleText(strMemberName);

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Fixed size lets RecyclerView skip re-measuring itself when its items change, and
            // with nested scrolling off the list does not pass its scrolling on to a scrolling
            // parent.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   // End of initialisation();

    @Override
    public void setClickEvents() {

    }

    @Override
    public void classBody() {
        try {
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   // End of classBody();

    @Override
    public void setApiData() {

    }

    // **************************** written methods *****************************************


    void setAdapter() {
        try {
            // A null result from Gson and an empty list both take the no-data branch; for example,
            // an extra of "[]" parses to size 0 and shows the not-found message.
            if (arrayListTeam != null && arrayListTeam.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);

                // The adapter holds the same list object, not a copy, so later changes to
                // arrayListTeam are visible to it.
                RVAdapter adapter = new RVAdapter(arrayListTeam);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getString(R.string.oops_we_did_not_find_any_team_members_for_you));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   // End of setAdapter();

    /*-------------- Adapter Code start from here --------------*/
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {

        ArrayList<TeamModel.MembersModule> mArrayList;

        public RVAdapter(ArrayList<TeamModel.MembersModule> mArrayList) {
            this.mArrayList = mArrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_team_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int position) {
            try {
                // The model is final so that both click listeners below read the values of the row
                // they were set for. Every bind replaces the listeners, so a recycled view never
                // keeps an older model.
                final TeamModel.MembersModule model = mArrayList.get(position);

                if (NotNullUtils.isValueNotNull(model.name)) {
                    viewHolder.tvContactPerson.setText(model.name);
                    // The first-letter badge is written only when a name exists; with no name,
                    // only the name text is cleared.
                    viewHolder.tvFirstLetter.setText(StringUtils.getFirstCharOfString(model.name));
                } else {
                    viewHolder.tvContactPerson.setText("");
                }

                if (NotNullUtils.isValueNotNull(model.mobileno)) {
                    viewHolder.tvMobile.setText(model.mobileno);
                } else {
                    viewHolder.tvMobile.setText("-");
                }

                if (NotNullUtils.isValueNotNull(model.scode)) {
                    viewHolder.tvSponsorCode.setText(model.scode);
                } else {
                    viewHolder.tvSponsorCode.setText("-");
                }

                // Prefixing with an empty string turns the count into text, both for the check and
                // for the displayed value.
                if (NotNullUtils.isValueNotNull("" + model.total_lead)) {
                    viewHolder.tvTotalLead.setText("" + model.total_lead);
                } else {
                    viewHolder.tvTotalLead.setText("-");
                }

                // A member without lead_statusModel shows "-" for each status count, and the row
                // still gets its click listeners.
                if (model.lead_statusModel != null && NotNullUtils.isValueNotNull("" + model.lead_statusModel.total_casual)) {
                    viewHolder.tvCasualLead.setText("" + model.lead_statusModel.total_casual);
                } else {
                    viewHolder.tvCasualLead.setText("-");
                }

                if (model.lead_statusModel != null && NotNullUtils.isValueNotNull("" + model.lead_statusModel.total_serious)) {
                    viewHolder.tvSeriousLead.setText("" + model.lead_statusModel.total_serious);
                } else {
                    viewHolder.tvSeriousLead.setText("-");
                }

                if (model.lead_statusModel != null && NotNullUtils.isValueNotNull("" + model.lead_statusModel.total_very_serious)) {
                    viewHolder.tvVerySeriousLead.setText("" + model.lead_statusModel.total_very_serious);
                } else {
                    viewHolder.tvVerySeriousLead.setText("-");
                }

                if (model.lead_statusModel != null && NotNullUtils.isValueNotNull("" + model.lead_statusModel.total_done)) {
                    viewHolder.tvDoneLead.setText("" + model.lead_statusModel.total_done);
                } else {
                    viewHolder.tvDoneLead.setText("-");
                }

                if (model.lead_statusModel != null && NotNullUtils.isValueNotNull("" + model.lead_statusModel.total_close)) {
                    viewHolder.tvClosedLead.setText("" + model.lead_statusModel.total_close);
                } else {
                    viewHolder.tvClosedLead.setText("-");
                }

                viewHolder.llTotalLead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading isExpanded on each tap flips the panel from its current state,
                        // so no separate open or closed flag is kept for the row.
                        if (viewHolder.expandableLayout.isExpanded()) {
                            viewHolder.expandableLayout.setExpanded(false, true);
                        } else {
                            viewHolder.expandableLayout.setExpanded(true, true);
                        }
                    }   // End of onClick();
                });

                viewHolder.rlCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is checked again at tap time, and an empty number shows a
                        // snackbar instead of opening an empty dial screen.
                        if (NotNullUtils.isValueNotNull(model.mobileno)) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.mobileno));
                            startActivity(intent);
                        } else {
                            SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.oops_we_did_not_find_any_mobile_number_for_this_team_member));
                        }
                    }   // End of onClick();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }   // End of onBindViewHolder();

        @Override
        public int getItemCount() {
            // Reads the size of the list handed to the constructor; setAdapter only creates the
            // adapter for a non-null list.
            return mArrayList.size();
        }   // End of getItemCount();

        @Override
        public long getItemId(int position) {
            // The position serves as the id; hasStableIds is not enabled on this adapter, so
            // RecyclerView does not rely on these ids.
            return position;
        }   // End of getItemId();

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so RecyclerView reuses a
            // holder only for the same position and calls onCreateViewHolder for each new
            // position.
            return position;
        }   // End of getItemViewType();

        /**
         * The fields are package-private so the binding class in this package can assign them, and
         * ButterKnife.bind in the constructor fills all of them from the inflated row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rlMain)
            RelativeLayout rlMain;
            @BindView(R.id.llTotalLead)
            RelativeLayout llTotalLead;
            @BindView(R.id.llTotalMembers)
            RelativeLayout llTotalMembers;
            @BindView(R.id.expandableLayout)
            ExpandableLayout expandableLayout;
            @BindView(R.id.tvFirstLetter)
            BoldTextView tvFirstLetter;
            @BindView(R.id.tvContactPerson)
            SemiBoldTextView tvContactPerson;
            @BindView(R.id.tvMobile)
            RegTextView tvMobile;
            @BindView(R.id.tvSponsorCode)
            BoldTextView tvSponsorCode;
            @BindView(R.id.tvTotalMembers)
            BoldTextView tvTotalMembers;
            @BindView(R.id.tvTotalLead)
            BoldTextView tvTotalLead;
            @BindView(R.id.tvDoneLead)
            BoldTextView tvDoneLead;
            @BindView(R.id.tvCasualLead)
            BoldTextView tvCasualLead;
            @BindView(R.id.tvSeriousLead)
            BoldTextView tvSeriousLead;
            @BindView(R.id.tvVerySeriousLead)
            BoldTextView tvVerySeriousLead;
            @BindView(R.id.tvClosedLead)
            BoldTextView tvClosedLead;
            @BindView(R.id.rlCall)
            RelativeLayout rlCall;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }   // End of View Holder class;
    }
    /*-------------- Adapter Code end from here --------------*/


    @Override
    public void onBackPressed() {
        try {
            // Back goes through ActivityUtils.myFinishActivity instead of the default handling; if
            // that throws, the exception is only logged and this method does not finish the
            // screen.
            ActivityUtils.myFinishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   //End of onBackPressed();


}   // End of Activity();
