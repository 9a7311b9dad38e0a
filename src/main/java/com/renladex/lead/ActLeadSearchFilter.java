/*
 * Shows a server-paged list of leads and lets the user narrow it with a filter dialog.
 * getIntentData stores the launch status id and origin, initialisation sets the title, list
 * layouts and a six-month default date range, and classBody starts the lead search plus the
 * employee and status lookups that feed the dialog's pickers. All filter state lives in the
 * strFilter_* fields, which the dialog, its date pickers and its bottom sheets write and
 * asyncSearchLeadList posts together with page. Each search reply sets TOTAL_PAGES and
 * arrayListLeads, and setAdapter then redraws the list and the page-chip strip; tapping a chip
 * sets page and searches again.
 */
package com.renladex.lead;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.ActivityUtils;
import com.utils.AnimUtils;
import com.utils.DateUtil;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.RegEditText;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldEditText;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.lead.model.EmployeeListModel;
import com.renladex.lead.model.LeadModel;
import com.renladex.lead.model.LeadPaginationModel;
import com.renladex.lead.model.LeadStatusListModel;
import com.renladex.lead.response.EmployeeListResposne;
import com.renladex.lead.response.LeadResposne;
import com.renladex.lead.response.LeadStatusListResposne;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActLeadSearchFilter extends ActBase {

    /**
     * Retrofit service created in setApiData. All three request methods call through it, so none
     * of them can run before setApiData has.
     */
    LeadApiService apiService;
    /**
     * Holds whichever request was started last. Each of the three request methods overwrites it,
     * so while lookups run alongside a search it refers only to the most recent one.
     */
    Call callApiMethod;
    /**
     * Request code passed when addClick starts the add-lead screen for a result.
     */
    public static int REQ_CODE_DETAIL = 300;
    String TAG = "==ActLeadSearchFilter==";
    /**
     * One progress dialog shared by all three requests. Each request shows it when sending and
     * each callback dismisses it, so when classBody fires three requests together, the first reply
     * to arrive hides it while the others are still pending.
     */
    PDialog pDialog;
    /**
     * Launch extras, kept so pull-to-refresh and Reset can read the status id again instead of
     * relying on strFilter_StatusID, which the dialog and the status sheet overwrite.
     */
    Bundle bundle;
    /**
     * Vertical layout manager for the lead list; the chip strip gets its own horizontal one in
     * initialisation.
     */
    LinearLayoutManager linearLayoutManager;

    /**
     * 1-based page number sent as "page". Pull-to-refresh, Reset and Apply set it back to 1, and
     * tapping a page chip sets it to that chip's number.
     */
    int page = 1;
    boolean isOpen = false;
    /**
     * Page count from the last search reply. Zero means no count is known yet, which makes the
     * next reply with a non-zero count rebuild the chip strip; refresh, Reset and Apply set it to
     * zero for that reason.
     */
    private int TOTAL_PAGES = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    /**
     * Current filter values, posted by asyncSearchLeadList on every search. Only the id forms of
     * the employee and status choices are sent, as search_gen_by and search_status;
     * strFilter_GeneratedBy and strFilter_Status hold the names shown in the dialog boxes.
     */
    String strFilter_FullName = "";
    String strFilter_Mobile = "";
    String strFilter_Email = "";
    String strFilter_GeneratedBy = "";
    String strFilter_GeneratedBy_ID = "";
    String strFilter_Status = "";
    String strFilter_StatusID = "";
    /**
     * Date bounds sent as search_from and search_to. The defaults come from DateUtil; the pickers
     * replace them with unpadded year-month-day strings.
     */
    String strFilter_FromDate = "";
    String strFilter_ToDate = "";

    /**
     * Today's date, taken once in initialisation; both date pickers open on it.
     */
    int mYear, mMonth, mDay;
    Calendar calendar;
    /**
     * Origin tag from the extras. A value starting with ActDashboard picks the title by status,
     * hides the status box in the dialog and the add button, and stops the dialog from opening by
     * itself.
     */
    String strFrom = "";
    /**
     * Set by the search reply when the page count is new or has changed. setAdapter reads it to
     * decide whether to rebuild the page chips or keep the existing ones.
     */
    boolean isPaginationRefresh = false;


    /**
     * These views come from act_lead and are bound by ButterKnife.bind in onCreate, after the
     * layout is inflated.
     */
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerViewPagination)
    RecyclerView recyclerViewPagination;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @BindView(R.id.cardViewPagination)
    CardView cardViewPagination;

    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;

    /**
     * Lead adapter created in initialisation over the first arrayListLeads. setAdapter installs
     * new adapters on recyclerView without reassigning this field, while refresh and chip taps
     * call clear on it.
     */
    RVAdapter adapter;
    /**
     * Chip adapter, created anew by setAdapter whenever a reply brings leads.
     */
    RVAdapterPagination adapterPagination;
    /**
     * Employee adapter of the most recently opened employee sheet; that sheet's search box filters
     * through this field.
     */
    RVAdapter_EmployeeList adapter_emp;


    /**
     * One model per page, labelled with a two-digit page number, driving the horizontal chip
     * strip.
     */
    ArrayList<LeadPaginationModel> arrayListPageNo = new ArrayList<>();
    /**
     * Leads currently shown. Each reply replaces this reference with the server's list for the
     * requested page, so only one page is held at a time.
     */
    ArrayList<LeadModel> arrayListLeads = new ArrayList<>();
    /**
     * Cached status and employee lists for the dialog's sheets. While a list is empty, tapping the
     * matching box fetches it first.
     */
    ArrayList<LeadStatusListModel> arrayListStatus = new ArrayList<>();
    ArrayList<EmployeeListModel> arrayListEmployee = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The screen layout is inflated into the base class's llContainerSub before
            // ButterKnife.bind, because binding looks up every @BindView id in the inflated views
            // and fails if they are absent.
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
            // Each time the screen comes to the front, it records LEAD as the selected menu entry
            // in shared preferences.
            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.LEAD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {
        // Reads the status id and origin tag that initialisation, classBody and the dialog later
        // compare with equalsIgnoreCase and startsWith, so both extras are expected whenever this
        // screen is launched.
        bundle = getIntent().getExtras();
        strFilter_StatusID = bundle.getString(Constants.lead_status);
        strFrom = bundle.getString(Constants.ITAG_FROM);
    }

    @Override
    public void setApiData() {
        // Builds the primary-coloured progress dialog and the Retrofit service; only a missing
        // colour resource is caught here.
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
        // Reads strFrom and strFilter_StatusID, so it depends on getIntentData having run first.
        // Besides the title and list set-up, it stores the default search dates that the first
        // search in classBody then sends.
        try {
            showBaseBackButton();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appToolbar.setElevation(0);
            }

            // The status-specific titles apply only when launched from a dashboard: status 0 gives
            // casual, 1 serious, 2 very serious and 3 done leads. Any other id, or any other
            // origin, gives the plain leads title. For example, origin ActDashboard with status 2
            // shows the very serious title.
            if (strFrom.startsWith("ActDashboard")) {
                if (strFilter_StatusID.equalsIgnoreCase("0")) {
                    setBaseTitleText(getString(R.string.casual_leads));
                } else if (strFilter_StatusID.equalsIgnoreCase("1")) {
                    setBaseTitleText(getString(R.string.serious_leads));
                } else if (strFilter_StatusID.equalsIgnoreCase("2")) {
                    setBaseTitleText(getString(R.string.very_serious_leads));
                } else if (strFilter_StatusID.equalsIgnoreCase("3")) {
                    setBaseTitleText(getString(R.string.done_leads));
                } else {
                    setBaseTitleText(getString(R.string.leads));
                }
            } else {
                setBaseTitleText(getString(R.string.leads));
            }

            // The base toolbar's fourth menu slot becomes the filter button that setClickEvents
            // wires up.
            rlMenu4.setVisibility(View.VISIBLE);
            ivMenu4.setImageResource(R.drawable.ic_filter);

            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

            linearLayoutManager = new LinearLayoutManager(ActLeadSearchFilter.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Fixed size and disabled nested scrolling are set the same way on both lists here and
            // on the sheet lists below.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(ActLeadSearchFilter.this, recyclerView);

            recyclerViewPagination.setLayoutManager(new LinearLayoutManager(ActLeadSearchFilter.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewPagination.setHasFixedSize(true);
            recyclerViewPagination.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(ActLeadSearchFilter.this, recyclerViewPagination);

            // An empty adapter is installed up front so the list has an adapter before the first
            // reply; setAdapter later swaps in new ones.
            adapter = new RVAdapter(arrayListLeads);
            recyclerView.setAdapter(adapter);

            // The default range is the last six months. These are the request forms of the dates,
            // while showFilterDialog puts other DateUtil forms into the boxes for display.
            strFilter_FromDate = DateUtil.getDate_Befor6Month_2();
            strFilter_ToDate = DateUtil.getCurrentDate_1();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {
        try {
            // The filter button opens the dialog, which first clears the text and employee
            // filters.
            rlMenu4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        showFilterDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Pull-to-refresh drops the text and employee filters, restores the launch status and
            // starts again from page 1 with TOTAL_PAGES at zero, so the chip strip is rebuilt; the
            // date range is kept. arrayListPageNo and the list of the adapter field are cleared
            // before the request goes out.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Keeps the spinner visible even if the listener is reached while it is not
                    // showing; the search callbacks turn it off.
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }

                    if (NetworkUtils.isInternetAvail()) {
                        strFilter_FullName = "";
                        strFilter_Mobile = "";
                        strFilter_Email = "";
                        strFilter_GeneratedBy = "";
                        strFilter_GeneratedBy_ID = "";
                        strFilter_Status = "";
                        strFilter_StatusID = "" + bundle.getString(Constants.lead_status);
                        TOTAL_PAGES = 0;
                        page = 1;
                        arrayListPageNo.clear();
                        adapter.clear();

                        asyncSearchLeadList();
                    } else {
                        // Without a connection nothing is sent, so the spinner must be stopped
                        // here or it would keep spinning.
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
            // Opens the add-lead screen for a result under REQ_CODE_DETAIL.
            startActivityForResult(new Intent(ActLeadSearchFilter.this, ActAddLead.class), REQ_CODE_DETAIL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void classBody() {
        // Runs the first search with the defaults from initialisation, and fetches the employee
        // and status lists with isOpen false so they only fill the caches and open no sheet; all
        // three requests are in flight together.
        try {
            if (NetworkUtils.isInternetAvail()) {
                asyncSearchLeadList();
                asyncEmployeeList(false, null);
                asyncLeadStatusList(false, null);
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }

            // Screens not reached from a dashboard open the filter dialog one second after start,
            // by which time the lookups may already have filled the caches. From a dashboard, the
            // add button is hidden instead.
            if (!strFrom.startsWith("ActDashboard")) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        showFilterDialog();
                    }
                }, 1000);
            } else {
                fabAdd.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * Posts one search for the current page and filters. The body carries page; the user's type,
     * register id and user id from shared preferences; and every strFilter value, with empty
     * strings for unused filters. The reply updates TOTAL_PAGES, isPaginationRefresh and
     * arrayListLeads and then calls setAdapter. Retrofit delivers the callback on the main thread,
     * so it can touch views directly.
     */
    public void asyncSearchLeadList() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            jsonObject.addProperty("search_fullname", strFilter_FullName);
            jsonObject.addProperty("search_mobile", strFilter_Mobile);
            jsonObject.addProperty("search_emailid", strFilter_Email);
            jsonObject.addProperty("search_gen_by", strFilter_GeneratedBy_ID);
            jsonObject.addProperty("search_status", strFilter_StatusID);
            jsonObject.addProperty("search_from", strFilter_FromDate);
            jsonObject.addProperty("search_to", strFilter_ToDate);


            callApiMethod = apiService.SearchLead("" + WebConfig.OP_VP_SEARCH_LEAD, jsonObject);
            LogUtils.showLogApi("--OP_VP_SEARCH_LEAD--" + "\n" + "?op=" + WebConfig.OP_VP_SEARCH_LEAD + "\n" + "&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<LeadResposne>() {
                @Override
                public void onResponse(Call<LeadResposne> call, Response<LeadResposne> response) {
                    try {
                        // The progress and refresh spinners are cleared first, so they stop
                        // whichever branch follows.
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        LeadResposne leadResposne = response.body();

                        // No body means an unsuccessful or unreadable reply. The error text is
                        // logged, a snackbar appears only when an error body exists, and
                        // setAdapter is not called, so the list and page state stay as they were.
                        if (leadResposne == null) {
                            LogUtils.showLogTAG("--asyncSearchLeadList--null response--" + "==Something Wrong=");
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
                            LogUtils.showLogResponce("==**==Success==**==" + "asyncSearchLeadList" + "==> ", new Gson().toJson(response.body()));


                            // Only the first element of the response array is read; an empty or
                            // missing array changes nothing before setAdapter redraws the current
                            // list.
                            if (leadResposne != null) {
                                if (leadResposne.response != null && leadResposne.response.size() > 0) {
                                    if (leadResposne.response.get(0).status) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        llNoData.setVisibility(View.GONE);

                                        // Page bookkeeping: with TOTAL_PAGES at zero, the reply's
                                        // count is taken and the chips are rebuilt; an equal count
                                        // keeps the chips; a different count replaces it and
                                        // rebuilds. For example, a first search reporting 5 builds
                                        // five chips; tapping chip 3 returns 5 again and keeps
                                        // them; Apply resets TOTAL_PAGES to zero, so a reply of 2
                                        // rebuilds two chips.
                                        if (leadResposne.response.get(0).totalpage != 0) {
                                            if (TOTAL_PAGES == 0) {
                                                isPaginationRefresh = true;
                                                TOTAL_PAGES = leadResposne.response.get(0).totalpage;
                                            } else {
                                                if (TOTAL_PAGES == leadResposne.response.get(0).totalpage) {
                                                    isPaginationRefresh = false;
                                                } else {
                                                    isPaginationRefresh = true;
                                                    TOTAL_PAGES = leadResposne.response.get(0).totalpage;
                                                }
                                            }

                                            LogUtils.showLogTAG(TAG + "==isPaginationRefresh==" + isPaginationRefresh);

                                            // The server's list for this page replaces the shown
                                            // one rather than being appended. An empty or missing
                                            // list leaves an empty one, which setAdapter turns
                                            // into the no-data view.
                                            if (leadResposne.response.get(0).leadList != null && leadResposne.response.get(0).leadList.size() > 0) {
                                                arrayListLeads = new ArrayList<>();
                                                arrayListLeads = leadResposne.response.get(0).leadList;
                                            } else {
                                                arrayListLeads = new ArrayList<>();
                                            }
                                        } else {
                                            // Success with a page count of zero means no results:
                                            // the list is emptied and any server message is
                                            // toasted. isPaginationRefresh keeps its previous
                                            // value, which setAdapter does not read when the list
                                            // is empty.
                                            TOTAL_PAGES = 0;
                                            arrayListLeads = new ArrayList<>();
                                            if (NotNullUtils.isValueNotNull(leadResposne.response.get(0).message)) {
                                                ToastUtils.showToastLong(leadResposne.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        // A failed status hides the list and shows the no-data
                                        // view at once, and the server message, if any, is
                                        // toasted.
                                        TOTAL_PAGES = 0;
                                        arrayListLeads = new ArrayList<>();
                                        recyclerView.setVisibility(View.GONE);
                                        llNoData.setVisibility(View.VISIBLE);
                                        if (NotNullUtils.isValueNotNull(leadResposne.response.get(0).message)) {
                                            ToastUtils.showToastLong(leadResposne.response.get(0).message);
                                        }
                                    }
                                }
                            }
                            // Reached for every reply with a body, including one whose response
                            // array is empty; in that case the previous leads are drawn again.
                            setAdapter();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeadResposne> call, Throwable t) {
                    // On a network or parsing failure, only the progress and refresh spinners are
                    // cleared; filters, page and list are left as they were.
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
     * Draws the current arrayListLeads and, when isPaginationRefresh is set, rebuilds the chip
     * list from TOTAL_PAGES. The lead and chip adapters are both created anew on each call, bound
     * to the lists as they stand.
     */
    void setAdapter() {
        try {
            LogUtils.showLogTAG(TAG + "==arrayListLeads.size()==" + arrayListLeads.size());
            if (arrayListLeads != null && arrayListLeads.size() > 0) {

                // Chip labels are zero-padded below 10, so TOTAL_PAGES of 12 yields 01 through 09,
                // then 10, 11 and 12. A count of zero hides the strip instead.
                if (isPaginationRefresh) {
                    arrayListPageNo.clear();
                    arrayListPageNo = new ArrayList<>();
                    if (TOTAL_PAGES > 0) {
                        cardViewPagination.setVisibility(View.VISIBLE);
                        for (int i = 1; i <= TOTAL_PAGES; i++) {
                            if (i < 10) {
                                arrayListPageNo.add(new LeadPaginationModel("0" + i));
                            } else {
                                arrayListPageNo.add(new LeadPaginationModel("" + i));
                            }
                        }
                    } else {
                        arrayListPageNo.clear();
                        arrayListPageNo = new ArrayList<>();
                        cardViewPagination.setVisibility(View.GONE);
                    }
                    // After a rebuild, chip 1 is marked selected only when page is 1; on any other
                    // page, no chip is marked here.
                    if (page == 1) {
                        if (arrayListPageNo != null && arrayListPageNo.size() > 0) {
                            for (int i = 0; i < arrayListPageNo.size(); i++) {
                                arrayListPageNo.get(i).isSelect = false;
                            }
                            arrayListPageNo.get(0).isSelect = true;
                        }
                    }
                } else {
                    // When the chips are not rebuilt, the existing chip adapter is redrawn so the
                    // selection set by a tap shows.
                    adapterPagination.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);

                // This local shadows the adapter field, so the field keeps pointing at the adapter
                // from initialisation.
                RVAdapter adapter = new RVAdapter(arrayListLeads);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // The chip adapter is rebuilt over arrayListPageNo every time, which keeps it
                // pointing at the list that a rebuild replaced.
                adapterPagination = new RVAdapterPagination(arrayListPageNo);
                recyclerViewPagination.setAdapter(adapterPagination);
                adapter.notifyDataSetChanged();

            } else {
                // An empty list, from no results or a failed status, hides both the strip and the
                // list and shows the no-data view.
                cardViewPagination.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before showing, this clears the text, employee and status filters (status to "", or to the
     * launch value when opened from a dashboard, whose dialog hides the status box) and resets
     * the dates to the last six months. Closing with the X keeps these cleared values without
     * searching; only Reset and Apply search.
     */
    public void showFilterDialog() {
        try {

            strFilter_FullName = "";
            strFilter_Mobile = "";
            strFilter_Email = "";
            strFilter_GeneratedBy = "";
            strFilter_GeneratedBy_ID = "";
            strFilter_Status = "";
            strFilter_StatusID = strFrom.startsWith("ActDashboard") ? "" + bundle.getString(Constants.lead_status) : "";

            // A new dialog is built on every call, so the boxes start empty apart from the dates;
            // nothing typed in an earlier dialog is carried over.
            Dialog dialog = new Dialog(ActLeadSearchFilter.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.popup_filter_lead);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not cancelable, so back and taps outside do nothing; the dialog closes only through
            // the X, Reset, or an Apply with valid dates.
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
            BoldTextView tvReset = dialog.findViewById(R.id.tvReset);

            // Each date is set twice: the box gets the display form and the filter field the
            // request form of the same default, so the two stay in step until a picker changes
            // both.
            edtFromDate.setText(DateUtil.getDate_Befor6Month());
            strFilter_FromDate = DateUtil.getDate_Befor6Month_2();
            edtToDate.setText(DateUtil.getCurrentDate());
            strFilter_ToDate = DateUtil.getCurrentDate_1();

            // From a dashboard, the status box is hidden because the launch status stays as the
            // filter; elsewhere the user picks it.
            if (strFrom.startsWith("ActDashboard")) {
                edtStatus.setVisibility(View.GONE);
            } else {
                edtStatus.setVisibility(View.VISIBLE);
            }

            ivCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Employee box: with the list cached, the sheet opens at once. Otherwise the list is
            // fetched with isOpen true so the sheet opens when it arrives; offline, only a
            // snackbar is shown.
            edtGenBy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayListEmployee != null && arrayListEmployee.size() > 0) {
                        openSelectEmployeeListBottomSheet(edtGenBy);
                    } else {
                        if (NetworkUtils.isInternetAvail()) {
                            asyncEmployeeList(true, edtGenBy);
                        } else {
                            SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                        }
                    }
                }
            });

            // The status box follows the same cache-or-fetch path, using the status list and its
            // own sheet.
            edtStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayListStatus != null && arrayListStatus.size() > 0) {
                        openSelectLeadStatusBottomSheet(edtStatus);
                    } else {
                        if (NetworkUtils.isInternetAvail()) {
                            asyncLeadStatusList(true, edtStatus);
                        } else {
                            SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                        }
                    }
                }
            });

            // Each picker writes both its filter field and its box as soon as a date is set,
            // before Apply is pressed.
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

            // Reset closes the dialog, restores the filters to the launch state (status from
            // extras, last six months) and searches straight away from page 1, with the page strip
            // rebuilt. The shown list is emptied until the reply arrives.
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    strFilter_FullName = "";
                    strFilter_Mobile = "";
                    strFilter_Email = "";
                    strFilter_GeneratedBy = "";
                    strFilter_GeneratedBy_ID = "";
                    strFilter_Status = "";
                    // The status comes back from the launch extras rather than from the dashboard
                    // check made when the dialog opened, so Reset restores the launch status
                    // whatever the origin.
                    strFilter_StatusID = "" + bundle.getString(Constants.lead_status);
                    edtFromDate.setText(DateUtil.getDate_Befor6Month());
                    strFilter_FromDate = DateUtil.getDate_Befor6Month_2();
                    edtToDate.setText(DateUtil.getCurrentDate());
                    strFilter_ToDate = DateUtil.getCurrentDate_1();
                    // The shown list is emptied in place and redrawn through whichever adapter
                    // recyclerView currently holds.
                    arrayListLeads.clear();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    page = 1;
                    TOTAL_PAGES = 0;

                    if (NetworkUtils.isInternetAvail()) {
                        asyncSearchLeadList();
                    } else {
                        SnackbarUtils.showSnackBarWithAction(recyclerView, getResources().getString(R.string.strNetError));
                    }
                }
            });

            tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the three text boxes are read here; the employee, status and dates were
                    // already stored by the sheets and pickers when chosen.
                    strFilter_FullName = edtFullName.getText().toString().trim();
                    strFilter_Mobile = edtMobileNumber.getText().toString().trim();
                    strFilter_Email = edtEmail.getText().toString().trim();

                    // The check and search run 280 ms later on the main thread, after the filter
                    // values are logged.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            LogUtils.showLog(TAG + "==strFilter_FullName==" + strFilter_FullName);
                            LogUtils.showLog(TAG + "==strFilter_Mobile==" + strFilter_Mobile);
                            LogUtils.showLog(TAG + "==strFilter_Email==" + strFilter_Email);
                            LogUtils.showLog(TAG + "==strFilter_GeneratedBy==" + strFilter_GeneratedBy);
                            LogUtils.showLog(TAG + "==strFilter_GeneratedBy_ID==" + strFilter_GeneratedBy_ID);
                            LogUtils.showLog(TAG + "==strFilter_Status==" + strFilter_Status);
                            LogUtils.showLog(TAG + "==strFilter_StatusID==" + strFilter_StatusID);
                            LogUtils.showLog(TAG + "==strFilter_FromDate==" + strFilter_FromDate);
                            LogUtils.showLog(TAG + "==strFilter_ToDate==" + strFilter_ToDate);

                            // Searches from page 1, with the page strip rebuilt, and closes only if
                            // DateUtil accepts the from/to pair. Otherwise a toast is shown and the
                            // dialog stays open for correction.
                            if (DateUtil.isFromDateValidThanToDate(strFilter_FromDate, strFilter_ToDate)) {
                                dialog.dismiss();
                                page = 1;
                                TOTAL_PAGES = 0;
                                if (NetworkUtils.isInternetAvail()) {
                                    asyncSearchLeadList();
                                } else {
                                    SnackbarUtils.showSnackBarWithAction(recyclerView, getResources().getString(R.string.strNetError));
                                }
                            } else {
                                ToastUtils.showToastLong("Please select valid date.");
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
     * The picker always starts at today, not at the date chosen before. monthOfYear is 0-based, so
     * March (2) is stored as 3. There is no zero padding, so the 5th of March becomes year-3-5,
     * while the box gets the d-M-y text that DateUtil reformats from dd-MM-yyyy.
     */
    void openFromDatePicker(SemiBoldEditText edtFromDate) {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(ActLeadSearchFilter.this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            strFilter_FromDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String strSelectedDate = (dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            edtFromDate.setText(DateUtil.getddMMMMyyyyWithoutTime(strSelectedDate));
                        }
                    }, mYear, mMonth, mDay);

            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openFromDatePicker but writes strFilter_ToDate; it too opens on today rather than on
     * the date already chosen.
     */
    void openToDatePicker(SemiBoldEditText edtToDate) {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(ActLeadSearchFilter.this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            strFilter_ToDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String strSelectedDate = (dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            edtToDate.setText(DateUtil.getddMMMMyyyyWithoutTime(strSelectedDate));
                        }
                    }, mYear, mMonth, mDay);

            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the status choices with just the user's identity. A non-empty list replaces
     * arrayListStatus and, when isOpen is true, opens the status sheet on edtStatus. An empty list
     * or a failed status leaves the cache empty and shows the server message. The isOpen parameter
     * shadows the field of the same name.
     */
    public void asyncLeadStatusList(boolean isOpen, SemiBoldEditText edtStatus) {
        try {
            if (pDialog != null) {
                pDialog.show();
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));


            callApiMethod = apiService.LeadStatusList("" + WebConfig.OP_VP_GET_LEAD_STATUS_LIST, jsonObject);
            LogUtils.showLogApi("--OP_VP_GET_LEAD_STATUS_LIST--" + "\n" + "?op=" + WebConfig.OP_VP_GET_LEAD_STATUS_LIST + "\n" + "&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<LeadStatusListResposne>() {
                @Override
                public void onResponse(Call<LeadStatusListResposne> call, Response<LeadStatusListResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        LeadStatusListResposne leadStatusListResposne = response.body();

                        // A missing body leaves the cache as it was and opens no sheet.
                        if (leadStatusListResposne == null) {
                            LogUtils.showLogTAG("--asyncLeadStatusList--null response--" + "==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncLeadStatusList---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==" + "asyncLeadStatusList" + "==> ", new Gson().toJson(response.body()));


                            if (leadStatusListResposne != null) {
                                if (leadStatusListResposne.response != null && leadStatusListResposne.response.size() > 0) {
                                    if (leadStatusListResposne.response.get(0).status) {
                                        if (leadStatusListResposne.response.get(0).leadStatusList != null && leadStatusListResposne.response.get(0).leadStatusList.size() > 0) {
                                            arrayListStatus = new ArrayList<>();
                                            arrayListStatus = leadStatusListResposne.response.get(0).leadStatusList;

                                            if (isOpen) {
                                                openSelectLeadStatusBottomSheet(edtStatus);
                                            }
                                        } else {
                                            arrayListStatus = new ArrayList<>();
                                            if (NotNullUtils.isValueNotNull(leadStatusListResposne.response.get(0).message)) {
                                                SnackbarUtils.showSnackBarWithAction(recyclerView, leadStatusListResposne.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        arrayListStatus = new ArrayList<>();
                                        if (NotNullUtils.isValueNotNull(leadStatusListResposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, leadStatusListResposne.response.get(0).message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeadStatusListResposne> call, Throwable t) {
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
     * Shows the cached statuses in the shared recycler sheet layout with its submit button hidden,
     * because choosing happens by tapping a status label, which stores the choice and dismisses
     * the sheet.
     */
    void openSelectLeadStatusBottomSheet(SemiBoldEditText edtStatus) {
        try {

            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_with_recycler_view, null, false);

            ImageView ivCloseBottomSheet = view.findViewById(R.id.ivCloseBottomSheet);
            BoldTextView tvSubmit = view.findViewById(R.id.tvSubmit);
            tvSubmit.setVisibility(View.GONE);

            RecyclerView recyclerViewBottomsheet = view.findViewById(R.id.recyclerViewBottomsheet);
            recyclerViewBottomsheet.setLayoutManager(new LinearLayoutManager(ActLeadSearchFilter.this, LinearLayoutManager.VERTICAL, false));
            recyclerViewBottomsheet.setHasFixedSize(true);
            recyclerViewBottomsheet.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(ActLeadSearchFilter.this, recyclerViewBottomsheet);


            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(ActLeadSearchFilter.this, R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(view);
            // Cancelable, so back or a tap outside closes the sheet without changing the status.
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();


            // The adapter is given the dialog and the box so that a row tap can write the choice
            // and close the sheet itself.
            RVAdapter_LeadList rvAdapter_leadList = new RVAdapter_LeadList(arrayListStatus, mBottomSheetDialog, edtStatus);
            recyclerViewBottomsheet.setAdapter(rvAdapter_leadList);
            rvAdapter_leadList.notifyDataSetChanged();

            ivCloseBottomSheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBottomSheetDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the status choices. Each model is one row of up to five labels, each with its own name
     * and id. A tap copies that pair into strFilter_StatusID and strFilter_Status, shows the name
     * in the box and dismisses the sheet.
     */
    public class RVAdapter_LeadList extends RecyclerView.Adapter<RVAdapter_LeadList.VersionViewHolder> {
        ArrayList<LeadStatusListModel> mArrayList;
        BottomSheetDialog bottomSheetDialog;
        SemiBoldEditText edtStatus;

        public RVAdapter_LeadList(ArrayList<LeadStatusListModel> arrayList, BottomSheetDialog bottomSheetDialog, SemiBoldEditText edtStatus) {
            this.mArrayList = arrayList;
            this.bottomSheetDialog = bottomSheetDialog;
            this.edtStatus = edtStatus;
        }

        @Override
        public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_lead_filte_satus_list_item, viewGroup, false);
            return new VersionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(VersionViewHolder holder, int position) {
            try {
                final LeadStatusListModel model = mArrayList.get(position);
                // An absent name leaves its label with whatever text the layout gives it, and its
                // click still stores the matching id.
                if (NotNullUtils.isValueNotNull(model.status1_name)) {
                    holder.tvStatus1.setText(model.status1_name);
                }
                if (NotNullUtils.isValueNotNull(model.status2_name)) {
                    holder.tvStatus2.setText(model.status2_name);
                }
                if (NotNullUtils.isValueNotNull(model.status3_name)) {
                    holder.tvStatus3.setText(model.status3_name);
                }
                if (NotNullUtils.isValueNotNull(model.status4_name)) {
                    holder.tvStatus4.setText(model.status4_name);
                }
                if (NotNullUtils.isValueNotNull(model.status5_name)) {
                    holder.tvStatus5.setText(model.status5_name);
                }


                holder.tvStatus1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_StatusID = model.status1_id;
                        strFilter_Status = model.status1_name;
                        edtStatus.setText(strFilter_Status);
                        bottomSheetDialog.dismiss();
                    }
                });
                holder.tvStatus2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_StatusID = model.status2_id;
                        strFilter_Status = model.status2_name;
                        edtStatus.setText(strFilter_Status);
                        bottomSheetDialog.dismiss();
                    }
                });
                holder.tvStatus3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_StatusID = model.status3_id;
                        strFilter_Status = model.status3_name;
                        edtStatus.setText(strFilter_Status);
                        bottomSheetDialog.dismiss();
                    }
                });
                holder.tvStatus4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_StatusID = model.status4_id;
                        strFilter_Status = model.status4_name;
                        edtStatus.setText(strFilter_Status);
                        bottomSheetDialog.dismiss();
                    }
                });
                holder.tvStatus5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_StatusID = model.status5_id;
                        strFilter_Status = model.status5_name;
                        edtStatus.setText(strFilter_Status);
                        bottomSheetDialog.dismiss();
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

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Returning the position as the view type gives every row its own type, so a holder is
         * never reused for a different position.
         */
        @Override
        public int getItemViewType(int i) {
            return i;
        }

        /**
         * Row views of the status-choice layout, filled by ButterKnife.bind in the constructor.
         */
        class VersionViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvStatus1)
            SemiBoldTextView tvStatus1;
            @BindView(R.id.tvStatus2)
            SemiBoldTextView tvStatus2;
            @BindView(R.id.tvStatus3)
            SemiBoldTextView tvStatus3;
            @BindView(R.id.tvStatus4)
            SemiBoldTextView tvStatus4;
            @BindView(R.id.tvStatus5)
            SemiBoldTextView tvStatus5;


            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Same flow as asyncLeadStatusList, applied to the employee list: an identity-only body, the
     * cache replaced on a non-empty list, the sheet opened on edtGenBy only when isOpen is true,
     * and a snackbar with the server message otherwise.
     */
    public void asyncEmployeeList(boolean isOpen, SemiBoldEditText edtGenBy) {
        try {
            if (pDialog != null) {
                pDialog.show();
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));


            callApiMethod = apiService.EmployeeList("" + WebConfig.OP_VP_GET_EMPLOYEE_LIST, jsonObject);
            LogUtils.showLogApi("--OP_VP_GET_EMPLOYEE_LIST--" + "\n" + "?op=" + WebConfig.OP_VP_GET_EMPLOYEE_LIST + "\n" + "&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<EmployeeListResposne>() {
                @Override
                public void onResponse(Call<EmployeeListResposne> call, Response<EmployeeListResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        EmployeeListResposne employeeListResposne = response.body();

                        if (employeeListResposne == null) {
                            LogUtils.showLogTAG("--asyncEmployeeList--null response--" + "==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncEmployeeList---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==" + "asyncEmployeeList" + "==> ", new Gson().toJson(response.body()));


                            if (employeeListResposne != null) {
                                if (employeeListResposne.response != null && employeeListResposne.response.size() > 0) {
                                    if (employeeListResposne.response.get(0).status) {
                                        if (employeeListResposne.response.get(0).employeeList != null && employeeListResposne.response.get(0).employeeList.size() > 0) {
                                            arrayListEmployee = new ArrayList<>();
                                            arrayListEmployee = employeeListResposne.response.get(0).employeeList;
                                            if (isOpen) {
                                                openSelectEmployeeListBottomSheet(edtGenBy);
                                            }
                                        } else {
                                            arrayListEmployee = new ArrayList<>();
                                            if (NotNullUtils.isValueNotNull(employeeListResposne.response.get(0).message)) {
                                                SnackbarUtils.showSnackBarWithAction(recyclerView, employeeListResposne.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        arrayListEmployee = new ArrayList<>();
                                        if (NotNullUtils.isValueNotNull(employeeListResposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, employeeListResposne.response.get(0).message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<EmployeeListResposne> call, Throwable t) {
                    // Failure only dismisses the progress dialog; the cache stays as it was.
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
     * Shows the cached employees in the searchable sheet layout. Typing in its search box filters
     * the list by name through adapter_emp, and a row tap stores the employee and closes the
     * sheet.
     */
    void openSelectEmployeeListBottomSheet(SemiBoldEditText edtGenBy) {
        try {

            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_with_recycler_view_with_search, null, false);

            ImageView ivCloseBottomSheet = view.findViewById(R.id.ivCloseBottomSheet);
            BoldTextView tvSubmit = view.findViewById(R.id.tvSubmit);
            tvSubmit.setVisibility(View.GONE);

            RecyclerView recyclerViewBottomsheet = view.findViewById(R.id.recyclerViewBottomsheet);
            recyclerViewBottomsheet.setLayoutManager(new LinearLayoutManager(ActLeadSearchFilter.this, LinearLayoutManager.VERTICAL, false));
            recyclerViewBottomsheet.setHasFixedSize(true);
            recyclerViewBottomsheet.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(ActLeadSearchFilter.this, recyclerViewBottomsheet);

            RegEditText edtSearch = view.findViewById(R.id.edtSearch);
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                }

                @Override
                public void onTextChanged(final CharSequence cs, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(final Editable arg0) {
                    try {
                        // Filtering goes through the adapter's Filter, which works off the main
                        // thread and redraws when publishResults runs. The sheet's adapter is
                        // assigned below, before the box can be typed into.
                        adapter_emp.getFilter().filter(arg0.toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(ActLeadSearchFilter.this, R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();


            // This assignment is what the search listener above filters through; opening another
            // sheet reassigns it.
            adapter_emp = new RVAdapter_EmployeeList(arrayListEmployee, mBottomSheetDialog, edtGenBy);
            recyclerViewBottomsheet.setAdapter(adapter_emp);
            adapter_emp.notifyDataSetChanged();

            ivCloseBottomSheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBottomSheetDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mArrayList holds every employee and mArrayListFiltered the rows shown. Both start as the
     * same list, and filtering only swaps mArrayListFiltered.
     */
    public class RVAdapter_EmployeeList extends RecyclerView.Adapter<RVAdapter_EmployeeList.VersionViewHolder> implements Filterable {
        ArrayList<EmployeeListModel> mArrayList;
        BottomSheetDialog bottomSheetDialog;
        SemiBoldEditText edtGenBy;
        ArrayList<EmployeeListModel> mArrayListFiltered;


        public RVAdapter_EmployeeList(ArrayList<EmployeeListModel> arrayList, BottomSheetDialog bottomSheetDialog, SemiBoldEditText edtGenBy) {
            this.mArrayList = arrayList;
            mArrayListFiltered = arrayList;
            this.bottomSheetDialog = bottomSheetDialog;
            this.edtGenBy = edtGenBy;
        }

        @Override
        public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_lead_filte_employee_list_item, viewGroup, false);
            return new VersionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(VersionViewHolder holder, int position) {
            try {
                // Rows come from the filtered list, so a position refers to the filtered rows and
                // a tap picks the employee actually shown.
                final EmployeeListModel model = mArrayListFiltered.get(position);
                if (NotNullUtils.isValueNotNull(model.employee_name)) {
                    holder.tvName.setText(model.employee_name);
                }

                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the id is sent to the server, as search_gen_by; the name is kept
                        // for the box.
                        strFilter_GeneratedBy_ID = model.employee_id;
                        strFilter_GeneratedBy = model.employee_name;
                        edtGenBy.setText(strFilter_GeneratedBy);
                        bottomSheetDialog.dismiss();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListFiltered.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        /**
         * Each call returns a new Filter bound to this adapter's lists.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // An empty query restores the full list. Otherwise rows are kept whose
                    // employee_name contains the query, ignoring case; for example "AB" keeps any
                    // name containing "ab". This runs on a worker thread, so the result goes into
                    // a local of the field's name; only publishResults swaps the shown list.
                    ArrayList<EmployeeListModel> mArrayListFiltered;
                    String charString = charSequence.toString();
                    if (charString.isEmpty()) {
                        mArrayListFiltered = mArrayList;
                    } else {
                        ArrayList<EmployeeListModel> filteredList = new ArrayList<>();
                        for (EmployeeListModel row : mArrayList) {
                            if (row.employee_name.toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        mArrayListFiltered = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = mArrayListFiltered;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread, where the shown list is swapped and the whole list
                    // is redrawn.
                    mArrayListFiltered = (ArrayList<EmployeeListModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        class VersionViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvName)
            SemiBoldTextView tvName;

            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Draws one lead per row from the list it is given, holding that same list object. Row taps
     * open the lead's detail screen, and the call icon dials the lead generator's number.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {
        ArrayList<LeadModel> mArrayList;

        public RVAdapter(ArrayList<LeadModel> arrayList) {
            this.mArrayList = arrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_lead_list_item, viewGroup, false);
            return new ViewHolder(v);
        }

        /**
         * Appends to the held list and redraws every row.
         */
        public void addItems(ArrayList<LeadModel> items) {
            mArrayList.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Empties the held list in place, so the caller's ArrayList is emptied too.
         */
        public void clear() {
            mArrayList.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                final LeadModel model = mArrayList.get(position);
                // Missing values fall back to <N/A> for the company, a dash for the serial number
                // and empty text for the rest; assign_to has no fallback and keeps its previous
                // text.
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

                // The initial badge is set only when a contact person exists; otherwise it keeps
                // what the layout provides.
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

                // Status codes map to labels and colours: 0 Casual, 1 Serious and 2 V Serious in
                // orange, 3 Done in green, 4 Close in red. For example, status 3 shows Done in
                // green; any other code leaves the label as the layout has it.
                if (NotNullUtils.isValueNotNull(model.status)) {
                    String strStatus = model.status;
                    if (strStatus.equalsIgnoreCase("0")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                        holder.tvStatus.setText("Casual");
                    } else if (strStatus.equalsIgnoreCase("1")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                        holder.tvStatus.setText("Serious");
                    } else if (strStatus.equalsIgnoreCase("2")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                        holder.tvStatus.setText("V Serious");
                    } else if (strStatus.equalsIgnoreCase("3")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrGreen));
                        holder.tvStatus.setText("Done");
                    } else if (strStatus.equalsIgnoreCase("4")) {
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.clrRed));
                        holder.tvStatus.setText("Close");
                    }
                }

                // The call icon uses gen_by_mobile, the number of whoever generated the lead, not
                // the lead's own mobileno. ACTION_DIAL opens the dialer with the number filled in
                // rather than placing the call.
                holder.ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NotNullUtils.isValueNotNull(model.gen_by_mobile)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + model.gen_by_mobile));
                            startActivity(intent);
                        } else {
                            ToastUtils.showToastLong("We did not find mobile number of this person.");
                        }
                    }
                });

                // Opening the detail passes the lead id, the company name and ActLead as the
                // origin.
                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent(ActLeadSearchFilter.this, ActLeadDetail.class);
                            intent.putExtra(Constants.ITAG_FROM, "ActLead");
                            intent.putExtra(Constants.strLeadId, model.lead_id);
                            intent.putExtra(Constants.strLeadCompanyName, model.company);
                            ActivityUtils.myStartActivity(ActLeadSearchFilter.this, intent);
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

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        /**
         * Row views of row_lead_list_item, filled by ButterKnife.bind in the constructor.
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


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Draws one chip per page and runs the search when an unselected chip is tapped.
     */
    public class RVAdapterPagination extends RecyclerView.Adapter<RVAdapterPagination.ViewHolder> {
        ArrayList<LeadPaginationModel> mArrayList;

        public RVAdapterPagination(ArrayList<LeadPaginationModel> arrayList) {
            this.mArrayList = arrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_lead_list_pagination_item, viewGroup, false);
            return new ViewHolder(v);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                final LeadPaginationModel model = mArrayList.get(position);
                if (NotNullUtils.isValueNotNull(model.page)) {
                    holder.tvPageNo.setText(model.page);
                } else {
                    holder.tvPageNo.setText("<N/A>");
                }

                // The selected chip gets the bordered background and the rest get the plain one.
                if (model.isSelect) {
                    holder.rlMain.setBackgroundResource(R.drawable.pd_rect_25rd_border_ripple);
                } else {
                    holder.rlMain.setBackgroundResource(R.drawable.pd_10_tr_rect_25rd_ripple);
                }

                // Tapping the chip that is already selected only schedules a redraw. Tapping
                // another marks it selected and clears the rest, parses its label into page, calls
                // clear on the adapter field and starts the search; the strip is redrawn 200 ms
                // later so the new selection shows.
                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (!mArrayList.get(position).isSelect) {
                                for (int i = 0; i < mArrayList.size(); i++) {
                                    if (i == position) {
                                        mArrayList.get(i).isSelect = true;
                                        // parseInt accepts the zero-padded labels, so chip 03 sets
                                        // page to 3.
                                        page = Integer.parseInt(mArrayList.get(i).page);
                                        adapter.clear();
                                        asyncSearchLeadList();
                                    } else {
                                        mArrayList.get(i).isSelect = false;
                                    }
                                }
                            }
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    adapterPagination.notifyDataSetChanged();
                                }
                            }, 200);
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

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * As in the other adapters, each position has its own view type, so the position captured
         * in a chip's listener stays that chip's.
         */
        @Override
        public int getItemViewType(int i) {
            return i;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rlMain)
            RelativeLayout rlMain;
            @BindView(R.id.tvPageNo)
            BoldTextView tvPageNo;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back finishes the screen through ActivityUtils.myFinishActivity in place of the
            // default back handling.
            ActivityUtils.myFinishActivity(ActLeadSearchFilter.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
