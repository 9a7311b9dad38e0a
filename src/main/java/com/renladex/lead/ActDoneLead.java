/*
 * Lists leads of one category in a paged RecyclerView and, from a filter dialog, searches them by
 * a date range. The category code comes from the launching intent and is sent as search_status by
 * both the list request and the search request. Paging state lives in page, TOTAL_PAGES, isLoading
 * and isLastPage: each response handler stores the server's page total and recomputes isLastPage,
 * while the scroll listener advances page and repeats the list or the search request depending on
 * isFilterUse. Pull-to-refresh and the first load empty the adapter and restart the category list
 * at page 1, and Apply restarts the search the same way. Rows show LeadModel fields, dial the
 * generator's number, or open the lead detail screen.
 */
package com.renladex.lead;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import com.utils.DateUtil;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.PaginationScrollListener;
import com.utils.SnackbarUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldEditText;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.lead.model.LeadModel;
import com.renladex.lead.response.LeadResposne;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides the ActBase hook methods; setClickEvents and classBody use the adapter and layout
 * manager built in initialisation, so initialisation has to run before them.
 */
public class ActDoneLead extends ActBase {

    String TAG = "==ActDoneLead==";
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Category code from the "type" extra: "0" to "3" choose the title in initialisation, and the
     * same string is sent as search_status by both requests.
     */
    String type;
    String name;
    PDialog pDialog;
    LeadApiService apiService;
    Call callApiMethod;
    /**
     * List object handed to the adapter in initialisation.
     */
    ArrayList<LeadModel> arrayListLeads = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    Calendar calendar;
    /**
     * Initial year, zero-based month and day of both date pickers, filled in initialisation.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * One-based page number sent with every request. Load-more increments it before sending;
     * refresh, the first load and Apply reset it to 1.
     */
    int page = 1;
    boolean isOpen = false;
    /**
     * Server page total; 0 means not known yet, so the next category response stores its
     * totalpage. Responses with totalpage 0 or status false reset it to 0.
     */
    private int TOTAL_PAGES = 1;
    /**
     * True from the moment load-more advances page until a response with a non-zero totalpage
     * clears it; the scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set to page >= TOTAL_PAGES after each paged response, e.g. with totalpage 3 it is false on
     * pages 1 and 2 and true on page 3.
     */
    private boolean isLastPage = false;
    RVAdapter adapter;
    /**
     * Chooses which request load-more repeats: false for the category list, true for the date
     * search. Apply sets it and pull-to-refresh clears it.
     */
    boolean isFilterUse = false;
    String strFilter_FullName = "";
    String strFilter_Mobile = "";
    String strFilter_Email = "";
    String strFilter_GeneratedBy = "";
    String strFilter_GeneratedBy_ID = "";
    String strFilter_Status = "";
    String strFilter_StatusID = "";
    /**
     * Date range sent as search_from and search_to, in the year-month-day form the pickers build;
     * showFilterDialog presets both from DateUtil each time it opens.
     */
    String strFilter_FromDate = "";
    String strFilter_ToDate = "";
    Intent intent = getIntent();

