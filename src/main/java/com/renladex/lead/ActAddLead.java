/*
 * Screen for entering a new lead that loads two server lists, lets the user pick services and a
 * source from bottom sheets, and posts the form. classBody starts asyncGetSourceList and
 * asyncServiceList, whose callbacks replace arrayListSource and arrayListServices, and each sheet
 * reads whichever list is current when it opens. The services sheet flips isSelect on the shared
 * ServicesModel objects, and its Submit copies the flagged ones into arrayListSelectedService for
 * the main list. submitClick reads the fields, Validation checks three of them and joins the
 * selected ids, and asyncAddLead sends everything, finishing the activity when the server reports
 * success.
 */
package com.renladex.lead;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.RetrofitClient;
import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.AnimUtils;
import com.utils.DateUtil;
import com.utils.LogUtils;
import com.utils.NetworkSignalStrengthUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;
import com.utils.ViewUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.SemiBoldEditText;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.lead.model.AssignedToModel;
import com.renladex.lead.model.SelectedServicesModel;
import com.renladex.lead.model.ServicesModel;
import com.renladex.lead.model.SourceListModel;
import com.renladex.lead.response.CommonResposne;
import com.renladex.lead.response.ServicesResposne;
import com.renladex.lead.response.SourceListResposne;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The requests started from classBody need apiService and pDialog from setApiData and the views
 * bound in onCreate. If any of them is still null, the resulting exception is only printed by the
 * surrounding catch.
 */
public class ActAddLead extends ActBase {

    /**
     * Main-screen list of chosen services, also used as the anchor for most network and server
     * snackbars.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edtCompany)
    SemiBoldEditText edtCompany;
    @BindView(R.id.edtContactPerson)
    SemiBoldEditText edtContactPerson;
    @BindView(R.id.edtMobileNumber)
    SemiBoldEditText edtMobileNumber;
    @BindView(R.id.edtEmail)
    SemiBoldEditText edtEmail;
    @BindView(R.id.edtAddress)
    SemiBoldEditText edtAddress;
    @BindView(R.id.edtCity)
    SemiBoldEditText edtCity;
    /**
     * The date and time fields open pickers when tapped and show formatted values, while strDate
     * and strTime keep what is sent.
     */
    @BindView(R.id.edtContactDate)
    SemiBoldEditText edtContactDate;
    @BindView(R.id.edtContactTime)
    SemiBoldEditText edtContactTime;
    @BindView(R.id.edtRemarks)
    SemiBoldEditText edtRemarks;
    /**
     * Tapping this field opens the source sheet; strSourceBy keeps the chosen id while this field
     * shows the name.
     */
    @BindView(R.id.edtSourceBy)
    SemiBoldEditText edtSourceBy;
    @BindView(R.id.llSourceByExpCloseDate)
    LinearLayout llSourceByExpCloseDate;
    @BindView(R.id.edtApproxAmount)
    SemiBoldEditText edtApproxAmount;

    String TAG = "==ActAddLead==";
    /**
     * Form values sent by asyncAddLead. The text fields are captured in submitClick. strDate and
     * strTime are seeded in initialisation and replaced by the pickers. strInterestedService is
     * built in Validation, and strSourceBy comes from the source sheet or is fixed in classBody.
     */
    String strCompanyName = "", strContactPersonName = "", strMobileNumber = "", strEmail = "", strAddress = "",
            strCity = "", strInterestedService = "", strDate = "", strTime = "", strSourceBy = "",
            strRemarks = "", strApproxAmount = "";
    Calendar calendar;
    /**
     * Picker start values, read once in initialisation. The pickers never update them, so each
     * reopening starts at the screen's opening date and time, not at the last choice.
     */
    int mYear, mMonth, mDay, mHour, mMinute;
    LeadApiService apiService;
    PDialog pDialog;
    /**
     * Holds only the latest request. Each async method overwrites it, so after classBody it refers
     * to the service-list call.
     */
    Call callApiMethod;
    /**
     * Measured once in initialisation and reused by Validation, so the warning on submit reflects
     * the signal when the screen opened.
     */
    int signal_strength = 0;
    /**
     * Replaced as a whole by asyncServiceList's callback. Its items carry the isSelect flags that
     * the services sheet toggles in place.
     */
    ArrayList<ServicesModel> arrayListServices = new ArrayList<>();
    ArrayList<AssignedToModel> arrayListAssignTo = new ArrayList<>();
    /**
     * Rebuilt by the services sheet's Submit and shrunk by taps in the selected list. The ids it
     * holds become strInterestedService.
     */
    ArrayList<SelectedServicesModel> arrayListSelectedService = new ArrayList<>();
    /**
     * Adapter of the main recyclerView, recreated on each services Submit. The selected-list click
     * handler calls notifyDataSetChanged on it.
     */
    RVAdapter_SelectedServices adapter_selectedCategory;
    /**
     * Replaced by asyncGetSourceList's callback. Until that response arrives it is empty, so a
     * source sheet opened earlier shows no rows.
     */
    ArrayList<SourceListModel> arrayListSource = new ArrayList<>();

