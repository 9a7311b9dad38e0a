/*
 * Shows the signed-in user's team members in a vertical list, and lets the user open a member's
 * sub-team, expand that member's lead counts, or dial that member. The screen's layout is inflated
 * into a container supplied by ActBase. setApiData creates the progress dialog and the Retrofit
 * service, and classBody sends asyncTeamList when the network is available. The request's callback
 * replaces arrayListTeam and calls setAdapter, which shows either the list or a no-data message.
 * Each row's clicks work from the TeamModel bound to that row.
 */
package com.renladex.team;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.api.RetrofitClient;
import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.ActivityUtils;
import com.utils.AnimUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.StringUtils;
import com.utils.expandable_layout.ExpandableLayout;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.team.model.TeamModel;
import com.renladex.team.response.TeamResposne;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActTeam extends ActBase {

    /**
     * Prefix passed to the log helpers so that entries from this screen can be told apart.
     */
    String TAG = "==ActTeam==";

    PDialog pDialog;
    TeamApiService apiService;
    /**
     * Last request sent by asyncTeamList, kept so that onDestroy can cancel it.
     */
    Call callApiMethod;

    /**
     * Team members currently shown. Each parsed reply replaces it as a whole rather than changing
     * it in place, and the adapter built from it shares the same object.
     */
    ArrayList<TeamModel> arrayListTeam = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @BindView(R.id.tvNoData)
    RegTextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // The layout goes into llContainerSub from ActBase, so bind has to follow this
            // inflate; otherwise the views would not be found, ButterKnife would throw, and the
            // catch below would only print the trace.
            ViewGroup.inflate(ActTeam.this, R.layout.act_team, llContainerSub);

            ButterKnife.bind(ActTeam.this);
            LogUtils.showLogTAG(TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Stores Config.TEAM under the selected-menu key on every resume, so the preference
            // names this screen whenever it returns to the foreground.
            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.TEAM);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // A team request still pending is cancelled, so its reply no longer reaches this closed
        // screen.
        if (callApiMethod != null) {
            callApiMethod.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setApiData() {
        try {
            // asyncTeamList needs both the dialog and the service made here. If the colour lookup
            // throws, the service line is skipped and apiService stays null, so a later
            // asyncTeamList throws inside its own catch and sends nothing.
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            apiService = RetrofitClient.getRetrofitClient().create(TeamApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void setClickEvents() {

    }

    @Override
    public void initialisation() {
        try {
            setBaseTitleText(getString(R.string.team));

            // Vertical and not reversed, so the first team member is at the top.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            // The list does not pass its scrolling on to an enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void classBody() {
        try {
            // Without a connection, no request is sent. The snackbar is the only feedback, and the
            // list and no-data views keep whatever state they had.
            if (NetworkUtils.isInternetAvail()) {
                asyncTeamList();
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void asyncTeamList() {
        try {
            // The dialog shown here is dismissed in both onResponse and onFailure, so a sent
            // request hides it whatever its outcome.
            if (pDialog != null) {
                pDialog.show();
            }
            // The body carries two string properties, the user type and the user id, both read
            // from shared preferences.
            JsonObject jsonobject = new JsonObject();

            jsonobject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonobject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            // The operation code is turned into text by concatenation and sent with the body. The
            // call is stored before enqueue so that onDestroy can reach it.
            callApiMethod = apiService.TeamMembers("" + WebConfig.OP_VP_TEAM_MEMBER, jsonobject);

            LogUtils.showLogApi("--OP_VP_TEAM_MEMBER--" + "\n" + "?op=" + WebConfig.OP_VP_TEAM_MEMBER + "\n" + "&body=" + jsonobject.toString());

            // The callback runs once the reply arrives, after this method has returned, so the
            // fields it changes may be read by other code in between.
            callApiMethod.enqueue(new Callback<TeamResposne>() {
                @Override
                public void onResponse(@NonNull Call<TeamResposne> call, @NonNull Response<TeamResposne> response) {
                    try {

                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        TeamResposne myResposne = response.body();
                        // Retrofit leaves the body null for an unsuccessful HTTP status. The error
                        // text is logged, and the generic snackbar appears only when an error body
                        // exists. setAdapter is not called here, so the rows on screen stay as
                        // they were.
                        if (myResposne == null) {
                            LogUtils.showLogTAG("--asyncTeamList--null response--==Something Wrong=");
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncTeamList---error- -/- " + responseBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncTeamList==> ", new Gson().toJson(response.body()));

                            // Only the first element of response is read. Status true with a
                            // non-empty teamData takes that list. Status true with an empty or
                            // missing teamData, or status false, gives an empty list and shows the
                            // server message if one is present. An empty or missing response array
                            // gives an empty list with no message. For example, status true with
                            // three members gives three rows, and status false with message "x"
                            // gives the snackbar "x" and then the no-data text.
                            if (myResposne != null) {
                                if (myResposne.response != null && myResposne.response.size() > 0) {
                                    if (myResposne.response.get(0).status) {
                                        if (myResposne.response.get(0).teamData != null && myResposne.response.get(0).teamData.size() > 0) {
                                            arrayListTeam = new ArrayList<>();
                                            arrayListTeam = myResposne.response.get(0).teamData;
                                        } else {
                                            arrayListTeam = new ArrayList<>();
                                            if (NotNullUtils.isValueNotNull(myResposne.response.get(0).message)) {
                                                SnackbarUtils.showSnackBarWithAction(recyclerView, myResposne.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        arrayListTeam = new ArrayList<>();
                                        if (NotNullUtils.isValueNotNull(myResposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, myResposne.response.get(0).message);
                                        }
                                    }
                                } else {
                                    arrayListTeam = new ArrayList<>();
                                }
                            } else {
                                arrayListTeam = new ArrayList<>();
                            }

                            // Runs for every parsed reply, so the no-data view replaces the list
                            // whenever the chosen list ends up empty.
                            setAdapter();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TeamResposne> call, @NonNull Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }

                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over arrayListTeam on each call rather than updating the current one,
     * so the rows always match the latest reply.
     */
    void setAdapter() {
        try {
            if (arrayListTeam != null && arrayListTeam.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);

                RVAdapter rvAdapter = new RVAdapter(arrayListTeam);
                recyclerView.setAdapter(rvAdapter);
                rvAdapter.notifyDataSetChanged();
            } else {
                // A null or empty list hides the RecyclerView and shows the no-data panel with a
                // fixed message.
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getString(R.string.oops_we_did_not_find_any_team_members_for_you));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {

        /**
         * Holds the list that was passed in, not a copy of it.
         */
        ArrayList<TeamModel> mArrayList;

        public RVAdapter(ArrayList<TeamModel> arrayList) {
            mArrayList = arrayList;
        }

        @Override
        public long getItemId(int position) {
            // Ids simply equal positions, so they identify a slot, not a member.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives every row its own type. RecyclerView
            // reuses holders only within one type, so a holder is only ever bound again at the
            // position it was made for.
            return position;
        }

        @NonNull
        @Override
        public RVAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored, and every row inflates the same layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_team_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RVAdapter.ViewHolder viewHolder, final int position) {
            try {

                final TeamModel model = mArrayList.get(position);


                // When the name is missing, the contact text is cleared but tvFirstLetter is not
                // touched, so it keeps whatever the layout or an earlier bind put there.
                if (NotNullUtils.isValueNotNull(model.name)) {
                    viewHolder.tvContactPerson.setText(model.name);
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

                // The count is turned into text by concatenation before the check, so 12 becomes
                // "12". "-" appears only when the helper rejects that text.
                if (NotNullUtils.isValueNotNull("" + model.total_team_member)) {
                    viewHolder.tvTotalMembers.setText("" + model.total_team_member);
                } else {
                    viewHolder.tvTotalMembers.setText("-");
                }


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

                // Listeners are set again on each bind and capture this row's model, so a click
                // acts on the member shown in that row.
                viewHolder.llTotalMembers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActTeam.this, ActSubTeam.class);
                        intent.putExtra(Constants.ITAG_FROM, "ActTeam");
                        // The member list travels as JSON text. Gson writes a missing list as the
                        // text "null", so ActSubTeam always receives a string here, together with
                        // the member's name.
                        intent.putExtra(Constants.strSubTeam, new Gson().toJson(model.listMembers));
                        intent.putExtra(Constants.strMemberName, model.name);
                        ActivityUtils.myStartActivity(ActTeam.this, intent);
                    }
                });

                viewHolder.llTotalLead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips the lead breakdown in expandableLayout between expanded
                        // and collapsed.
                        if (viewHolder.expandableLayout.isExpanded()) {
                            viewHolder.expandableLayout.setExpanded(false, true);
                        } else {
                            viewHolder.expandableLayout.setExpanded(true, true);
                        }
                    }
                });

                viewHolder.rlCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NotNullUtils.isValueNotNull(model.mobileno)) {
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.mobileno));
                            startActivity(intent);
                        } else {
                            // With no number, the dialer is not opened and a snackbar explains
                            // why.
                            SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.oops_we_did_not_find_any_mobile_number_for_this_team_member));
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Each field is filled from the id of the same name in row_team_list_item.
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
                // Binding goes through the generated ActTeam$RVAdapter$ViewHolder_ViewBinding,
                // which throws if any of these ids is missing from the row layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed is not called, so Back never closes this screen directly; it
            // only opens the exit dialog from ActBase.
            showExitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