    public static int REQ_CODE = 200;
    public static int REQ_CODE_EMPTY = 250;
    public static int REQ_CODE_DETAIL = 300;
    /**
     * True when the latest category response brought a page total different from the stored one,
     * including the first response after TOTAL_PAGES was reset to 0.
     */
    boolean isPaginationRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout is inflated into the base container llContainerSub before
            // ButterKnife.bind, so the @BindView fields can be found in it.
            ViewGroup.inflate(this, R.layout.act_done_lead, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);
            // Reads the category code and the name from the launching intent's extras.
            type = getIntent().getExtras().getString("type");
            name = getIntent().getExtras().getString("name");
            LogUtils.showLog("========Leadtype========", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Marks the lead menu as selected in shared preferences each time the screen returns
            // to the foreground.
            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.LEAD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setApiData() {
        try {
            // One progress dialog shared by both requests: each request shows it and both of its
            // callbacks dismiss it.
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialisation() {
        try {
            // Only codes "0" to "3" set a title; "3" alone also shows the filter button rlMenu4,
            // whose click opens showFilterDialog. Any other code keeps the default title.
            if (type.equalsIgnoreCase("0")) {
                setBaseTitleText(getString(R.string.casual_leads));
            } else if (type.equalsIgnoreCase("1")) {
                setBaseTitleText(getString(R.string.serious_leads));
            } else if (type.equalsIgnoreCase("2")) {
                setBaseTitleText(getString(R.string.very_serious_leads));
            } else if (type.equalsIgnoreCase("3")) {
                setBaseTitleText(getString(R.string.done_leads));
                rlMenu4.setVisibility(View.VISIBLE);
                ivMenu4.setImageResource(R.drawable.ic_filter);
            }
            showBaseBackButton();
            // Kept in a field because the pagination listener in setClickEvents is built on this
            // same layout manager.
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerView);
            // The adapter holds the list object arrayListLeads refers to at this point; addItems
            // and clear change that object.
            adapter = new RVAdapter(arrayListLeads);
            recyclerView.setAdapter(adapter);


            // Today's date is the initial selection of the date pickers
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {
        try {
            rlMenu4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterDialog();
                }
            });

            // The listener reads the overrides below to learn the page total, whether the last
            // page was reached and whether a request is in flight.
            recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // isLoading is set and page advanced before the delayed request, so the
                    // request asks for the next page; after page 1 was shown, page becomes 2.
                    isLoading = true;
                    page++;
                    // Waits 500 ms before sending; whether the category list or the date search is
                    // repeated depends on isFilterUse at the moment the runnable runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NetworkUtils.isInternetAvail()) {
                                if (!isFilterUse) {
                                    asyncDoneLeadList(type);
                                } else {
                                    asyncSearchLeadList(strFilter_FromDate, strFilter_ToDate);
                                }
                            } else {
                                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                            }
                        }
                    }, 500);
                }

                @Override
                public int getTotalPageCount() {
                    return TOTAL_PAGES;
                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    if (NetworkUtils.isInternetAvail()) {
                        // Resets to a first load: TOTAL_PAGES 0 lets the next response store a
                        // fresh total, page returns to 1, the rows are removed, and dropping the
                        // filter sends load-more back to the category list.
                        TOTAL_PAGES = 0;
                        page = 1;
                        adapter.clear();
                        isFilterUse = false;
                        asyncDoneLeadList(type);
                    } else {
                        // Stops the spinner here because no request will run to stop it.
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
    public void classBody() {
        try {
            // Initial load of page 1 of the category list into an emptied adapter, with
            // TOTAL_PAGES reset so the first response stores the total.
            if (NetworkUtils.isInternetAvail()) {
                adapter.clear();
                page = 1;
                TOTAL_PAGES = 0;
                asyncDoneLeadList(type);
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {

    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the category list request for the current page with the user's utype, register and
     * user ids from shared preferences, and status as search_status. The callback appends rows to
     * the adapter instead of replacing them, so callers empty the adapter before asking for page 1
     * again.
     */
    public void asyncDoneLeadList(String status) {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            jsonObject.addProperty("search_status", status);


            // The call is stored in callApiMethod, replacing any call held there before.
            callApiMethod = apiService.AllLeads(WebConfig.OP_VP_DONE_LEAD + "", jsonObject);

            LogUtils.showLogApi("--OP_VP_DONE_LEAD--" + "\n?op=" + WebConfig.OP_VP_DONE_LEAD + "\n&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<LeadResposne>() {
                @Override
                public void onResponse(Call<LeadResposne> call, Response<LeadResposne> response) {
                    try {
                        // The progress dialog and the refresh spinner are both stopped on every
                        // response, before the body is examined.
                        if (pDialog != null)
                            pDialog.dismiss();
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        LeadResposne mainObject = response.body();
                        // A null body comes with an unsuccessful status or an empty response; the
                        // error body is logged and a snackbar shown only when an error body
                        // exists.
                        if (mainObject == null) {
                            LogUtils.showLogTAG("--asyncDoneLeadList--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncDoneLeadList---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());

                            Gson gson = new Gson();
                            String strResponse = gson.toJson(response.body());
                            LogUtils.showLogResponce("==**==Success==**==asyncDoneLeadList==> ", strResponse);


                            // Only the first element of the response array is read.
                            if (mainObject != null && mainObject.response != null && mainObject.response.size() > 0) {
                                if (mainObject.response.get(0).status) {

                                    // With status true the list is shown, even if this page adds
                                    // no rows.
                                    recyclerView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);

                                    if (mainObject.response.get(0).totalpage != 0) {

                                        // TOTAL_PAGES 0 means no stored total. Example: stored 0
                                        // and response 4 give flag true and total 4; a next
                                        // response of 4 gives false; a later 5 gives true and
                                        // total 5.
                                        if (TOTAL_PAGES == 0) {
                                            isPaginationRefresh = true;
                                            TOTAL_PAGES = mainObject.response.get(0).totalpage;
                                        } else {
                                            if (TOTAL_PAGES == mainObject.response.get(0).totalpage) {
                                                isPaginationRefresh = false;
                                            } else {
                                                isPaginationRefresh = true;
                                                TOTAL_PAGES = mainObject.response.get(0).totalpage;
                                            }

                                        }
                                        LogUtils.showLogTAG(TAG + "==isPaginationRefresh==" + isPaginationRefresh);
                                        // Recomputed for the page just requested, e.g. page 2 of 4
                                        // gives false and page 4 of 4 gives true; isLoading is
                                        // cleared only on this non-zero totalpage path.
                                        isLastPage = page >= TOTAL_PAGES;
                                        isLoading = false;

                                        // Rows are appended after those already in the adapter; an
                                        // empty or missing leadList adds nothing.
                                        if (mainObject.response.get(0).leadList != null && mainObject.response.get(0).leadList.size() > 0) {
                                            arrayListLeads = new ArrayList<>();
                                            adapter.addItems(mainObject.response.get(0).leadList);
                                        } else {
                                            arrayListLeads = new ArrayList<>();
                                        }
                                    } else {
                                        // totalpage 0: the stored total is dropped and the server
                                        // message, if any, is toasted; rows and list visibility
                                        // stay as they were.
                                        TOTAL_PAGES = 0;
                                        arrayListLeads = new ArrayList<>();

                                        if (NotNullUtils.isValueNotNull(mainObject.response.get(0).message)) {
                                            ToastUtils.showToastLong(mainObject.response.get(0).message);
                                        }
                                    }

                                } else {
                                    // status false: the list is hidden behind llNoData and the
                                    // message toasted; rows already in the adapter are not
                                    // removed.
                                    TOTAL_PAGES = 0;
                                    arrayListLeads = new ArrayList<>();
                                    recyclerView.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);

                                    if (NotNullUtils.isValueNotNull(mainObject.response.get(0).message)) {
                                        ToastUtils.showToastLong(mainObject.response.get(0).message);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeadResposne> call, Throwable t) {
                    // On a network or conversion failure only the dialog and spinner are stopped;
                    // page and isLoading keep the values the caller set.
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
     * Logs the adapter's current row count; changes nothing.
     */
    void setAdapter() {
        try {
            LogUtils.showLogTAG(TAG + "==Adapter Item==" + adapter.getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back leaves through ActivityUtils.myFinishActivity instead of the default back
            // handling.
            ActivityUtils.myFinishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row adapter whose list changes only through addItems and clear, each of which redraws all
     * rows with notifyDataSetChanged.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {
        ArrayList<LeadModel> mArrayList;

        public RVAdapter(ArrayList<LeadModel> mArrayList) {
            this.mArrayList = mArrayList;
        }

        @Override
        public long getItemId(int position) {
            // Item ids equal positions.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type, so RecyclerView reuses a
            // holder only for the same position.
            return position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Every row inflates row_lead_list_item; the view type argument is not used.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_lead_list_item, parent, false);

            return new ViewHolder(view);
        }

        public void addItems(ArrayList<LeadModel> mArrayList) {
            // Appends without checking for duplicates, so a page received twice shows its rows
            // twice.
            this.mArrayList.addAll(mArrayList);
            notifyDataSetChanged();
        }

        public void clear() {
            this.mArrayList.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            try {

                final LeadModel model = mArrayList.get(i);

                // Missing values fall back per field: company to "<N/A>", serial number to "-",
                // and most other texts to an empty string.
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
                if (NotNullUtils.isValueNotNull(model.cperson)) {
                    // The initial badge is set only when a contact person exists; otherwise
                    // tvFirstLetter keeps whatever text it had.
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
                // There is no else branch, so an absent assign_to leaves tvAssignTo unchanged.
                if (NotNullUtils.isValueNotNull(model.assign_to)) {
                    holder.tvAssignTo.setText(model.assign_to);
                }
                if (NotNullUtils.isValueNotNull(model.gen_by)) {
                    holder.tvGenBy.setText(model.gen_by);
                } else {
                    holder.tvGenBy.setText("");
                }
                if (NotNullUtils.isValueNotNull(model.gen_by_mobile)) {
                    holder.tvGenByMobile.setText(model.gen_by_mobile);
                } else {
                    holder.tvGenByMobile.setText("");
                }
                if (NotNullUtils.isValueNotNull(model.lead_date)) {
                    holder.tvTimeForContact.setText(model.lead_date);
                } else {
                    holder.tvTimeForContact.setText("");
                }
                // Codes map to labels: "0" to "2" orange Casual, Serious and V Serious, "3" green
                // Done, "4" red Close; any other code changes neither text nor colour.
                if (NotNullUtils.isValueNotNull(model.status)) {
                    if (model.status.equalsIgnoreCase("0")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                        holder.tvStatus.setText("Casual");
                    } else if (model.status.equalsIgnoreCase("1")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                        holder.tvStatus.setText("Serious");
                    } else if (model.status.equalsIgnoreCase("2")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                        holder.tvStatus.setText("V Serious");
                    } else if (model.status.equalsIgnoreCase("3")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrGreen));
                        holder.tvStatus.setText("Done");
                    } else if (model.status.equalsIgnoreCase("4")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrRed));
                        holder.tvStatus.setText("Close");
                    }
                }


                holder.ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Dials the lead generator's number gen_by_mobile, not the lead's
                        // mobileno; ACTION_DIAL opens the dialer with the number filled in and
                        // needs no call permission.
                        if (NotNullUtils.isValueNotNull(model.gen_by_mobile)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + model.gen_by_mobile));
                            startActivity(intent);
                        } else {
                            ToastUtils.showToastLong("We did not find mobile number of this person.");
                        }

                    }
                });
                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens the detail screen with the source tag "ActLead", the lead id
                            // and the company name as extras.
                            Intent intent = new Intent(ActDoneLead.this, ActLeadDetail.class);
                            intent.putExtra(Constants.ITAG_FROM, "ActLead");
                            intent.putExtra(Constants.strLeadId, model.lead_id);
                            intent.putExtra(Constants.strLeadCompanyName, model.company);
                            ActivityUtils.myStartActivity(ActDoneLead.this, intent);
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
        public int getItemCount() {
            return mArrayList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rlMain)
            RelativeLayout rlMain;
            @BindView(R.id.tvFirstLetter)
            BoldTextView tvFirstLetter;
            @BindView(R.id.tvStatus)
            BoldTextView tvStatus;
            @BindView(R.id.tvCompany)
            SemiBoldTextView tvCompany;
            @BindView(R.id.tvSrNo)
            BoldTextView tvSrNo;
            @BindView(R.id.tvContactPerson)
            RegTextView tvContactPerson;
            @BindView(R.id.tvMobile)
            RegTextView tvMobile;
            @BindView(R.id.tvAssignTo)
            SemiBoldTextView tvAssignTo;
            @BindView(R.id.tvGenBy)
            SemiBoldTextView tvGenBy;
            @BindView(R.id.tvTimeForContact)
            SemiBoldTextView tvTimeForContact;
            @BindView(R.id.tvGenByMobile)
            SemiBoldTextView tvGenByMobile;
            @BindView(R.id.ivCall)
            ImageView ivCall;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, so it closes only through the close icon or
     * an accepted Apply.
     */
    public void showFilterDialog() {
        try {
            Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.act_dialog_doneleads);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            dialog.show();

            SemiBoldEditText edtFullName = dialog.findViewById(R.id.edtFullName);
            SemiBoldEditText edtMobileNumber = dialog.findViewById(R.id.edtMobileNumber);
            SemiBoldEditText edtEmail = dialog.findViewById(R.id.edtEmail);
            SemiBoldEditText edtGenBy = dialog.findViewById(R.id.edtGenBy);
            SemiBoldEditText edtStatus = dialog.findViewById(R.id.edtStatus);
            SemiBoldEditText edtFromDate = dialog.findViewById(R.id.edtFromDate);
            SemiBoldEditText edtToDate = dialog.findViewById(R.id.edtToDate);
            ImageView ivCloseDialog = dialog.findViewById(R.id.ivCloseDialog);
            BoldTextView tvApply = dialog.findViewById(R.id.tvApply);

            // Each opening presets the range from DateUtil: display strings go into the fields and
            // request strings into strFilter_FromDate and strFilter_ToDate, overwriting any range
            // picked before.
            edtFromDate.setText(DateUtil.getDate_Befor6Month());
            strFilter_FromDate = DateUtil.getDate_Befor6Month_2();
            edtToDate.setText(DateUtil.getCurrentDate());
            strFilter_ToDate = DateUtil.getCurrentDate_1();

            ivCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            edtFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFromDatePicker(edtFromDate);
                }
            });
            edtToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openToDatePicker(edtToDate);
                }
            });
            tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After 280 ms the stored range is checked; if DateUtil rejects it, the dialog
                    // stays open and nothing else changes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.showLog(TAG + "==strFilter_StatusID==" + strFilter_StatusID);
                            LogUtils.showLog(TAG + "==strFilter_FromDate==" + strFilter_FromDate);
                            LogUtils.showLog(TAG + "==strFilter_ToDate==" + strFilter_ToDate);

                            if (DateUtil.isFromDateValidThanToDate(strFilter_FromDate, strFilter_ToDate)) {
                                dialog.dismiss();
                                // Only an accepted range switches load-more to search.
                                isFilterUse = true;
                                // page restarts at 1 and the rows are removed so search results
                                // replace the category rows; the search response then sets
                                // TOTAL_PAGES.
                                page = 1;
                                adapter.clear();
                                if (NetworkUtils.isInternetAvail()) {
                                    asyncSearchLeadList(strFilter_FromDate, strFilter_ToDate);
                                    LogUtils.showLog("====TVAPPLY======");
                                } else {
                                    SnackbarUtils.showSnackBarWithAction(recyclerView, getResources().getString(R.string.strNetError));
                                }
                            }
                        }
                    }, 280);

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens at today's date from mYear, mMonth and mDay each time, not at the date chosen before,
     * and sets no maximum date.
     */
    void openFromDatePicker(SemiBoldEditText edtFromDate) {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, hence +1. Year Y, month index 0, day 7
                            // give "Y-1-7" to send and "7-1-Y" to show.
                            strFilter_FromDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String strDateToShow = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            // The field shows DateUtil's reformatting of the day-month-year
                            // string.
                            edtFromDate.setText(DateUtil.getddMMMMyyyyWithoutTime(strDateToShow));
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the chosen date into strFilter_ToDate and the field in the same two forms as
     * openFromDatePicker.
     */
    void openToDatePicker(SemiBoldEditText edtToDate) {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            strFilter_ToDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String strDateToShow = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            edtToDate.setText(DateUtil.getddMMMMyyyyWithoutTime(strDateToShow));
                        }
                    }, mYear, mMonth, mDay);
            // Caps the selection at the current moment, so the To date can't lie in the future.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches leads by date range for the current page, limited to this screen's category.
     */
    public void asyncSearchLeadList(String fromdate, String todate) {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            // Adds the date range to the same body as the category list; search_status comes from
            // the type field, not from a parameter.
            jsonObject.addProperty("search_from", fromdate);
            jsonObject.addProperty("search_to", todate);
            jsonObject.addProperty("search_status", type);

            // Overwrites callApiMethod, as the category list request does.
            callApiMethod = apiService.SearchLead(WebConfig.OP_VP_SEARCH_LEAD + "", jsonObject);

            LogUtils.showLogApi("--OP_VP_SEARCH_LEAD--" + "\n?op=" + WebConfig.OP_VP_SEARCH_LEAD + "\n&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<LeadResposne>() {
                @Override
                public void onResponse(Call<LeadResposne> call, Response<LeadResposne> response) {
                    try {
                        if (pDialog != null)
                            pDialog.dismiss();
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        LeadResposne mainObject = response.body();
                        if (mainObject == null) {
                            LogUtils.showLogTAG("--asyncSearchLeadList--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncSearchLeadList---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());

                            Gson gson = new Gson();
                            String strResponse = gson.toJson(response.body());
                            LogUtils.showLogResponce("==**==Success==**==asyncSearchLeadList==> ", strResponse);


                            if (mainObject != null && mainObject.response != null && mainObject.response.size() > 0) {
                                if (mainObject.response.get(0).status) {

                                    // As in the category list, a non-zero totalpage is stored and
                                    // decides whether load-more may ask for the next page.
                                    if (mainObject.response.get(0).totalpage != 0) {
                                        // No comparison with the stored total here, unlike the
                                        // category handler; TOTAL_PAGES is replaced on this path.
                                        TOTAL_PAGES = mainObject.response.get(0).totalpage;
                                        isLastPage = page >= TOTAL_PAGES;
                                        isLoading = false;

                                        if (mainObject.response.get(0).leadList != null && mainObject.response.get(0).leadList.size() > 0) {
                                            // The list is shown only when rows arrive; a
                                            // status-true page without rows leaves the visibility
                                            // of llNoData as it was.
                                            recyclerView.setVisibility(View.VISIBLE);
                                            llNoData.setVisibility(View.GONE);
                                            LogUtils.showLog("==========arrayListLeads===========" + arrayListLeads.size());
                                            adapter.addItems(mainObject.response.get(0).leadList);

                                        } else {
                                            arrayListLeads = new ArrayList<>();
                                        }
                                    } else {
                                        TOTAL_PAGES = 0;
                                        arrayListLeads = new ArrayList<>();

                                        if (NotNullUtils.isValueNotNull(mainObject.response.get(0).message)) {
                                            ToastUtils.showToastLong(mainObject.response.get(0).message);
                                        }
                                    }

                                } else {
                                    // status false: the list is hidden, llNoData shown and the
                                    // server message toasted; rows already added stay in the
                                    // adapter.
                                    TOTAL_PAGES = 0;
                                    recyclerView.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);

                                    if (NotNullUtils.isValueNotNull(mainObject.response.get(0).message)) {
                                        ToastUtils.showToastLong(mainObject.response.get(0).message);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeadResposne> call, Throwable t) {
                    // Same cleanup as the category request: the dialog and spinner are stopped,
                    // and the paging fields keep their values.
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
}