    /**
     * Reads nothing; the screen takes no extras.
     */
    @Override
    public void getIntentData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout goes into llContainerSub from the base class and must be inflated before
            // ButterKnife.bind, or the @BindView ids would not be found. Any exception here is
            // only printed.
            ViewGroup.inflate(this, R.layout.act_add_lead, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {

    }

    @Override
    public void setApiData() {
        try {

            // Shared by all three requests: each one shows it before enqueueing and dismisses it
            // in its callback.
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));

            // Every async method calls this service. Before this line runs apiService is null, and
            // a request would throw into its own catch.
            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initialisation() {
        try {
            setBaseTitleText(getString(R.string.add_lead));
            showBaseBackButton();

            // Snapshot of the current moment that seeds both pickers.
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinute = calendar.get(Calendar.MINUTE);

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerView);

            // The fields start with the current date and time, so a lead can be submitted without
            // opening either picker.
            strDate = DateUtil.getCurrentDate();
            edtContactDate.setText(strDate);

            strTime = DateUtil.getAMPMTime(DateUtil.getCurrentTime());
            edtContactTime.setText(strTime);

            signal_strength = NetworkSignalStrengthUtils.getNetworkSignalStrength();
            LogUtils.showLogResponce(TAG, "==Network Strength==" + signal_strength);

            // A weak signal only raises a warning; the screen still loads.
            if (signal_strength < Config.networkSignalLimitation) {
                ToastUtils.showToastLong(getString(R.string.oops_your_network_signal_is_quite_low_it_might_generate_issue_while_performing_task));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void classBody() {
        try {

            // Only user types "1" and "2" get llSourceByExpCloseDate shown and choose a source.
            // Every other type has strSourceBy fixed at "7" and that layout hidden.
            if (App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("1") ||
                    App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("2")) {
                llSourceByExpCloseDate.setVisibility(View.VISIBLE);
            } else {
                strSourceBy = "7";
                llSourceByExpCloseDate.setVisibility(View.GONE);
            }

            // Both lists load only when the device is online. Offline they stay empty, and this
            // method does not retry.
            if (NetworkUtils.isInternetAvail()) {
                asyncGetSourceList();
                asyncServiceList();
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the multi-choice services sheet over the current arrayListServices.
     */
    @OnClick(R.id.tvServiceSelection)
    void serviceSelection() {
        try {
            openSelectServicesBottomSheet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.edtSourceBy)
    void sourceByClick() {
        try {
            openSelectSourceNameBottomSheet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every field is read trimmed, so input made only of spaces counts as empty in Validation.
     */
    @OnClick(R.id.btnSubmit)
    void submitClick() {
        try {
            ViewUtils.hideSoftKeyboardMy(ActAddLead.this);

            strCompanyName = edtCompany.getText().toString().trim();
            strContactPersonName = edtContactPerson.getText().toString().trim();
            strMobileNumber = edtMobileNumber.getText().toString().trim();
            strEmail = edtEmail.getText().toString().trim();
            strAddress = edtAddress.getText().toString().trim();
            strCity = edtCity.getText().toString().trim();
            strRemarks = edtRemarks.getText().toString().trim();
            strApproxAmount = edtApproxAmount.getText().toString().trim();

            // Only three values are checked. The other fields go to the server as typed, empty or
            // not.
            Validation(strContactPersonName, strMobileNumber, strRemarks);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the three values in a fixed order and stops at the first empty one, showing one
     * message and focusing that field. With all three present it builds strInterestedService and
     * sends the lead if the device is online.
     */
    void Validation(String strContactPersonName, String strMobileNumber, String strRemarks) {
        try {

            if (strContactPersonName == null || strContactPersonName.length() == 0) {
                // Validation messages anchor on edtAddress.
                SnackbarUtils.showSnackBarWithAction(edtAddress, getString(R.string.please_enter_contact_person_name));
                edtContactPerson.requestFocus();

            } else if (strMobileNumber == null || strMobileNumber.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtAddress, getString(R.string.please_enter_mobile_number));
                edtMobileNumber.requestFocus();
            } else if (strRemarks == null || strRemarks.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtAddress, getString(R.string.please_enter_remarks));
                edtRemarks.requestFocus();
            } else {

                // Each id is put in front of the text built so far, with a comma after it, so ids
                // 3 then 5 give "5,3,". The result then passes through StringUtils.removeLastChar.
                // With nothing selected the loop adds nothing.
                String temp_service = "";
                for (int i = 0; i < arrayListSelectedService.size(); i++) {
                    temp_service = arrayListSelectedService.get(i).id + "," + temp_service;
                }
                LogUtils.showLogTAG(TAG + "==temp_service==" + temp_service);
                strInterestedService = StringUtils.removeLastChar(temp_service);

                if (NetworkUtils.isInternetAvail()) {

                    // A weak signal only warns; the request is sent anyway.
                    if (signal_strength < Config.networkSignalLimitation) {
                        ToastUtils.showToastLong(getString(R.string.oops_your_network_signal_is_quite_low_it_might_generate_issue_while_performing_task));
                    }

                    asyncAddLead();
                } else {
                    SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a sheet listing arrayListServices with check marks. Taps flip isSelect on those same
     * objects at once, and only Submit copies the flags into arrayListSelectedService. Closing
     * with the X keeps the flipped flags, so they show again next time while the main list stays
     * unchanged.
     */
    void openSelectServicesBottomSheet() {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_with_recycler_view, null, false);
            ImageView ivClose = bottomSheetView.findViewById(R.id.ivCloseBottomSheet);
            BoldTextView tvSubmit = bottomSheetView.findViewById(R.id.tvSubmit);
            RecyclerView rvBottomSheet = bottomSheetView.findViewById(R.id.recyclerViewBottomsheet);

            rvBottomSheet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvBottomSheet.setHasFixedSize(true);
            rvBottomSheet.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, rvBottomSheet);

            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(bottomSheetView);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();

            // The adapter gets the list object that is current at opening. A later
            // asyncServiceList response replaces the field but not the list this sheet shows.
            RVAdapter_Services adapter = new RVAdapter_Services(arrayListServices, mBottomSheetDialog);
            rvBottomSheet.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no services loaded, the previous selection is kept as it was.
                    if (arrayListServices != null && arrayListServices.size() > 0) {
                        // A fresh list each time, so the old selected adapter keeps its old list
                        // and a new adapter must be set below.
                        arrayListSelectedService = new ArrayList<>();
                        for (ServicesModel model : arrayListServices) {
                            if (model.isSelect) {
                                arrayListSelectedService.add(new SelectedServicesModel("" + model.service_id, "" + model.service_name));
                            }
                        }
                    }

                    // The dismiss waits 280 ms while the rest of this handler runs at once, so the
                    // main list is updated before the sheet closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBottomSheetDialog.dismiss();
                        }
                    }, 280);

                    LogUtils.showLogTAG(TAG + "==arrayListSelectedService==" + new Gson().toJson(arrayListSelectedService));

                    // The adapter is replaced rather than notified because
                    // arrayListSelectedService now refers to a new list object.
                    adapter_selectedCategory = new RVAdapter_SelectedServices(arrayListSelectedService);
                    recyclerView.setAdapter(adapter_selectedCategory);
                    adapter_selectedCategory.notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows for the services sheet. It edits the ServicesModel objects it shows, not copies, which
     * is how the choices reach the Submit handler.
     */
    public class RVAdapter_Services extends RecyclerView.Adapter<RVAdapter_Services.VersionViewHolder> {

        ArrayList<ServicesModel> mArrayList;
        BottomSheetDialog bottomSheetDialog;

        public RVAdapter_Services(ArrayList<ServicesModel> arrayList, BottomSheetDialog bottomSheetDialog) {

            this.mArrayList = arrayList;
            this.bottomSheetDialog = bottomSheetDialog;

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so a holder is only reused for the row it was first
         * created for.
         */
        @Override
        public int getItemViewType(int position) {

            return position;
        }

        @Override
        public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_lead_service_list_item, parent, false);
            VersionViewHolder vh = new VersionViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final VersionViewHolder versionViewHolder, final int position) {

            try {
                final ServicesModel model = mArrayList.get(position);

                // A missing name shows as "-".
                if (NotNullUtils.isValueNotNull(model.service_name)) {
                    versionViewHolder.tvName.setText(model.service_name);
                } else {
                    versionViewHolder.tvName.setText("-");
                }

                // The icon is set from the flag on every bind, so a reopened sheet shows the
                // choices already made.
                if (model.isSelect) {
                    versionViewHolder.ivChecked.setImageResource(R.drawable.ic_radio_checked);
                } else {
                    versionViewHolder.ivChecked.setImageResource(R.drawable.ic_radio_unchecked);
                }

                // The listener captures this model and holder. It flips the flag and swaps the
                // icon directly, without notifying the adapter.
                versionViewHolder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.isSelect) {
                            model.isSelect = false;
                            versionViewHolder.ivChecked.setImageResource(R.drawable.ic_radio_unchecked);
                        } else {
                            model.isSelect = true;
                            versionViewHolder.ivChecked.setImageResource(R.drawable.ic_radio_checked);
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

        class VersionViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvName)
            SemiBoldTextView tvName;
            @BindView(R.id.ivChecked)
            ImageView ivChecked;
            @BindView(R.id.rlMain)
            RelativeLayout rlMain;

            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(VersionViewHolder.this, itemView);
            }
        }
    }

    /**
     * Lists the chosen services on the main screen. When the adapter is built, mArrayList is the
     * same object as arrayListSelectedService, so removals from that field show here.
     */
    public class RVAdapter_SelectedServices extends RecyclerView.Adapter<RVAdapter_SelectedServices.VersionViewHolder> {

        ArrayList<SelectedServicesModel> mArrayList;

        public RVAdapter_SelectedServices(ArrayList<SelectedServicesModel> arrayList) {
            this.mArrayList = arrayList;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }

        @Override
        public ActAddLead.RVAdapter_SelectedServices.VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_register_selected_category_list_item, parent, false);
            ActAddLead.RVAdapter_SelectedServices.VersionViewHolder vh = new ActAddLead.RVAdapter_SelectedServices.VersionViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ActAddLead.RVAdapter_SelectedServices.VersionViewHolder versionViewHolder, final int position) {

            try {
                final SelectedServicesModel model = mArrayList.get(position);

                if (NotNullUtils.isValueNotNull(model.service_name)) {
                    versionViewHolder.tvName.setText(model.service_name);
                } else {
                    versionViewHolder.tvName.setText("-");
                }

                // A tap clears isSelect on the first ServicesModel whose service_id matches,
                // ignoring case, so the services sheet shows it unchecked next time. It then
                // removes the entry at the position this row was bound with and redraws the list.
                versionViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (model.id.equalsIgnoreCase(model.id)) {
                            // Deselect the matching service in the full list before removing it here
                            for (int i = 0; i < arrayListServices.size(); i++) {
                                if (model.id.equalsIgnoreCase(arrayListServices.get(i).service_id)) {
                                    arrayListServices.get(i).isSelect = false;
                                    break;
                                }
                            }

                            arrayListSelectedService.remove(position);
                        }

                        // notifyDataSetChanged rebinds every visible row, so each listener then
                        // captures its new position.
                        adapter_selectedCategory.notifyDataSetChanged();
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

        class VersionViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvName)
            SemiBoldTextView tvName;
            @BindView(R.id.llMain)
            LinearLayout llMain;

            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(VersionViewHolder.this, itemView);
            }
        }
    }

    /**
     * Opens at the date read in initialisation, with earlier days blocked. The chosen date is
     * stored in strDate as year-month-day without zero padding, and the field shows it
     * reformatted.
     */
    void openDatePicker() {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // monthOfYear counts from 0, hence the + 1, so a month index of 2 and
                            // a day of 5 end the value as "-3-5".
                            strDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                            // Built as day-month-year only to feed the display formatter; this
                            // value is not sent.
                            final String strDateTemp = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;

                            edtContactDate.setText(DateUtil.getddMMMMyyyyWithoutTime(strDateTemp));
                        }
                    }, mYear, mMonth, mDay);
            // Using the current moment as the minimum forbids past days, while today stays
            // selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens at the hour and minute read in initialisation, on a 12-hour dial because of the false
     * flag. Any time can be chosen.
     */
    void openTimePicker() {
        try {
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.TimePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    // Hour and minute are joined without padding, so 9 and 5 become "9:5" before
                    // DateUtil.getAMPMTime formats them. The formatted result is both stored and
                    // shown.
                    strTime = DateUtil.getAMPMTime(selectedHour + ":" + selectedMinute);

                    edtContactTime.setText(strTime);
                }
            }, mHour, mMinute, false);
            timePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.edtContactDate)
    void dateContactClick() {
        try {
            openDatePicker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.edtContactTime)
    void timeContactClick() {
        try {
            openTimePicker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the lead with the user type and id from preferences, today's date from
     * DateUtil.getCurrentDate_2, and the values captured in submitClick and Validation.
     */
    public void asyncAddLead() {
        try {
            if (pDialog != null)
                pDialog.show();

            // Each argument is prefixed with "" so it is passed as a String, which means a null
            // value would be sent as the text "null".
            callApiMethod = apiService.AddLead("" + WebConfig.OP_VP_ADD_LEAD,
                    "" + App.sharePrefrences.getStringPref(Constants.strUserUType),
                    "" + App.sharePrefrences.getStringPref(Constants.strUserId),
                    "" + DateUtil.getCurrentDate_2(),
                    "" + strCompanyName,
                    "" + strContactPersonName,
                    "" + strMobileNumber,
                    "" + strEmail,
                    "" + strCity,
                    "" + strAddress,
                    "" + strDate,
                    "" + strTime,
                    "" + strRemarks,
                    "" + strApproxAmount,
                    "" + strInterestedService,
                    "" + strSourceBy);

            // The logged query text only mirrors the arguments and plays no part in building the
            // request.
            LogUtils.showLogApi("--OP_VP_ADD_LEAD--" + "\n?op=" + WebConfig.OP_VP_ADD_LEAD
                    + "\n&utype=" + App.sharePrefrences.getStringPref(Constants.strUserUType)
                    + "\n&user_id=" + App.sharePrefrences.getStringPref(Constants.strUserId)
                    + "\n&ldate=" + DateUtil.getCurrentDate_2()
                    + "\n&company=" + strCompanyName
                    + "\n&cperson=" + strContactPersonName
                    + "\n&mobileno=" + strMobileNumber
                    + "\n&emailid=" + strEmail
                    + "\n&city=" + strCity
                    + "\n&address=" + strAddress
                    + "\n&cdate=" + strDate
                    + "\n&ctime=" + strTime
                    + "\n&remarks=" + strRemarks
                    + "\n&approx_amount=" + strApproxAmount
                    + "\n&int_for=" + strInterestedService
                    + "\n&lead_source=" + strSourceBy);

            callApiMethod.enqueue(new Callback<CommonResposne>() {
                @Override
                public void onResponse(Call<CommonResposne> call, Response<CommonResposne> response) {

                    try {
                        if (pDialog != null)
                            pDialog.dismiss();

                        // For an unsuccessful HTTP status Retrofit gives a null body and fills
                        // errorBody. A message is shown in that case only when an error body
                        // exists.
                        CommonResposne resposne = response.body();

                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncAddLead--null response--==Something Wrong=");
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                try {
                                    // string() consumes the error body, so it can be read only
                                    // once.
                                    LogUtils.showLogTAG("--asyncAddLead---error- -/- " + responseBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncAddLead==> ", new Gson().toJson(response.body()));

                            // Only the first element of response is read. An empty or missing list
                            // shows nothing and leaves the form open.
                            if (resposne != null && resposne.response != null && resposne.response.size() > 0) {

                                // On success the activity closes through onBackPressed. On a false
                                // status the form stays open with the server's message, if it has
                                // one.
                                if (resposne.response.get(0).status) {
                                    if (NotNullUtils.isValueNotNull(resposne.response.get(0).message))
                                        SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);

                                    onBackPressed();
                                } else {
                                    if (NotNullUtils.isValueNotNull(resposne.response.get(0).message))
                                        SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommonResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null)
                        pDialog.dismiss();
                    // The lead was not saved; the form stays open to try again.
                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the lead sources with user type, register id and user id in a JSON body, and on a
     * true status replaces arrayListSource. A false status or an empty source list leaves it
     * empty. It shares pDialog and callApiMethod with asyncServiceList, which classBody starts
     * right after it.
     */
    public void asyncGetSourceList() {
        try {
            if (pDialog != null)
                pDialog.show();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            // The operation code comes from WebConfig; everything else travels in the JSON body.
            callApiMethod = apiService.GetSourceList("" + WebConfig.OP_VP_GET_SOURCE_NAME, jsonObject);

            LogUtils.showLogApi("--OP_VP_GET_SOURCE_NAME--" + "\n?op=" + WebConfig.OP_VP_GET_SOURCE_NAME
                    + "\n&body=" + jsonObject);

            callApiMethod.enqueue(new Callback<SourceListResposne>() {
                @Override
                public void onResponse(Call<SourceListResposne> call, Response<SourceListResposne> response) {

                    try {
                        if (pDialog != null)
                            pDialog.dismiss();

                        SourceListResposne resposne = response.body();

                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncGetSourceList--null response--==Something Wrong=");
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncGetSourceList---error- -/- " + responseBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncGetSourceList==> ", new Gson().toJson(response.body()));

                            if (resposne != null && resposne.response != null && resposne.response.size() > 0) {

                                if (resposne.response.get(0).status) {

                                    // The response's own list object is kept, so the source sheet
                                    // shows exactly what the server sent.
                                    if (resposne.response.get(0).sourceList != null && resposne.response.get(0).sourceList.size() > 0) {
                                        arrayListSource = new ArrayList<>();
                                        arrayListSource = resposne.response.get(0).sourceList;
                                    } else {
                                        arrayListSource = new ArrayList<>();
                                    }

                                } else {
                                    arrayListSource = new ArrayList<>();
                                    if (NotNullUtils.isValueNotNull(resposne.response.get(0).message))
                                        SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A network failure only hides the dialog. The source list stays as it was, empty
                // on first load, and no message is shown.
                @Override
                public void onFailure(Call<SourceListResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null)
                        pDialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as asyncGetSourceList, but for services. Every parsed body resets
     * arrayListServices, either to the server's list or to an empty one, so earlier ServicesModel
     * objects and their flags are dropped.
     */
    public void asyncServiceList() {
        try {
            if (pDialog != null)
                pDialog.show();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            callApiMethod = apiService.ServiceList("" + WebConfig.OP_VP_GET_SERVICE_NAME, jsonObject);

            LogUtils.showLogApi("--OP_VP_GET_SERVICE_NAME--" + "\n?op=" + WebConfig.OP_VP_GET_SERVICE_NAME
                    + "\n&body=" + jsonObject.toString());

            callApiMethod.enqueue(new Callback<ServicesResposne>() {
                @Override
                public void onResponse(Call<ServicesResposne> call, Response<ServicesResposne> response) {

                    try {
                        if (pDialog != null)
                            pDialog.dismiss();

                        ServicesResposne resposne = response.body();

                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncServiceList--null response--==Something Wrong=");
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncServiceList---error- -/- " + responseBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncServiceList==> ", new Gson().toJson(response.body()));

                            if (resposne != null && resposne.response != null && resposne.response.size() > 0) {

                                if (resposne.response.get(0).status) {

                                    // When the status is true but the list is empty, the server's
                                    // message is shown too, if it has one.
                                    if (resposne.response.get(0).serviceList != null && resposne.response.get(0).serviceList.size() > 0) {
                                        arrayListServices = new ArrayList<>();
                                        arrayListServices = resposne.response.get(0).serviceList;
                                    } else {
                                        arrayListServices = new ArrayList<>();

                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                        }
                                    }

                                } else {
                                    arrayListServices = new ArrayList<>();
                                    if (NotNullUtils.isValueNotNull(resposne.response.get(0).message))
                                        SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                }
                            } else {
                                arrayListServices = new ArrayList<>();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A network failure leaves arrayListServices unchanged and shows no message.
                @Override
                public void onFailure(Call<ServicesResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null)
                        pDialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-choice rows for the source sheet. A tap closes the sheet at once and stores the
     * chosen item, so no Submit step is needed.
     */
    public class RVAdapter_Source extends RecyclerView.Adapter<RVAdapter_Source.VersionViewHolder> {

        ArrayList<SourceListModel> mArrayList;
        BottomSheetDialog bottomSheetDialog;

        public RVAdapter_Source(ArrayList<SourceListModel> arrayList, BottomSheetDialog bottomSheetDialog) {

            this.mArrayList = arrayList;
            this.bottomSheetDialog = bottomSheetDialog;

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }

        @Override
        public ActAddLead.RVAdapter_Source.VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_assign_to_list_item, parent, false);
            ActAddLead.RVAdapter_Source.VersionViewHolder vh = new ActAddLead.RVAdapter_Source.VersionViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ActAddLead.RVAdapter_Source.VersionViewHolder versionViewHolder, final int position) {

            try {
                final SourceListModel model = mArrayList.get(position);

                if (NotNullUtils.isValueNotNull(model.service_name)) {
                    versionViewHolder.tvName.setText(model.service_name);
                } else {
                    versionViewHolder.tvName.setText("-");
                }

                versionViewHolder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The id goes to strSourceBy for the request and the name to edtSourceBy
                        // for display. Picking again overwrites both.
                        bottomSheetDialog.dismiss();
                        strSourceBy = model.service_id;
                        edtSourceBy.setText(model.service_name);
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

        class VersionViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvName)
            SemiBoldTextView tvName;
            @BindView(R.id.rlMain)
            RelativeLayout rlMain;

            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(VersionViewHolder.this, itemView);
            }
        }
    }

    /**
     * Reuses the services sheet layout with tvSubmit hidden, because a row tap already chooses and
     * closes. It shows arrayListSource as it stands when the sheet opens.
     */
    void openSelectSourceNameBottomSheet() {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_with_recycler_view, null, false);
            ImageView ivClose = bottomSheetView.findViewById(R.id.ivCloseBottomSheet);
            BoldTextView tvSubmit = bottomSheetView.findViewById(R.id.tvSubmit);
            RecyclerView rvBottomSheet = bottomSheetView.findViewById(R.id.recyclerViewBottomsheet);

            tvSubmit.setVisibility(View.GONE);

            rvBottomSheet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvBottomSheet.setHasFixedSize(true);
            rvBottomSheet.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, rvBottomSheet);

            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(bottomSheetView);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();

            RVAdapter_Source adapter_source = new RVAdapter_Source(arrayListSource, mBottomSheetDialog);
            rvBottomSheet.setAdapter(adapter_source);
            adapter_source.notifyDataSetChanged();

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every exit, including a successful save in asyncAddLead, sets RESULT_CANCELED with an empty
     * Intent before finishing. The caller gets the same result code either way.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent();
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
