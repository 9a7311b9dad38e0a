/*
 * Fetches a follow-up list from the server, shows it as a scrolling list, and opens a lead's
 * detail screen when a row is tapped. The screen inflates its layout into the base screen's
 * container and builds a progress dialog and API service in setApiData. It then fetches the list
 * after every resume and again on pull-to-refresh. asyncTodaysFollowupList posts the stored user
 * type and id; its callback puts the returned list in arrayListTodayFollowUp and calls setAdapter,
 * which shows either RVAdapter over that list or the no-data view. The latest request is kept in
 * callApiMethod so it can be cancelled when the screen is destroyed.
 */
package com.renladex.lead;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.utils.ToastUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.lead.model.TodaysFollowUpListModel;
import com.renladex.lead.response.TodaysFollowUpListResposne;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActTodaysFollowUp extends ActBase {

    String TAG = "==ActTodaysFollowUp==";

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts empty and is reassigned from each reply. setAdapter hands this same list object to
     * the adapter, so the field and the adapter often share one list, though not always.
     */
    ArrayList<TodaysFollowUpListModel> arrayListTodayFollowUp = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    RVAdapter adapter;
    PDialog pDialog;
    LeadApiService apiService;
    /**
     * Holds only the most recent request; each fetch overwrites it, so onDestroy can cancel just
     * that one.
     */
    Call callApiMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout goes into the base screen's llContainerSub, and binding must come after
            // the inflate so the BindView fields can find their views.
            ViewGroup.inflate(this, R.layout.act_todays_follow_up, llContainerSub);
            ButterKnife.bind(this);

            LogUtils.showLogTAG(TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();

            //set constant value into sharedpref
            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.TODAYS_FOLLOW_UP);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void setApiData() {
        try {
            // pDialog and apiService are created here and used by asyncTodaysFollowupList. A fetch
            // before this point finds apiService null, throws, and the catch there swallows the
            // error, so nothing loads.
            pDialog = new PDialog(ActTodaysFollowUp.this);
            // getColor throws Resources.NotFoundException if the colour is missing; that is the
            // only exception this method catches, so any other one reaches the caller.
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));

            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialisation() {
        try {
            setBaseTitleText(getString(R.string.today_follow_up));

            // Rows are laid out top to bottom, not reversed.
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {
        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Without network the spinner is stopped at once, because no reply would
                    // arrive to stop it.
                    if (NetworkUtils.isInternetAvail()) {

                        // Both lists are cleared because the adapter can hold an older list than
                        // the field. For example, a status-true reply with no items sets the field
                        // to a new empty list but leaves the old adapter in place. adapter.clear()
                        // also notifies the RecyclerView, so the old rows vanish before the
                        // reload.
                        arrayListTodayFollowUp.clear();
                        if (adapter != null) {
                            adapter.clear();
                        }

                        asyncTodaysFollowupList();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            // onPostResume follows every onResume, so the list is fetched on first open and again
            // each time the screen returns to the front, for example back from the lead detail
            // screen.
            if (NetworkUtils.isInternetAvail()) {
                asyncTodaysFollowupList();
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void classBody() {

    }

    /**
     * A request still in flight is cancelled when the screen closes, so the screen is not held
     * until the reply; the callback then runs only its onFailure, which hides the indicators.
     */
    @Override
    protected void onDestroy() {
        if (callApiMethod != null) {
            callApiMethod.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // Back opens the base screen's exit dialog; super is not called, so this method does
            // not close the screen itself.
            showExitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void asyncTodaysFollowupList() {
        try {
            // pDialog is null until setApiData runs. Once set, the dialog shows while the request
            // is in flight, and both reply paths dismiss it.
            if (pDialog != null) {
                pDialog.show();
            }

            JsonObject json = new JsonObject();
            // The request body holds two string fields, utype and user_id, read from shared
            // preferences.
            json.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            json.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            // Concatenating with an empty string turns the op code into a String before it is
            // passed as the first argument.
            callApiMethod = apiService.TodaysFollowupList("" + WebConfig.OP_VP_LEAD_TODAY_FOLLOWUP, json);
            LogUtils.showLogApi("--OP_VP_LEAD_TODAY_FOLLOWUP--" + "\n" + "?op=" + WebConfig.OP_VP_LEAD_TODAY_FOLLOWUP + "\n" + "&body=" + json.toString());
            callApiMethod.enqueue(new Callback<TodaysFollowUpListResposne>() {
                @Override
                public void onResponse(Call<TodaysFollowUpListResposne> call, Response<TodaysFollowUpListResposne> response) {
                    try {
                        // The indicators are hidden before any parsing, so they stop even when the
                        // body is null or parsing throws.
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // body() is null when the HTTP call did not succeed, which leads to the
                        // errorBody branch below.
                        TodaysFollowUpListResposne mainResponse = response.body();
                        if (mainResponse != null) {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncTodaysFollowupList==> ", new Gson().toJson(response.body()));

                            // Only the first element of the response array is read. If the array
                            // is null or empty, this block is skipped, the field keeps its earlier
                            // list, and setAdapter redraws that list.
                            if (mainResponse != null && mainResponse.response != null && mainResponse.response.size() > 0) {

                                // status false empties the list and shows the server's message, if
                                // there is one, as a long toast. status true with no items also
                                // empties it, so either way setAdapter then shows the no-data
                                // view.
                                if (mainResponse.response.get(0).status) {
                                    if (mainResponse.response.get(0).todayFollowUpList != null && mainResponse.response.get(0).todayFollowUpList.size() > 0) {

                                        arrayListTodayFollowUp = new ArrayList<>();
                                        // The server's list replaces the new ArrayList from the
                                        // line above and becomes the list the next adapter holds.
                                        arrayListTodayFollowUp = mainResponse.response.get(0).todayFollowUpList;
                                    } else {
                                        arrayListTodayFollowUp = new ArrayList<>();
                                    }
                                } else {
                                    arrayListTodayFollowUp = new ArrayList<>();
                                    if (NotNullUtils.isValueNotNull(mainResponse.response.get(0).message)) {
                                        ToastUtils.showToastLong(mainResponse.response.get(0).message);
                                    }
                                }
                            }

                            // setAdapter runs for every non-null body, including the empty and
                            // failed-status cases, so the screen always reflects the list as it
                            // now stands.
                            setAdapter();
                        } else {
                            LogUtils.showLogTAG("--asyncTodaysFollowupList--null response--==Something Wrong=");
                            // A failed HTTP reply logs its error text and shows a generic
                            // snackbar; the list and views stay as they were.
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncTodaysFollowupList---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<TodaysFollowUpListResposne> call, Throwable t) {
                    // Runs when the call fails without an HTTP reply. It only hides the indicators
                    // and shows nothing to the user, so the list and views keep their earlier
                    // state.
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With items, a new RVAdapter is built over the current list and attached. With none, the
     * RecyclerView is hidden and the no-data view shown, while any earlier adapter stays attached
     * to the hidden view.
     */
    void setAdapter() {
        try {
            if (arrayListTodayFollowUp != null && arrayListTodayFollowUp.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);

                adapter = new RVAdapter(arrayListTodayFollowUp);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else {
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one row per list entry. It keeps a reference to the list it is given, not a copy, so
     * emptying that list through either reference empties the rows.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {

        ArrayList<TodaysFollowUpListModel> mArrayList;

        public RVAdapter(ArrayList<TodaysFollowUpListModel> item) {
            this.mArrayList = item;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_todays_follow_up_list_item, parent, false);

            return new ViewHolder(view);
        }

        /**
         * Empties the held list and redraws; pull-to-refresh uses it before a reload.
         */
        public void clear() {
            mArrayList.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                // model is final, so the click listener below opens the lead of the row it was
                // bound with.
                final TodaysFollowUpListModel model = mArrayList.get(position);

                // Missing values get placeholders: company shows <N/A>, serial number and assignee
                // show -, and the other fields show empty text.
                if (NotNullUtils.isValueNotNull(model.company)) {
                    holder.tvCompany.setText(model.company);
                } else {
                    holder.tvCompany.setText("<N/A>");
                }

                if (NotNullUtils.isValueNotNull(model.srno)) {
                    holder.tvSrNo.setText(model.srno);
                } else {
                    holder.tvSrNo.setText("-");
                }

                // tvFirstLetter is set only when a contact person is present; otherwise it keeps
                // whatever text it had.
                if (NotNullUtils.isValueNotNull(model.cperson)) {
                    holder.tvFirstLetter.setText(StringUtils.getFirstCharOfString(model.cperson));
                    holder.tvContactPerson.setText(model.cperson);
                } else {
                    holder.tvContactPerson.setText("");
                }

                if (NotNullUtils.isValueNotNull(model.mobileno)) {
                    holder.tvMobile.setText(model.mobileno);
                } else {
                    holder.tvMobile.setText("");
                }

                if (NotNullUtils.isValueNotNull(model.remarks)) {
                    holder.tvRemarks.setText(model.remarks);
                } else {
                    holder.tvRemarks.setText("");
                }

                if (NotNullUtils.isValueNotNull(model.exname)) {
                    holder.tvAssignTo.setText(model.exname);
                } else {
                    holder.tvAssignTo.setText("-");
                }

                // lead_date is the value the time-for-contact field shows.
                if (NotNullUtils.isValueNotNull(model.lead_date)) {
                    holder.tvTimeForContact.setText(model.lead_date);
                } else {
                    holder.tvTimeForContact.setText("");
                }

                // Each bind sets a new listener, which replaces the one left from an earlier bind.
                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            //open lead details for this lead_id
                            Intent intent = new Intent(ActTodaysFollowUp.this, ActLeadDetail.class);
                            // The detail screen receives the source tag ActLead, the lead id and
                            // the company name.
                            intent.putExtra(Constants.ITAG_FROM, "ActLead");
                            intent.putExtra(Constants.strLeadId, model.lead_id);
                            intent.putExtra(Constants.strLeadCompanyName, model.company);
                            ActivityUtils.myStartActivity(ActTodaysFollowUp.this, intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is reported as its own view type, so RecyclerView reuses a row view
            // only for the same position.
            return position;
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        @Override
        public long getItemId(int position) {
            // An item's id is its position, so ids follow positions rather than leads.
            return position;
        }

        /**
         * Holds one row's views; the constructor binds them by id inside that row's view.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rlMain)
            RelativeLayout rlMain;
            @BindView(R.id.tvFirstLetter)
            BoldTextView tvFirstLetter;
            @BindView(R.id.tvCompany)
            SemiBoldTextView tvCompany;
            @BindView(R.id.tvSrNo)
            BoldTextView tvSrNo;
            @BindView(R.id.tvContactPerson)
            RegTextView tvContactPerson;
            @BindView(R.id.tvMobile)
            RegTextView tvMobile;
            @BindView(R.id.tvRemarks)
            RegTextView tvRemarks;
            @BindView(R.id.tvAssignTo)
            SemiBoldTextView tvAssignTo;
            @BindView(R.id.tvTimeForContact)
            SemiBoldTextView tvTimeForContact;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
