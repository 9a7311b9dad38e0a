/*
 * Screen for editing an existing lead: it loads the service catalogue and the source list, then
 * the lead record, fills a form from it and sends the edited form back. classBody starts the two
 * list requests side by side, but only the service-list response goes on to asyncLeadInfo, whose
 * response feeds setData, so the lead's services are matched against a catalogue that is already
 * loaded. The chosen services live twice, as isSelect flags on arrayListServices and as chips in
 * arrayListSelectedService, and the two service adapters and the sheet's Submit keep these in
 * step. The submit button reads the form, Validation checks the contact person and mobile, and
 * asyncEditLead posts every field, then sets Config.isLeadEdit and closes the screen on success.
 * apiService and pDialog come from setApiData and must exist before any request starts.
 */
package com.renladex.lead;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.utils.ActivityUtils;
import com.utils.AnimUtils;
import com.utils.DateUtil;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.StringUtils;
import com.utils.ViewUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.SemiBoldEditText;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.lead.model.LeadDetailInfoModel;
import com.renladex.lead.model.SelectedServicesModel;
import com.renladex.lead.model.ServicesModel;
import com.renladex.lead.model.SourceListModel;
import com.renladex.lead.response.CommonResposne;
import com.renladex.lead.response.LeadInfoResposne;
import com.renladex.lead.response.ServicesResposne;
import com.renladex.lead.response.SourceListResposne;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActEditLead extends ActBase
{
    String TAG = "==ActEditLead==";
    /**
     * Holds only the latest request, since each async method overwrites it; while the service and
     * source requests run together it refers to just one of them.
     */
    Call callApiMethod;
    /**
     * Built in setApiData and used by all four request methods, so it must be set before classBody
     * starts the first request.
     */
    LeadApiService apiService;
    /**
     * One progress dialog shared by all four requests. Whichever response or failure arrives first
     * dismisses it, even while another request is still running.
     */
    PDialog pDialog;

    Calendar calendar;
    /**
     * Today's date and time, taken once in initialisation and used only as the pickers' starting
     * values; neither the lead's saved date nor a later pick updates them.
     */
    int mYear, mMonth, mDay;
    int mHour, mMinute;

    /**
     * Shows the selected services as chips and is also the anchor view for most snackbars on this
     * screen.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.edtCompany) SemiBoldEditText edtCompany;
    @BindView(R.id.edtContactPerson) SemiBoldEditText edtContactPerson;
    @BindView(R.id.edtMobileNumber) SemiBoldEditText edtMobileNumber;
    @BindView(R.id.edtEmail) SemiBoldEditText edtEmail;
    @BindView(R.id.edtAddress) SemiBoldEditText edtAddress;
    @BindView(R.id.edtCity) SemiBoldEditText edtCity;
    @BindView(R.id.edtApproxAmount) SemiBoldEditText edtApproxAmount;
    @BindView(R.id.edtContactDate) SemiBoldEditText edtContactDate;
    @BindView(R.id.edtContactTime) SemiBoldEditText edtContactTime;
    @BindView(R.id.edtSourceBy) SemiBoldEditText edtSourceBy;
    @BindView(R.id.edtRemarks) SemiBoldEditText edtRemarks;
    /**
     * Wraps the source-by section; classBody shows it only for utype "1" or "2" and hides it for
     * every other utype.
     */
    @BindView(R.id.llSourceByExpCloseDate) LinearLayout llSourceByExpCloseDate;

    /**
     * Values sent by asyncEditLead. Most are re-read from the form in submitClick; strDate,
     * strTime and strSourceBy are set only by initialisation, setData, the pickers and classBody.
     */
    String strCompanyName = "";
    String strContactPersonName = "";
    String strMobileNumber = "";
    String strEmail = "";
    String strAddress = "";
    String strCity = "";
    String strInterestedService = "";
    String strDate = "";
    String strTime = "";
    String strSourceBy = "";
    String strRemarks = "";
    String strApproxAmount = "";

    /**
     * The lead's detail rows as returned by asyncLeadInfo; setData reads only element 0.
     */
    ArrayList<LeadDetailInfoModel> arrayListInfo = new ArrayList<>();
    /**
     * A new adapter replaces this on every rebind, and chip taps call notifyDataSetChanged on
     * whichever adapter is current.
     */
    RVAdapter_SelectedServices adapter_selectedCategory;
    /**
     * Service catalogue from asyncServiceList. Its ServicesModel isSelect flags are the tick state
     * the services sheet shows and that the sheet's Submit turns into chips.
     */
    ArrayList<ServicesModel> arrayListServices = new ArrayList<>();
    /**
     * The chips on the main screen, whose ids Validation joins for the request. setData and the
     * sheet's Submit rebuild it, and chip taps shrink it.
     */
    ArrayList<SelectedServicesModel> arrayListSelectedService = new ArrayList<>();
    /**
     * Service names split from the lead's int_for. Once setData assigns it, it is a fixed-size
     * Arrays.asList view.
     */
    List<String> arrayListChosenService = new ArrayList<>();
    /**
     * Lead sources from asyncGetSourceList. The source sheet lists them, and setData uses them to
     * turn the lead's source name into an id.
     */
    ArrayList<SourceListModel> arrayListSource = new ArrayList<>();

    String strFrom = "";
    /**
     * strLeadId goes into the lead-info and edit requests, and strLeadCompanyName becomes the
     * title. Both stay empty when their extras are missing.
     */
    String strLeadId = "", strLeadCompanyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            // The layout goes into llContainerSub from ActBase. Binding must come after it, so
            // that every @BindView field finds its view in the inflated layout.
            ViewGroup.inflate(this, R.layout.act_edit_lead, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData()
    {
        try
        {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null)
            {
                // Each extra is copied only when isValueNotNull accepts it; a rejected or missing
                // extra leaves the field at its default "".
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.ITAG_FROM)))
                {
                    strFrom = bundle.getString(Constants.ITAG_FROM);
                    LogUtils.showLog(TAG + " ==strFrom== " + strFrom);
                }

                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strLeadId)))
                {
                    strLeadId = bundle.getString(Constants.strLeadId);
                    LogUtils.showLog(TAG + " ==strLeadId== " + strLeadId);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strLeadCompanyName)))
                {
                    strLeadCompanyName = bundle.getString(Constants.strLeadCompanyName);
                    LogUtils.showLog(TAG + " ==strLeadCompanyName== " + strLeadCompanyName);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setApiData()
    {
        try
        {
            // The dialog is created here, and every request method checks it for null before
            // showing or dismissing it.
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            // The request methods call apiService without a null check, so a request started
            // before this line throws inside its own try and is only logged. Only
            // Resources.NotFoundException is caught here.
            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);
        } catch (Resources.NotFoundException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents()
    {
    }

    @Override
    public void initialisation()
    {
        try
        {
            // Reads strLeadCompanyName, so getIntentData must already have run for the title to
            // show the company.
            setBaseTitleText(strLeadCompanyName);
            showBaseBackButton();
            // One Calendar snapshot supplies all five picker start values, so date and time come
            // from the same moment.
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinute = calendar.get(Calendar.MINUTE);

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // The same list setup is repeated for each bottom-sheet list below.
            AnimUtils.setRecyclerViewAnimation(this, recyclerView);


            // strDate and strTime start as the current date and time. setData replaces them with the
            // lead's own values, and a picker replaces those.
            strDate = DateUtil.getCurrentDate();
            edtContactDate.setText(strDate);

            // The current time passes through the same getAMPMTime that the time picker uses, so
            // the field holds one format whichever source set it.
            strTime = DateUtil.getAMPMTime(DateUtil.getCurrentTime());
            edtContactTime.setText(strTime);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the form, trims every value and validates. A "-" that setData writes for a missing
     * contact person or mobile is sent as it is unless the user changes it.
     */
    @OnClick(R.id.tvButtonSubmit)
    void submitClick()
    {
        try
        {
            // Hides the keyboard first so the snackbars shown by Validation are not covered.
            ViewUtils.hideSoftKeyboardMy(this);

            strCompanyName = edtCompany.getText().toString().trim();
            strContactPersonName = edtContactPerson.getText().toString().trim();
            strMobileNumber = edtMobileNumber.getText().toString().trim();
            strEmail = edtEmail.getText().toString().trim();
            strAddress = edtAddress.getText().toString().trim();
            strCity = edtCity.getText().toString().trim();
            strRemarks = edtRemarks.getText().toString().trim();
            // Removes the Config._RS prefix and the space that setData puts before the amount. For
            // example, Config._RS + " 5000" comes back as "5000", while an amount typed without
            // that prefix is kept as typed.
            strApproxAmount = edtApproxAmount.getText().toString().trim().replace(Config._RS + " ", "");
            // Only the contact person and mobile are checked; every other field goes to the server
            // as read, empty included.
            Validation(strContactPersonName, strMobileNumber);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rejects an empty contact person or mobile by showing a snackbar on edtAddress and focusing
     * the field, then joins the chip ids and sends the edit if the network is up. submitClick
     * trims before calling, so input made only of spaces counts as empty.
     */
    void Validation(String strContactPersonName, String strContactPersonMob)
    {
        try
        {
            if (strContactPersonName == null || strContactPersonName.length() == 0)
            {
                // The snackbar hangs on edtAddress rather than on the field being checked; only
                // focus moves to the empty field.
                SnackbarUtils.showSnackBarWithAction(edtAddress, getString(R.string.please_enter_contact_person_name));
                edtContactPerson.requestFocus();
                return;
            }
            if (strContactPersonMob == null || strContactPersonMob.length() == 0)
            {
                SnackbarUtils.showSnackBarWithAction(edtAddress, getString(R.string.please_enter_mobile_number));
                edtMobileNumber.requestFocus();
                return;
            }

            String temp_service = "";
            for (int i = 0; i < arrayListSelectedService.size(); i++)
            {
                // Each id goes in front of the string built so far, so ids 3, 5 and 9 in list
                // order give "9,5,3,": the order is reversed and the string ends in a comma. With
                // no chips the string stays empty.
                temp_service = arrayListSelectedService.get(i).id + "," + temp_service;
            }
            LogUtils.showLogTAG(TAG + "==temp_service==" + temp_service);
            // This is the value asyncEditLead sends as int_for.
            strInterestedService = StringUtils.removeLastChar(temp_service);
            if (NetworkUtils.isInternetAvail())
            {
                asyncEditLead();
            } else
            {
                // With no connection nothing is sent, and the form keeps everything the user
                // typed.
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.llDateContact)
    void dateContactClick()
    {
        try
        {
            // Wrapped like the other click handlers, so an exception while building the dialog is
            // only logged.
            openDatePicker();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void openDatePicker()
    {
        try
        {
            // Opens on mYear, mMonth and mDay, which hold today's date from initialisation rather
            // than the lead's saved date.
            android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(ActEditLead.this,
                    R.style.DatePickerDialogTheme,
                    new android.app.DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is 0-based, hence +1. No zero padding: monthOfYear 2,
                            // day 7 gives year-3-7 for the request and 7-3-year for the display
                            // conversion.
                            strDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String strDateDis = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            // The field shows the converted display form, while strDate keeps the
                            // year-first form that asyncEditLead sends.
                            edtContactDate.setText(DateUtil.getddMMMMyyyyWithoutTime(strDateDis));
                        }
                    }, mYear, mMonth, mDay);
            // Days before the current moment cannot be picked, so the contact date can only move
            // to today or later.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            datePickerDialog.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivContactTimePicker)
    void timeContactClick()
    {
        try
        {
            openTimePicker();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void openTimePicker()
    {
        try
        {
            // The final false opens the picker in 12-hour mode, matching the AM/PM text in the
            // field.
            TimePickerDialog timePickerDialog = new TimePickerDialog(ActEditLead.this, R.style.TimePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // The parts are joined without padding: 14 and 5 give "14:5" before
                    // getAMPMTime converts it. strTime then holds the converted text, the same
                    // form initialisation stores.
                    strTime = hourOfDay + ":" + minute;
                    strTime = DateUtil.getAMPMTime(strTime);
                    edtContactTime.setText(strTime);
                }
            }, mHour, mMinute, false);
            timePickerDialog.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvServiceSelection)
    void serviceSelection()
    {
        try
        {
            // The sheet reads arrayListServices as it is when tapped, so before asyncServiceList
            // answers it opens empty.
            openSelectServicesBottomSheet();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.llSourceBy)
    void sourceByClick()
    {
        try
        {
            // Opens a sheet over arrayListSource, which is empty until asyncGetSourceList has
            // answered.
            openSelectSourceNameBottomSheet();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Requests the service catalogue for the stored user. A response with a body replaces
     * arrayListServices and then starts asyncLeadInfo, so the lead is loaded only after the
     * catalogue. A null body or a transport failure stops the chain, and the form stays unfilled.
     */
    public void asyncServiceList()
    {
        try
        {
            if (pDialog != null)
            {
                pDialog.show();
            }

            JsonObject jsonObject = new JsonObject();
            // utype, register_id and user_id come from the saved login preferences; the
            // source-list and lead-info requests send the same three keys.
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            // The op code is turned into a string with + "" and passed with the JSON body to the
            // ServiceList call.
            callApiMethod = apiService.ServiceList(WebConfig.OP_VP_GET_SERVICE_NAME + "", jsonObject);

            LogUtils.showLogApi("--OP_VP_GET_SERVICE_NAME--\n?op=" + WebConfig.OP_VP_GET_SERVICE_NAME + "\n&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<ServicesResposne>()
            {
                @Override
                public void onResponse(Call<ServicesResposne> call, Response<ServicesResposne> response)
                {
                    try
                    {
                        if (pDialog != null)
                        {
                            pDialog.dismiss();
                        }

                        ServicesResposne postResponse = response.body();
                        if (postResponse == null)
                        {
                            LogUtils.showLogTAG("--asyncServiceList--null response--==Something Wrong=");
                            // Without a body, the error body is logged and the generic snackbar
                            // shown, but only when an error body exists.
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null)
                            {
                                try
                                {
                                    LogUtils.showLogTAG("--asyncServiceList---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            // Returning here skips asyncLeadInfo, so after a failed catalogue load
                            // the form is never filled.
                            return;
                        } else
                        {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            Gson g = new Gson();
                            LogUtils.showLogResponce("==**==Success==**==asyncServiceList==> ", g.toJson(response.body()));
                            if (postResponse != null)
                            {
                                if (postResponse.response != null && postResponse.response.size() > 0)
                                {
                                    // Only the first response element is read, and its status
                                    // decides whether the list or the server message is used.
                                    if (postResponse.response.get(0).status)
                                    {
                                        if (postResponse.response.get(0).serviceList != null && postResponse.response.get(0).serviceList.size() > 0)
                                        {
                                            arrayListServices = new ArrayList<>();
                                            // arrayListServices now refers to the response's own
                                            // list, so every isSelect flag set later lives on
                                            // those model objects.
                                            arrayListServices = postResponse.response.get(0).serviceList;
                                        } else
                                        {
                                            // An empty or missing list still leaves an empty
                                            // catalogue, so setData's matching and the sheet find
                                            // nothing instead of failing.
                                            arrayListServices = new ArrayList<>();
                                            if (NotNullUtils.isValueNotNull(postResponse.response.get(0).message))
                                            {
                                                SnackbarUtils.showSnackBarWithAction(recyclerView, postResponse.response.get(0).message);
                                            }
                                        }

                                    } else
                                    {
                                        arrayListServices = new ArrayList<>();
                                        if (NotNullUtils.isValueNotNull(postResponse.response.get(0).message))
                                        {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, postResponse.response.get(0).message);
                                        }
                                    }
                                } else
                                {
                                    arrayListServices = new ArrayList<>();
                                }
                            } else
                            {
                                arrayListServices = new ArrayList<>();
                            }

                            // The lead info is requested only after the catalogue is in place,
                            // because setData ticks services by matching names against it. Every
                            // non-null body reaches this point, including one with status false,
                            // which then fills the form with an empty catalogue.
                            if (NetworkUtils.isInternetAvail())
                            {
                                asyncLeadInfo();
                            } else
                            {
                                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                            }
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ServicesResposne> call, Throwable t)
                {
                    // A transport failure shows nothing to the user and never requests the lead
                    // info, so the form keeps its initial state.
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null)
                    {
                        pDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the catalogue in a bottom sheet with ticks taken from isSelect. Tapping a row only
     * flips its flag, and the sheet's Submit turns every ticked service into the chip list.
     */
    void openSelectServicesBottomSheet()
    {
        try
        {
            int i_Size = 0;
            if (arrayListServices != null)
            {
                i_Size = arrayListServices.size();
            }

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View bottomSheetView = inflater.inflate(R.layout.bottom_sheet_with_recycler_view, null, false);

            ImageView ivCloseBottomSheet = bottomSheetView.findViewById(R.id.ivCloseBottomSheet);
            BoldTextView tvSubmit = bottomSheetView.findViewById(R.id.tvSubmit);
            // These ids belong to the shared bottom-sheet layout, which the source sheet inflates
            // too.
            RecyclerView recyclerViewBottomsheet = bottomSheetView.findViewById(R.id.recyclerViewBottomsheet);

            recyclerViewBottomsheet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerViewBottomsheet.setHasFixedSize(true);
            recyclerViewBottomsheet.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerViewBottomsheet);

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(bottomSheetView);
            mBottomSheetDialog.setCancelable(true);
            // The sheet fills the screen width, its height follows the list, and it sits at the
            // bottom.
            mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();

            // setData already marked the lead's services and put them in the selected list, so a
            // removed chip stays unticked here; the main list is rebound before the sheet adapter
            // is set.
            if (arrayListChosenService != null)
            {
                if (arrayListChosenService != null)
                {
                    LogUtils.showLogTAG(TAG + "==arrayListSelectedService==" + new Gson().toJson(arrayListSelectedService));
                    // Rebinding here shows the current chips again before the sheet's adapter is
                    // attached.
                    adapter_selectedCategory = new RVAdapter_SelectedServices(arrayListSelectedService);
                    recyclerView.setAdapter(adapter_selectedCategory);
                    adapter_selectedCategory.notifyDataSetChanged();
                }
            }

            // The adapter works on arrayListServices itself, so tick changes write straight into
            // the catalogue. They persist after the sheet closes, whether through Submit or the
            // close icon, and the next Submit picks them up.
            final RVAdapter_Services adapter = new RVAdapter_Services(arrayListServices, mBottomSheetDialog);
            recyclerViewBottomsheet.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            ivCloseBottomSheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Closing this way keeps any ticks changed in the sheet but leaves the chips
                    // as they were.
                    mBottomSheetDialog.dismiss();
                }
            });

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The chip list is rebuilt in catalogue order from every service whose flag is
                    // set. With an empty catalogue the old chip list is kept unchanged.
                    if (arrayListServices != null && arrayListServices.size() > 0)
                    {
                        arrayListSelectedService = new ArrayList<SelectedServicesModel>();
                        for (ServicesModel model : arrayListServices)
                        {
                            if (model.isSelect)
                            {
                                // Both values are turned into strings with + "", so a null one
                                // becomes the text "null".
                                arrayListSelectedService.add(new SelectedServicesModel(model.service_id + "", model.service_name + ""));
                            }
                        }
                    }

                    Handler handler = new Handler();
                    // The sheet closes 280 ms later, while the chips below are rebound at once.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            mBottomSheetDialog.dismiss();
                        }
                    }, 280);
                    LogUtils.showLogTAG(TAG + "==arrayListSelectedService==" + new Gson().toJson(arrayListSelectedService));
                    // A fresh adapter is needed because arrayListSelectedService was replaced by a
                    // new list above.
                    adapter_selectedCategory = new RVAdapter_SelectedServices(arrayListSelectedService);
                    recyclerView.setAdapter(adapter_selectedCategory);
                    adapter_selectedCategory.notifyDataSetChanged();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void classBody()
    {
        try
        {
            // Only utype "1" or "2" sees the source field and picks a source. Every other utype
            // starts with strSourceBy set to "7", and because it is then non-empty, setData's name
            // lookup leaves it alone.
            if (App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("1") || App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("2"))
            {
                llSourceByExpCloseDate.setVisibility(View.VISIBLE);
            } else
            {
                strSourceBy = "7";
                llSourceByExpCloseDate.setVisibility(View.GONE);
            }
            if (NetworkUtils.isInternetAvail())
            {
                // The two lists are requested at the same time. setData, reached only through the
                // service list, reads arrayListSource as it is at that moment. If the source list
                // has not arrived by then, utype 1 or 2 keeps an empty strSourceBy until a source
                // is picked in the sheet.
                asyncGetSourceList();
                asyncServiceList();
            } else
            {
                // Offline, neither list is loaded and the lead is never fetched, so only the
                // current date and time are shown.
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the lead by strLeadId. When the response has at least one element, it stores the
     * first lead's info rows and calls setData. setData runs even when status is false or the lead
     * list is empty, and then fills the form from whatever arrayListInfo already holds, which is
     * empty on the first load.
     */
    public void asyncLeadInfo()
    {
        try
        {
            if (pDialog != null)
            {
                pDialog.show();
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            // strLeadId is sent as received from the intent, empty when the extra was missing.
            jsonObject.addProperty("lead_id", strLeadId);
            callApiMethod = apiService.LeadInfo(WebConfig.OP_VP_LEAD_DETAIL_INFO + "", jsonObject);

            LogUtils.showLogApi("--OP_VP_LEAD_DETAIL_INFO--\n?op=" + WebConfig.OP_VP_LEAD_DETAIL_INFO + "\n&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<LeadInfoResposne>() {
                @Override
                public void onResponse(Call<LeadInfoResposne> call, Response<LeadInfoResposne> response)
                {
                    try
                    {
                        if (pDialog != null)
                        {
                            pDialog.dismiss();
                        }

                        LeadInfoResposne postResponse = response.body();
                        if (postResponse == null)
                        {
                            // A null body returns before setData, so the form keeps the values
                            // initialisation gave it.
                            LogUtils.showLogTAG("--asyncLeadInfo--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null)
                            {
                                try
                                {
                                    LogUtils.showLogTAG("--asyncLeadInfo---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            return;
                        } else
                        {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            Gson g = new Gson();
                            LogUtils.showLogResponce("==**==Success==**==asyncLeadInfo==> ", g.toJson(response.body()));
                            if (postResponse != null)
                            {
                                if (postResponse.response != null && postResponse.response.size() > 0)
                                {

                                    if (postResponse.response.get(0).status)
                                    {
                                        if (postResponse.response.get(0).leadDetailsList != null && postResponse.response.get(0).leadDetailsList.size() > 0)
                                        {
                                            if (postResponse.response.get(0).leadDetailsList.get(0).leadInfoList != null && postResponse.response.get(0).leadDetailsList.get(0).leadInfoList.size() > 0)
                                            {
                                                arrayListInfo = new ArrayList<>();
                                                // arrayListInfo is replaced only when the first lead
                                                // has info rows; otherwise it keeps its earlier
                                                // content.
                                                arrayListInfo = postResponse.response.get(0).leadDetailsList.get(0).leadInfoList;
                                                for (LeadDetailInfoModel model : arrayListInfo)
                                                {

                                                }
                                            }
                                        } else
                                        {
                                            // An empty lead list shows only the server message,
                                            // and setData then finds no rows to apply.
                                            if (NotNullUtils.isValueNotNull(postResponse.response.get(0).message))
                                            {
                                                SnackbarUtils.showSnackBarWithAction(recyclerView, postResponse.response.get(0).message);
                                            }
                                        }
                                    } else
                                    {
                                        if (NotNullUtils.isValueNotNull(postResponse.response.get(0).message))
                                        {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, postResponse.response.get(0).message);
                                        }
                                    }
                                    // Called for every non-empty response list, after the message
                                    // snackbar when status was false.
                                    setData();
                                }
                            }
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<LeadInfoResposne> call, Throwable t)
                {
                    // On failure the form stays as initialisation left it: empty fields with the
                    // current date and time.
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null)
                    {
                        pDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from the first lead record. A missing contact person, mobile or source shows
     * "-"; other missing values are left blank, so a save sends them back empty.
     */
    void setData()
    {
        // With no info row loaded, this does nothing and the form keeps its initial values.
        if (arrayListInfo != null && arrayListInfo.size() > 0)
        {
            // Only row 0 is used, even if the lead returns several info rows.
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).company))
            {
                edtCompany.setText(arrayListInfo.get(0).company);
            } else
            {
                edtCompany.setText("");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).cperson))
            {
                edtContactPerson.setText(arrayListInfo.get(0).cperson);
            } else
            {
                edtContactPerson.setText("-");
            }


            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).mobileno))
            {
                edtMobileNumber.setText(arrayListInfo.get(0).mobileno);
            } else
            {
                edtMobileNumber.setText("-");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).emailid))
            {
                edtEmail.setText(arrayListInfo.get(0).emailid);
            } else
            {
                edtEmail.setText("");
            }

            // The local strAddress and strCity hide the fields of the same name, which only
            // submitClick sets, from the form.
            String strAddress = "";
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).address))
            {
                strAddress = arrayListInfo.get(0).address;
            }
            edtAddress.setText(strAddress);

            String strCity = "";
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).city))
            {
                strCity = arrayListInfo.get(0).city;
            }
            edtCity.setText(strCity);


            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).approx_amount))
            {
                // The amount is shown with Config._RS and a space in front, which submitClick
                // strips again before sending.
                edtApproxAmount.setText(Config._RS + " " + arrayListInfo.get(0).approx_amount);
            } else
            {
                edtApproxAmount.setText("");
            }


            // strDate is cleared first, so a lead without cdate sends an empty date rather than
            // the current date from initialisation.
            strDate = "";
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).cdate))
            {
                strDate = arrayListInfo.get(0).cdate;
            }
            // The lead's cdate is kept for the submit and converted for display. An empty value is
            // passed to the converter as "".
            edtContactDate.setText(DateUtil.getddMMMMyyyyWithoutTime_FromAPI(strDate));

            // The same holds for strTime: without ctime an empty time is sent. ctime is shown
            // exactly as received, without the getAMPMTime conversion the picker applies.
            strTime = "";
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).ctime))
            {
                strTime = arrayListInfo.get(0).ctime;
            }
            edtContactTime.setText(strTime);

            // With no int_for, the chips and the catalogue flags are left untouched.
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).int_for))
            {
                // Splits on commas together with any spaces around them, so "Web , App" gives
                // "Web" and "App".
                arrayListChosenService = Arrays.asList(arrayListInfo.get(0).int_for.split("\\s*,\\s*"));
                if (arrayListChosenService != null)
                {
                    if (arrayListChosenService != null)
                    {
                        // The chips are rebuilt from scratch. Each name is compared, ignoring
                        // case, with every catalogue name, so a name listed twice in int_for adds
                        // two chips and a name missing from the catalogue is dropped.
                        arrayListSelectedService = new ArrayList<>();
                        for (int k = 0; k < arrayListChosenService.size(); k++)
                        {
                            for (int m = 0; m < arrayListServices.size(); m++)
                            {
                                if (arrayListChosenService.get(k).equalsIgnoreCase(arrayListServices.get(m).service_name))
                                {
                                    // Setting the flag here makes the services sheet open with the
                                    // lead's services already ticked.
                                    arrayListServices.get(m).isSelect = true;
                                    arrayListSelectedService.add(new SelectedServicesModel(arrayListServices.get(m).service_id + "", arrayListServices.get(m).service_name + ""));
                                }
                            }
                        }
                        adapter_selectedCategory = new RVAdapter_SelectedServices(arrayListSelectedService);
                        recyclerView.setAdapter(adapter_selectedCategory);
                        adapter_selectedCategory.notifyDataSetChanged();
                    }
                }
            }

            // Remarks are shown as received, or blank when missing.
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).remarks))
            {
                edtRemarks.setText(arrayListInfo.get(0).remarks);
            } else
            {
                edtRemarks.setText("");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).lead_source))
            {
                // Shows the lead's source name. For utype 1 or 2, whose strSourceBy is still "",
                // the matching id from arrayListSource is kept, so a save without a new pick
                // sends the lead's own source.
                edtSourceBy.setText(arrayListInfo.get(0).lead_source);
                for (SourceListModel source : arrayListSource)
                {
                    // The isEmpty check stops later matches from overwriting the first, so when
                    // several sources share a name the first one wins.
                    if (strSourceBy.isEmpty() && arrayListInfo.get(0).lead_source.equalsIgnoreCase(source.service_name))
                    {
                        strSourceBy = source.service_id;
                    }
                }
            } else
            {
                // Only the text shows "-"; strSourceBy keeps whatever value it had.
                edtSourceBy.setText("-");
            }
        }
    }

    /**
     * Posts the edited lead as separate fields: the user's utype and id, getCurrentDate_2 as
     * ldate, the form values read in submitClick, strDate, strTime, the joined service ids,
     * strLeadId and strSourceBy. A success sets Config.isLeadEdit to "1" and leaves the screen; a
     * status of false only shows the server's message.
     */
    public void asyncEditLead()
    {
        try
        {
            if (pDialog != null)
            {
                pDialog.show();
            }

            // Each value is made a string with "" + value, so a null becomes the text "null".
            callApiMethod = apiService.EditLead(WebConfig.OP_VP_EDIT_LEAD + "",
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
                    "" + strLeadId,
                    ""+strSourceBy);
            // The log lists the same values under the parameter names the request uses.
            LogUtils.showLogApi("--OP_VP_EDIT_LEAD--\n?op=" + WebConfig.OP_VP_EDIT_LEAD +
                    "\n&utype=" + App.sharePrefrences.getStringPref(Constants.strUserUType) +
                    "\n&user_id=" + App.sharePrefrences.getStringPref(Constants.strUserId) +
                    "\n&ldate=" + DateUtil.getCurrentDate_2() +
                    "\n&company=" + "" + strCompanyName +
                    "\n&cperson=" + "" + strContactPersonName +
                    "\n&mobileno=" + "" + strMobileNumber +
                    "\n&emailid=" + "" + strEmail +
                    "\n&city=" + "" + strCity +
                    "\n&address=" + "" + strAddress +
                    "\n&cdate=" + "" + strDate +
                    "\n&ctime=" + "" + strTime +
                    "\n&remarks=" + "" + strRemarks +
                    "\n&approx_amount=" + "" + strApproxAmount +
                    "\n&int_for=" + "" + strInterestedService +
                    "\n&lead_id=" + "" + strLeadId +
                    "\n&lead_source=" + "" + strSourceBy);
            callApiMethod.enqueue(new Callback<CommonResposne>()
            {
                @Override
                public void onResponse(Call<CommonResposne> call, Response<CommonResposne> response)
                {
                    try
                    {
                        if (pDialog != null)
                        {
                            pDialog.dismiss();
                        }

                        CommonResposne postResponse = response.body();
                        // A null body returns with the form still open and nothing saved.
                        if (postResponse == null)
                        {
                            LogUtils.showLogTAG("--asyncEditLead--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null)
                            {
                                try
                                {
                                    LogUtils.showLogTAG("--asyncEditLead---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            return;
                        } else
                        {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            Gson g = new Gson();
                            LogUtils.showLogResponce("==**==Success==**==asyncEditLead==> ", g.toJson(response.body()));
                            if (postResponse != null)
                            {
                                if (postResponse.response != null && postResponse.response.size() > 0)
                                {
                                    // Only the first response element's status decides success.
                                    if (postResponse.response.get(0).status)
                                    {
                                        if (NotNullUtils.isValueNotNull(postResponse.response.get(0).message))
                                        {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, postResponse.response.get(0).message);
                                        }
                                        // Config.isLeadEdit is a static value read through the
                                        // class, so it stays "1" after this screen closes.
                                        Config.isLeadEdit = "1";
                                        // Leaves through the overridden onBackPressed right after
                                        // the success snackbar.
                                        onBackPressed();
                                    } else
                                    {
                                        // With status false the form stays open with all of its
                                        // values, ready to submit again.
                                        if (NotNullUtils.isValueNotNull(postResponse.response.get(0).message))
                                        {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, postResponse.response.get(0).message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<CommonResposne> call, Throwable t)
                {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null)
                    {
                        pDialog.dismiss();
                    }
                    // The edit was not saved; the form stays open to try again.
                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                    t.printStackTrace();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Lists the catalogue in the services sheet and shows and toggles each ServicesModel's
     * isSelect flag.
     */
    public class RVAdapter_Services extends RecyclerView.Adapter<RVAdapter_Services.VersionViewHolder>
    {
        ArrayList<ServicesModel> mArrayList;
        /**
         * Kept from the constructor; the sheet's own close icon and Submit do the dismissing.
         */
        BottomSheetDialog bottomSheetDialog;

        class VersionViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.rlMain) RelativeLayout rlMain;
            @BindView(R.id.tvName) SemiBoldTextView tvName;
            @BindView(R.id.ivChecked) ImageView ivChecked;

            public VersionViewHolder(View v)
            {
                super(v);
                // Binds the @BindView fields through the matching view-binding class, which throws
                // if a row lacks one of the views.
                ButterKnife.bind(this, v);
            }
        }

        public RVAdapter_Services(ArrayList<ServicesModel> arrayList, BottomSheetDialog bottomSheetDialog)
        {
            mArrayList = arrayList;
            this.bottomSheetDialog = bottomSheetDialog;
        }

        @Override
        public RVAdapter_Services.VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_lead_service_list_item, viewGroup, false);
            return new VersionViewHolder(itemLayoutView);
        }

        @Override
        public void onBindViewHolder(RVAdapter_Services.VersionViewHolder versionViewHolder, int i)
        {
            try
            {
                // model is the catalogue entry itself, so the click below changes
                // arrayListServices directly.
                ServicesModel model = mArrayList.get(i);
                if (NotNullUtils.isValueNotNull(model.service_name))
                {
                    versionViewHolder.tvName.setText(model.service_name);
                } else
                {
                    versionViewHolder.tvName.setText("-");
                }

                // The tick icon is set on every bind, so a holder never shows another row's state.
                if (model.isSelect)
                {
                    versionViewHolder.ivChecked.setImageResource(R.drawable.ic_radio_checked);
                } else
                {
                    versionViewHolder.ivChecked.setImageResource(R.drawable.ic_radio_unchecked);
                }

                versionViewHolder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The click flips the flag and swaps the icon without notifying the
                        // adapter; the chips stay unchanged until the sheet's Submit.
                        if (model.isSelect)
                        {
                            model.isSelect = false;
                            versionViewHolder.ivChecked.setImageResource(R.drawable.ic_radio_unchecked);
                        } else
                        {
                            model.isSelect = true;
                            versionViewHolder.ivChecked.setImageResource(R.drawable.ic_radio_checked);
                        }
                    }
                });
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount()
        {
            // The size of the list passed in, which is the catalogue when the sheet opened.
            return mArrayList.size();
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Every position is its own view type, so holders are never shared between different
            // rows.
            return position;
        }
    }

    /**
     * Shows the selected services as chips on the main screen. Tapping a chip removes it and
     * clears the matching catalogue flag, so the services sheet opens with that service unticked.
     */
    public class RVAdapter_SelectedServices extends RecyclerView.Adapter<RVAdapter_SelectedServices.VersionViewHolder>
    {
        ArrayList<SelectedServicesModel> mArrayList;

        class VersionViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.llMain) LinearLayout llMain;
            @BindView(R.id.tvName) SemiBoldTextView tvName;

            public VersionViewHolder(View v)
            {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        public RVAdapter_SelectedServices(ArrayList<SelectedServicesModel> arrayList)
        {
            // Takes the list itself, so removals in the click handler change what this adapter
            // shows.
            mArrayList = arrayList;
        }

        @Override
        public RVAdapter_SelectedServices.VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_register_selected_category_list_item, viewGroup, false);
            return new VersionViewHolder(itemLayoutView);
        }

        @Override
        public void onBindViewHolder(RVAdapter_SelectedServices.VersionViewHolder versionViewHolder, final int i)
        {
            try
            {
                // model and i are captured for the click handler below.
                final SelectedServicesModel model = mArrayList.get(i);
                if (NotNullUtils.isValueNotNull(model.service_name))
                {
                    versionViewHolder.tvName.setText(model.service_name);
                } else
                {
                    versionViewHolder.tvName.setText("-");
                }

                versionViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (model.id.equalsIgnoreCase(model.id))
                        {
                            for (int k = 0; k <= arrayListServices.size(); k++)
                            {
                                // Services are matched by id here, while setData matches them by
                                // name.
                                if (model.id.equalsIgnoreCase(arrayListServices.get(k).service_id))
                                {
                                    // Clearing the flag keeps the sheet's tick in step with the
                                    // removed chip.
                                    arrayListServices.get(k).isSelect = false;
                                    break;
                                }
                            }
                            arrayListSelectedService.remove(i);
                        }
                        // A full refresh rebinds every remaining chip, so the positions captured
                        // in their click listeners match the shortened list.
                        adapter_selectedCategory.notifyDataSetChanged();
                    }
                });
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount()
        {
            return mArrayList.size();
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            return position;
        }

    }

    /**
     * Requests the lead-source list and stores it in arrayListSource; unlike asyncServiceList, it
     * starts no request afterwards. A missing list or status false leaves an empty list, while a
     * null body or a failure keeps the earlier list.
     */
    public void asyncGetSourceList()
    {
        try
        {
            if (pDialog != null)
            {
                pDialog.show();
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            // Sends the same utype, register_id and user_id body as the service-list request.
            callApiMethod = apiService.GetSourceList(WebConfig.OP_VP_GET_SOURCE_NAME + "", jsonObject);

            LogUtils.showLogApi("--OP_VP_GET_SOURCE_NAME--\n?op=" + WebConfig.OP_VP_GET_SOURCE_NAME + "\n&body=" + jsonObject);
            callApiMethod.enqueue(new Callback<SourceListResposne>()
            {
                @Override
                public void onResponse(Call<SourceListResposne> call, Response<SourceListResposne> response)
                {
                    try
                    {
                        if (pDialog != null)
                        {
                            pDialog.dismiss();
                        }

                        SourceListResposne postResponse = response.body();
                        if (postResponse == null)
                        {
                            LogUtils.showLogTAG("--asyncGetSourceList--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null)
                            {
                                try
                                {
                                    LogUtils.showLogTAG("--asyncGetSourceList---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            // A null body leaves arrayListSource unchanged and shows the generic
                            // snackbar only when an error body exists.
                            return;
                        } else
                        {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            Gson g = new Gson();
                            LogUtils.showLogResponce("==**==Success==**==asyncGetSourceList==> ", g.toJson(response.body()));
                            if (postResponse != null)
                            {
                                if (postResponse.response != null && postResponse.response.size() > 0)
                                {
                                    if (postResponse.response.get(0).status)
                                    {
                                        if (postResponse.response.get(0).sourceList != null && postResponse.response.get(0).sourceList.size() > 0)
                                        {
                                            arrayListSource = new ArrayList<>();
                                            // The response list is used as returned. Each item's
                                            // service_id and service_name serve as a source's id
                                            // and display name.
                                            arrayListSource = postResponse.response.get(0).sourceList;
                                        } else
                                        {
                                            // An empty list shows no message, unlike the empty
                                            // service list.
                                            arrayListSource = new ArrayList<>();
                                        }

                                    } else
                                    {
                                        arrayListSource = new ArrayList<>();
                                        if (NotNullUtils.isValueNotNull(postResponse.response.get(0).message))
                                        {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, postResponse.response.get(0).message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<SourceListResposne> call, Throwable t)
                {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null)
                    {
                        pDialog.dismiss();
                    }
                    // A failure leaves arrayListSource unchanged and shows nothing to the user.
                    t.printStackTrace();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows arrayListSource in the same bottom-sheet layout as the services, with Submit hidden,
     * because tapping a source row selects it and closes the sheet.
     */
    void openSelectSourceNameBottomSheet()
    {
        try
        {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View bottomSheetView = inflater.inflate(R.layout.bottom_sheet_with_recycler_view, null, false);

            ImageView ivCloseBottomSheet = bottomSheetView.findViewById(R.id.ivCloseBottomSheet);
            BoldTextView tvSubmit = bottomSheetView.findViewById(R.id.tvSubmit);
            tvSubmit.setVisibility(View.GONE);
            RecyclerView recyclerViewBottomsheet = bottomSheetView.findViewById(R.id.recyclerViewBottomsheet);

            recyclerViewBottomsheet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerViewBottomsheet.setHasFixedSize(true);
            recyclerViewBottomsheet.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerViewBottomsheet);

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(bottomSheetView);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();

            // The adapter gets the list as it is now. A source list that arrives after the sheet
            // opens is shown only when the sheet is opened again.
            RVAdapter_Source adapter = new RVAdapter_Source(arrayListSource, mBottomSheetDialog);
            recyclerViewBottomsheet.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            ivCloseBottomSheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    mBottomSheetDialog.dismiss();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rows of lead sources. A tap stores the source id for the edit request and shows its name in
     * the form.
     */
    public class RVAdapter_Source extends RecyclerView.Adapter<RVAdapter_Source.VersionViewHolder>
    {
        ArrayList<SourceListModel> mArrayList;

        BottomSheetDialog bottomSheetDialog;

        class VersionViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.rlMain) RelativeLayout rlMain;
            @BindView(R.id.tvName) SemiBoldTextView tvName;

            public VersionViewHolder(View v)
            {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        public RVAdapter_Source(ArrayList<SourceListModel> arrayList, final BottomSheetDialog bottomSheetDialog)
        {
            mArrayList = arrayList;
            this.bottomSheetDialog = bottomSheetDialog;
        }

        @Override
        public RVAdapter_Source.VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            // Each source row uses the row_assign_to_list_item layout.
            View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_assign_to_list_item, viewGroup, false);
            return new VersionViewHolder(itemLayoutView);
        }

        @Override
        public void onBindViewHolder(RVAdapter_Source.VersionViewHolder versionViewHolder, int i)
        {
            try
            {
                final SourceListModel model = mArrayList.get(i);
                if (NotNullUtils.isValueNotNull(model.service_name))
                {
                    versionViewHolder.tvName.setText(model.service_name);
                } else
                {
                    versionViewHolder.tvName.setText("-");
                }

                versionViewHolder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        bottomSheetDialog.dismiss();
                        // strSourceBy takes the id, which asyncEditLead sends as lead_source,
                        // while the field shows the name; this replaces any id setData matched.
                        strSourceBy = model.service_id;
                        edtSourceBy.setText(model.service_name);
                    }
                });
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount()
        {
            return mArrayList.size();
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            // As in the other adapters, each position is its own view type.
            return position;
        }
    }

    @Override
    public void onBackPressed()
    {
        try
        {
            // Both the back key and a successful save end here, and the screen closes through
            // ActivityUtils.myFinishActivity rather than the default back handling.
            ActivityUtils.myFinishActivity(this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
