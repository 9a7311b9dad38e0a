/*
 * Shows one page of leads fetched from the server, a horizontal strip of page tabs, and a no-data
 * view when nothing comes back. asyncLeadList posts the current page number and the user's ids
 * from shared preferences, stores the total page count and the returned leads, and hands off to
 * setAdapter. setAdapter builds the page tabs once, selects the first tab on page 1 and binds both
 * lists. Tapping a tab sets page and fetches again, while pull to refresh resets the page, the tab
 * list and the filter flag before fetching. A fetch also runs after every resume, so returning
 * from the add, detail or filter screens reloads the current page.
 */
package com.renladex.lead;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.RetrofitClient;
import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import com.renladex.lead.model.LeadModel;
import com.renladex.lead.model.LeadPaginationModel;
import com.renladex.lead.response.LeadResposne;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*Lead list*/
public class ActLead extends ActBase {

    public static int REQ_CODE = 200;
    /**
     * Request code passed by addClick when it starts ActAddLead for a result.
     */
    public static int REQ_CODE_DETAIL = 300;
    public static int REQ_CODE_EMPTY = 250;
    /**
     * Today's date, read once in initialisation into year, zero-based month and day of month.
     */
    Calendar calendar;
    int mYear;
    int mMonth;
    int mDay;
    /**
     * 1-based page number that asyncLeadList sends; pull to refresh sets it to 1 and a page tab
     * tap sets it to that tab's number.
     */
    int page = 1;
    boolean isOpen = false;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewPagination)
    RecyclerView recyclerViewPagination;
    @BindView(R.id.cardViewPagination)
    CardView cardViewPagination;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    PDialog pDialog;
    LeadApiService apiService;
    Call callApiMethod;
    String TAG = "==ActLead==";
    /*Pagination*/
    ArrayList<LeadPaginationModel> arrayListPageNo = new ArrayList<LeadPaginationModel>();
    /**
     * Page tab adapter, created anew by setAdapter on each response that has rows; the tab click
     * handler redraws it after a short delay.
     */
    RVAdapterPagination adapterPagination;
    /*### Set RecyclerView*/
    ArrayList<LeadModel> arrayListLeads = new ArrayList<>();
    /**
     * Lead adapter created in initialisation over the first arrayListLeads list; refresh and tab
     * clicks clear it, while setAdapter binds a separate, newly created RVAdapter to the recycler
     * view.
     */
    RVAdapter adapter;
    /*### Set Layout Manager*/
    LinearLayoutManager linearLayoutManager;
    Bundle bundle;

    /*API Data*/
    private int TOTAL_PAGES = 1;

    /*
    0: Casual
    1: Serious
    2: V Serious
    3: Done
    4: Close
    **/

    private boolean isLoading = false;
    /**
     * isLoading and isLastPage are written only by asyncLeadListOld: it clears isLoading after a
     * successful page and sets isLastPage once page reaches TOTAL_PAGES.
     */
    private boolean isLastPage = false;

    /*Filter Response*/
    boolean isFilterUse = false;
    /**
     * Filter values, all empty strings here; asyncLeadList puts none of them into its request, and
     * pull to refresh sets isFilterUse back to false.
     */
    String strFilter_FullName = "";
    String strFilter_Mobile = "";
    String strFilter_Email = "";
    String strFilter_GeneratedBy = "";
    String strFilter_GeneratedBy_ID = "";
    String strFilter_Status = "";
    String strFilter_StatusID = "";
    String strFilter_FromDate = "";
    String strFilter_ToDate = "";

    @Override
    public void classBody() {

    }

    /*onCreate*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated into the base container before ButterKnife.bind, because binding
        // looks up the @BindView ids among the activity's views and throws for any that are not
        // there yet; the catch only prints such errors.
        try {
            super.onCreate(savedInstanceState);
            ViewGroup.inflate(this, R.layout.act_lead, llContainerSub);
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
            // Records the lead screen as the selected menu entry in shared preferences each time
            // the screen comes to the front.
            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.LEAD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void setApiData() {
        // asyncLeadList relies on the dialog and the Retrofit lead service created here; it checks
        // pDialog for null but uses apiService directly.
        try {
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
            setBaseTitleText(getString(R.string.leads));
            // setElevation exists only from API 21, hence the version check; an elevation of zero
            // removes the toolbar shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appToolbar.setElevation(0);
            }
            // The fourth toolbar menu slot becomes the filter button wired up in setClickEvents.
            rlMenu4.setVisibility(View.VISIBLE);
            ivMenu4.setImageResource(R.drawable.ic_filter);

            //### Set Date
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);


            // Leads scroll vertically, while the page tabs below use a horizontal manager; both
            // lists have nested scrolling turned off, so they do not pass scrolls on to a
            // scrolling parent.
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerView);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerViewPagination.setLayoutManager(layoutManager);
            recyclerViewPagination.setHasFixedSize(true);
            recyclerViewPagination.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerViewPagination);

            //### Recyclerview Call
            adapter = new RVAdapter(arrayListLeads);
            // This first adapter wraps the still empty arrayListLeads; the rows shown after a
            // fetch come from the adapter that setAdapter installs.
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {
        try {
            // The filter button opens ActLeadSearchFilter, tagging the caller as ActLead and
            // passing an empty lead status.
            rlMenu4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent in = new Intent(ActLead.this, ActLeadSearchFilter.class);
                        in.putExtra(Constants.ITAG_FROM, "ActLead");
                        in.putExtra(Constants.lead_status, "");

                        ActivityUtils.myStartActivity(ActLead.this, in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh resets paging: TOTAL_PAGES to 0, page to 1 and an empty tab list, so
                    // setAdapter rebuilds the tabs from the next response's total and selects the
                    // first one; adapter.clear empties the list of the adapter made in
                    // initialisation.
                    if (NetworkUtils.isInternetAvail()) {
                        TOTAL_PAGES = 0;
                        page = 1;
                        arrayListPageNo.clear();
                        adapter.clear();
                        isFilterUse = false;
                        asyncLeadList();
                    } else {
                        // Offline, no request is made and so no callback will stop the spinner,
                        // which is why it is stopped here before the network error is shown.
                        swipeRefreshLayout.setRefreshing(false);
                        SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fabAdd)
    void addClick() {
        try {
            Intent in = new Intent(this, ActAddLead.class);
            startActivityForResult(in, REQ_CODE_DETAIL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            // Runs after every resume, so each return to this screen refetches the current page;
            // offline, only a snackbar is shown and the old rows stay.
            if (NetworkUtils.isInternetAvail()) {
                asyncLeadList();
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of leads for the current user. The JSON body carries page plus utype,
     * register_id and user_id read from shared preferences, and the call goes out with
     * WebConfig.OP_VP_LEAD as the operation. The result arrives asynchronously, and a usable body
     * replaces arrayListLeads and calls setAdapter.
     */
    public void asyncLeadList() {
        try {
            //### Set Progress Bar
            if (pDialog != null) {
                pDialog.show();
            }
            //### Request Object
            JsonObject req = new JsonObject();
            req.addProperty("page", page);
            req.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            req.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            req.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            // The call is kept in callApiMethod, replacing any earlier one.
            callApiMethod = apiService.AllLeads(WebConfig.OP_VP_LEAD + "", req);

            LogUtils.showLogApi("--OP_VP_LEAD--"
                    + "\n?op=" + WebConfig.OP_VP_LEAD
                    + "\n&body=" + req.toString());


            // Retrofit delivers these callbacks on the Android main thread, which is why they
            // update views directly.
            callApiMethod.enqueue(new Callback<LeadResposne>() {
                @Override
                public void onResponse(Call<LeadResposne> call, Response<LeadResposne> response) {
                    try {
                        //### Hide--ProgressBar--
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        // The progress dialog and the pull to refresh spinner are both stopped
                        // first, so no branch below leaves a loading indicator running.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        LeadResposne leadResposne = response.body();
                        // A null body comes from a non-2xx status or an empty reply; the error
                        // text is logged and a generic snackbar shown, and setAdapter is not
                        // called, so the rows from the previous fetch remain.
                        if (null == leadResposne) {
                            //### failure response
                            LogUtils.showLogTAG("--asyncLeadList--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {

                                try {
                                    LogUtils.showLogTAG("--asyncLeadList---error- -/- "
                                            + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            //### Response Data
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLeadList==> ",
                                    new Gson().toJson(response.body()));

                            //### Check Response Status
                            if (leadResposne != null) {

                                if (leadResposne.response != null && leadResposne.response.size() > 0) {

                                    // Only the first element of response is read: its status,
                                    // totalpage, leadList and message decide the outcome.
                                    if (leadResposne.response.get(0).status) {
                                        // Example: status true with totalpage 12 stores 12 in
                                        // TOTAL_PAGES and takes leadList as the rows; a null or
                                        // empty leadList keeps the total but gives an empty list,
                                        // which setAdapter shows as no data.
                                        if (leadResposne.response.get(0).totalpage != 0) {
                                            TOTAL_PAGES = leadResposne.response.get(0).totalpage;

                                            if (leadResposne.response.get(0).leadList != null &&
                                                    leadResposne.response.get(0).leadList.size() > 0) {

                                                // The list object is replaced rather than filled, so
                                                // the adapter created in initialisation keeps its
                                                // own list and setAdapter has to bind a new adapter
                                                // to show these rows.
                                                arrayListLeads = new ArrayList<LeadModel>();
                                                arrayListLeads = leadResposne.response.get(0).leadList;
                                            } else {
                                                arrayListLeads = new ArrayList<LeadModel>();
                                            }
                                        } else {
                                            // A total of 0 is treated as no leads: the total is
                                            // reset, the list is emptied, and the server message,
                                            // if present, is shown as a long toast.
                                            TOTAL_PAGES = 0;
                                            arrayListLeads = new ArrayList<LeadModel>();
                                            if (NotNullUtils.isValueNotNull(leadResposne.response.get(0).message)) {
                                                ToastUtils.showToastLong(leadResposne.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        // A false status takes the same path as a zero total.
                                        TOTAL_PAGES = 0;
                                        arrayListLeads = new ArrayList<LeadModel>();
                                        if (NotNullUtils.isValueNotNull(leadResposne.response.get(0).message)) {
                                            ToastUtils.showToastLong(leadResposne.response.get(0).message);
                                        }
                                    }
                                }
                            }

                            // Runs for every non-null body, including one whose response array is
                            // null or empty; in that case arrayListLeads keeps its previous
                            // contents and is shown again.
                            setAdapter();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeadResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    //### Hide ProgressBar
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

    @Override
    public void onBackPressed() {
        try {
            // Back goes through showExitDialog instead of the default behaviour of finishing the
            // activity.
            showExitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Adapter*/
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {
        /**
         * Held by reference, so addItems and clear change the caller's list itself.
         */
        ArrayList<LeadModel> mArrayList;

        public RVAdapter(ArrayList<LeadModel> mArrayList) {
            this.mArrayList = mArrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            //### Set Inflate OnCreateViewHolder
            View mView;
            // Inflates one lead row, using parent for layout parameters but not attaching it,
            // since RecyclerView attaches the row itself.
            mView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_lead_list_item, parent, false);
            ViewHolder mViewHolder = new ViewHolder(mView);
            return mViewHolder;
        }

        //### Add Items
        public void addItems(ArrayList<LeadModel> items) {
            // Appends the items and redraws every row; asyncLeadListOld uses this to grow the list
            // page by page.
            mArrayList.addAll(items);
            notifyDataSetChanged();
        }

        //### Clear--Items
        public void clear() {
            // Empties the list passed in at construction; the refresh and tab click handlers call
            // this before fetching.
            mArrayList.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Text fields fall back when NotNullUtils rejects the value: company shows <N/A>,
            // serial number a dash, and contact, mobile, generated by, its mobile and date an
            // empty string.
            try {
                //### Set Position
                final LeadModel model = mArrayList.get(position);

                //### Base view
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
                    // The avatar letter comes from StringUtils.getFirstCharOfString of the contact
                    // person; without a contact person, tvFirstLetter is not set at all.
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

                // assign_to has no else branch, so a row without it keeps whatever text tvAssignTo
                // already held.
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

                //### Set Status Color
                /*
                0: Casual
                1: Serious
                2: V Serious
                3: Done
                4: Close
                **/
                if (NotNullUtils.isValueNotNull(model.status)) {
                    // Codes 0 to 2 show Casual, Serious and V Serious in orange, 3 shows Done in
                    // green, and 4 shows Close in red. The comparison is on the whole string, so 1
                    // matches but a padded 1 does not, and any other value leaves tvStatus text
                    // and color unchanged.
                    String status = model.status;

                    if (status.equalsIgnoreCase("0")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                        holder.tvStatus.setText("Casual");
                    } else if (status.equalsIgnoreCase("1")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                        holder.tvStatus.setText("Serious");
                    } else if (status.equalsIgnoreCase("2")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                        holder.tvStatus.setText("V Serious");
                    } else if (status.equalsIgnoreCase("3")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrGreen));
                        holder.tvStatus.setText("Done");
                    } else if (status.equalsIgnoreCase("4")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrRed));
                        holder.tvStatus.setText("Close");
                    }
                }

                //### Call Dial
                holder.ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The call icon uses gen_by_mobile, the same number shown in
                        // tvGenByMobile; ACTION_DIAL only opens the dialer with the number filled
                        // in, and without a number a long toast is shown instead.
                        if (NotNullUtils.isValueNotNull(model.gen_by_mobile)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.gen_by_mobile));
                            startActivity(intent);
                        } else {
                            ToastUtils.showToastLong("We did not find mobile number of this person.");
                        }
                    }
                });

                //### List OnClick
                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Opens ActLeadDetail with the tapped row's lead id and company name,
                            // tagging the caller as ActLead.
                            Intent in = new Intent(ActLead.this, ActLeadDetail.class);
                            // Pass data object in the bundle and populate details activity.
                            in.putExtra(Constants.ITAG_FROM, "ActLead");
                            in.putExtra(Constants.strLeadId, model.lead_id);
                            in.putExtra(Constants.strLeadCompanyName, model.company);
                            ActivityUtils.myStartActivity(ActLead.this, in);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public long getItemId(int position) {
            // Item ids are plain positions, so they identify nothing beyond the current order.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each row its own view type, so RecyclerView reuses a
            // holder only for that same position.
            return position;
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * The row views are filled by ButterKnife.bind in the constructor, through the matching
         * ViewBinding class.
         */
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

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }

    /*Set lead list and page tabs*/
    void setAdapter() {
        try {
            //### set Adapter
            if (arrayListLeads != null && arrayListLeads.size() > 0) {
                if (TOTAL_PAGES > 0) {
                    // Tabs are built only while the tab list is empty, so after the first page
                    // with rows they stay fixed until pull to refresh clears them, even if a later
                    // response reports another total.
                    if (arrayListPageNo == null || arrayListPageNo.size() <= 0) {
                        //### Create TotalPageList
                        for (int i = 1; i <= TOTAL_PAGES; i++) {
                            // Labels below 10 get a leading zero: a total of 12 gives 01 to 09,
                            // then 10, 11 and 12. The tab click reads them back with
                            // Integer.parseInt, so 03 becomes page 3.
                            if (i < 10) {
                                arrayListPageNo.add(new LeadPaginationModel("0" + i));
                            } else {
                                arrayListPageNo.add(new LeadPaginationModel("" + i));
                            }
                        }
                    }

                    //### Select first page
                    if (page == 1) {
                        // On page 1, every tab is deselected and the first one selected; on other
                        // pages, the selection set by the tab click stands.
                        for (int i = 0; i < arrayListPageNo.size(); i++) {
                            arrayListPageNo.get(i).isSelect = false;
                        }
                        arrayListPageNo.get(0).isSelect = true;
                    }
                }
                // With rows present, the list and the tab card are shown and the no-data view is
                // hidden.
                cardViewPagination.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                // Each time, a new local adapter over the newly assigned arrayListLeads is bound;
                // the adapter field is not changed here.
                RVAdapter adapter = new RVAdapter(arrayListLeads);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                //### Pagetabs
                adapterPagination = new RVAdapterPagination(arrayListPageNo);
                recyclerViewPagination.setAdapter(adapterPagination);
                adapter.notifyDataSetChanged();

            } else {
                // With no rows, the tab card and the list are hidden and the no-data view is
                // shown; arrayListPageNo is kept as it is.
                cardViewPagination.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*RVAdapterPagination*/
    public class RVAdapterPagination extends RecyclerView.Adapter<RVAdapterPagination.ViewHolder> {
        /**
         * This is the same arrayListPageNo object that setAdapter fills, so the selection flags
         * set here are what setAdapter sees on the next response.
         */
        ArrayList<LeadPaginationModel> mArrayList;

        public RVAdapterPagination(ArrayList<LeadPaginationModel> mArrayList) {
            this.mArrayList = mArrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            //### Set Inflate OnCreateViewHolder
            View mView;
            mView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_lead_list_pagination_item, parent, false);
            ViewHolder mViewHolder = new ViewHolder(mView);
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // A tab whose page label is rejected by NotNullUtils shows <N/A>.
            try {
                //### Set Position
                final LeadPaginationModel model = mArrayList.get(position);

                //### Base view
                if (NotNullUtils.isValueNotNull(model.page)) {
                    holder.tvPageNo.setText(model.page);
                } else {
                    holder.tvPageNo.setText("<N/A>");
                }

                //### set Background
                if (model.isSelect) {
                    // The selected tab gets the bordered background and the others the plain one.
                    holder.rlMain.setBackgroundResource(R.drawable.pd_rect_25rd_border_ripple);
                } else {
                    holder.rlMain.setBackgroundResource(R.drawable.pd_10_tr_rect_25rd_ripple);
                }

                //### List OnClick
                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            //### set Selected Item
                            if (!mArrayList.get(position).isSelect) {
                                for (int i = 0; i < mArrayList.size(); i++) {
                                    if (i == position) {
                                        mArrayList.get(i).isSelect = true;
                                        page = Integer.parseInt(mArrayList.get(i).page);

                                        //#### Reset Adapter
                                        adapter.clear();

                                        asyncLeadList();
                                    } else {
                                        mArrayList.get(i).isSelect = false;
                                    }
                                }
                            }

                            //### Delay Load
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Backgrounds are redrawn 200 ms later through a Handler on
                                    // the current looper; this also runs after a tap on the tab
                                    // that was already selected.
                                    adapterPagination.notifyDataSetChanged();
                                }
                            }, 200);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Uses the same position-as-view-type scheme as RVAdapter.
            return position;
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rlMain)
            RelativeLayout rlMain;
            @BindView(R.id.tvPageNo)
            BoldTextView tvPageNo;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }


    /**
     * Sends the same request as asyncLeadList but appends the reply instead of replacing it. A
     * good page is added through adapter.addItems to the field adapter's list, the list and
     * no-data views are switched here directly, and isLoading and isLastPage track progress. It
     * ends in setAdapterOld, which only logs the row count.
     */
    public void asyncLeadListOld() {
        try {
            //### Set Progress Bar
            if (pDialog != null) {
                pDialog.show();
            }
            //### Request Object
            JsonObject req = new JsonObject();
            req.addProperty("page", page);
            req.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            req.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            req.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            callApiMethod = apiService.AllLeads(WebConfig.OP_VP_LEAD + "", req);

            LogUtils.showLogApi("--OP_VP_LEAD--"
                    + "\n?op=" + WebConfig.OP_VP_LEAD
                    + "\n&body=" + req.toString());


            callApiMethod.enqueue(new Callback<LeadResposne>() {
                @Override
                public void onResponse(Call<LeadResposne> call, Response<LeadResposne> response) {
                    try {
                        //### Hide--ProgressBar--
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        LeadResposne leadResposne = response.body();
                        if (null == leadResposne) {
                            //### failure response
                            LogUtils.showLogTAG("--asyncLeadList--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {

                                try {
                                    LogUtils.showLogTAG("--asyncLeadList---error- -/- "
                                            + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            //### Response Data
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLeadList==> ",
                                    new Gson().toJson(response.body()));

                            //### Check Response Status
                            if (leadResposne != null) {

                                if (leadResposne.response != null && leadResposne.response.size() > 0) {

                                    if (leadResposne.response.get(0).status) {
                                        if (leadResposne.response.get(0).totalpage != 0) {
                                            recyclerView.setVisibility(View.VISIBLE);
                                            llNoData.setVisibility(View.GONE);
                                            TOTAL_PAGES = leadResposne.response.get(0).totalpage;
                                            // The last page is reached when page is at or past the
                                            // total: page 3 of 3 sets isLastPage, and page 2 of 3
                                            // leaves it as it was.
                                            if (page >= TOTAL_PAGES) isLastPage = true;//### Check Last Page
                                            isLoading = false;

                                            if (leadResposne.response.get(0).leadList != null &&
                                                    leadResposne.response.get(0).leadList.size() > 0) {
                                                // Rows are appended, so calls for successive pages
                                                // build up in one list.
                                                adapter.addItems(leadResposne.response.get(0).leadList);
                                            }
                                        } else {
                                            // A zero total, like a false status below, hides the
                                            // list and shows the no-data view without clearing
                                            // rows already in the adapter.
                                            TOTAL_PAGES = 0;
                                            recyclerView.setVisibility(View.GONE);
                                            llNoData.setVisibility(View.VISIBLE);

                                            if (NotNullUtils.isValueNotNull(leadResposne.response.get(0).message)) {
                                                ToastUtils.showToastLong(leadResposne.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        TOTAL_PAGES = 0;
                                        recyclerView.setVisibility(View.GONE);
                                        llNoData.setVisibility(View.VISIBLE);
                                        if (NotNullUtils.isValueNotNull(leadResposne.response.get(0).message)) {
                                            ToastUtils.showToastLong(leadResposne.response.get(0).message);
                                        }
                                    }
                                }
                            }

                            setAdapterOld();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeadResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    //### Hide ProgressBar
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
     * Logs how many rows the field adapter currently holds.
     */
    void setAdapterOld() {
        try {
            //### Log adapter item count
            LogUtils.showLogTAG(TAG + "==Adapter Item==" + adapter.getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
