/*
 * Shows one lead in four swipeable tabs: details, follow-up, installments and packages. Each tab
 * is a fragment built from the lead id that the launching intent supplies. The id and company name
 * sit in static fields shared by every instance, and onBackPressed clears them together with the
 * Config.isLeadEdit flag. The toolbar's edit slot opens ActEditLead with the same id and name, and
 * onResume rebuilds the pager whenever isLeadEdit reads "1". asyncLeadDetails posts the stored
 * user identity plus the lead id, copies the first response entry's lists into the model fields,
 * retitles the toolbar and rebuilds the pager.
 */
package com.renladex.lead;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.api.RetrofitClient;
import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.ActivityUtils;
import com.utils.FolderUtils;
import com.utils.FontUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.view.PDialog;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.lead.fragment.FragmentFollowUp;
import com.renladex.lead.fragment.FragmentInstallment;
import com.renladex.lead.fragment.FragmentLeadInfo;
import com.renladex.lead.fragment.FragmentPackages;
import com.renladex.lead.model.LeadDetailFollowUpModel;
import com.renladex.lead.model.LeadDetailInfoModel;
import com.renladex.lead.model.LeadDetailInstallmentModel;
import com.renladex.lead.response.LeadDetailResposne;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActLeadDetail extends ActBase {

    String TAG = "==ActLeadDetail==";

    /**
     * Origin tag from the ITAG_FROM extra; it stays empty when the extra is absent or
     * isValueNotNull rejects it.
     */
    String strFrom = "";
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Static, so every instance reads the same lead. getIntentData overwrites each field only when
     * its extra passes the null check, so a value left by an earlier screen survives a missing
     * extra until onBackPressed clears both.
     */
    public static String strLeadId = "", strLeadCompanyName = "";
    /**
     * Filled only by asyncLeadDetails, and only when the server sends a non-null, non-empty list
     * of that kind; otherwise the earlier contents stay.
     */
    ArrayList<LeadDetailInfoModel> arrayListInfo = new ArrayList<>();
    ArrayList<LeadDetailFollowUpModel> arrayListFollowUp = new ArrayList<>();
    ArrayList<LeadDetailInstallmentModel> arrayListInstallment = new ArrayList<>();
    /**
     * Tab labels in pager order, set in initialisation. The tab loop and setViewPagerAdapter index
     * it from 0 to 3, so it must be set before either of them runs.
     */
    String[] title;

    LeadApiService apiService;
    PDialog pDialog;
    /**
     * Holds the most recent lead-detail request; each asyncLeadDetails call replaces it.
     */
    Call callApiMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Inflates the screen into the base class's container first, so that ButterKnife.bind
            // can find tabLayout and viewPager; the required-view lookups throw if the views are
            // not there yet.
            ViewGroup.inflate(ActLeadDetail.this, R.layout.act_lead_details, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);

            // Creates the app folder only when storage permission is already granted; no
            // permission request is made here.
            if (App.hasPermissions(this, permissionsReadWriteStorage))
                new FolderUtils().createAppFolder();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                // Each extra is copied only if isValueNotNull accepts it, so an absent or rejected
                // extra leaves the field's earlier value.
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.ITAG_FROM))) {
                    strFrom = bundle.getString(Constants.ITAG_FROM);
                    LogUtils.showLog(TAG + " ==strFrom== " + strFrom);
                }

                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strLeadId))) {
                    strLeadId = bundle.getString(Constants.strLeadId);
                    LogUtils.showLog(TAG + " ==strLeadId== " + strLeadId);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strLeadCompanyName))) {
                    strLeadCompanyName = bundle.getString(Constants.strLeadCompanyName);
                    LogUtils.showLog(TAG + " ==strLeadCompanyName== " + strLeadCompanyName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setApiData() {
        try {
            /*Progress Dialog*/
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));

            /*Rest Client*/
            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialisation() {
        try {
            showBaseBackButton();
            // Elevation is set only from API 21 on, hence the version guard; zero removes the
            // toolbar's shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appToolbar.setElevation(0);
            }
            // The company name from the intent is a first title; asyncLeadDetails may replace it
            // with the company sent by the server.
            if (NotNullUtils.isValueNotNull(strLeadCompanyName))
                setBaseTitleText(strLeadCompanyName);

            // Shows the base toolbar's fourth menu slot with an edit icon; setClickEvents gives it
            // its click.
            rlMenu4.setVisibility(View.VISIBLE);
            ivMenu4.setImageResource(R.drawable.ic_edit);

            /*Tab*/
            title = new String[]{getString(R.string.details), getString(R.string.follow_up), getString(R.string.installments), getString(R.string.packages)};
            tabLayout.setTabTextColors(getResources().getColor(R.color.clrLabel), getResources().getColor(R.color.colorPrimary));
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
            // The indicator height is 2dp converted to pixels; for example, density 3.0 gives 6
            // px.
            tabLayout.setSelectedTabIndicatorHeight((int) (2 * getResources().getDisplayMetrics().density));
            tabLayout.setTabIndicatorFullWidth(false);
            // The tab count comes from the layout at this point, and each index reads title[i], so
            // the layout may hold at most four tabs.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_text, null);
                tv.setText(title[i]);
                tv.setTypeface(FontUtils.getMED());
                // Tab 0 starts selected, so only it gets the primary colour at first.
                if (i == 0) {
                    tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.clrLabel));
                }
                tabLayout.getTabAt(i).setCustomView(tv);
            }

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
                    // Forwards the current static lead id and company name, with this screen's
                    // name as the origin tag.
                    Intent intent = new Intent(ActLeadDetail.this, ActEditLead.class);
                    intent.putExtra(Constants.ITAG_FROM, "ActLeadDetail");
                    intent.putExtra(Constants.strLeadId, strLeadId);
                    intent.putExtra(Constants.strLeadCompanyName, strLeadCompanyName);
                    ActivityUtils.myStartActivity(ActLeadDetail.this, intent);
                }
            });
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        // Moves the pager to the tapped tab; syncing the other way, from pager to
                        // tab, comes from setupWithViewPager.
                        viewPager.setCurrentItem(tab.getPosition());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Rebuilds the pager only when Config.isLeadEdit is "1". This class resets the flag to
            // "0" only in onBackPressed, so every resume until then rebuilds all four fragments.
            if (Config.isLeadEdit.equalsIgnoreCase("1")) {
                setViewPagerAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void classBody() {
        try {
            // Builds the pager on first display. With no connection it still builds the fragments
            // and only adds a snackbar.
            setViewPagerAdapter();
            if (!NetworkUtils.isInternetAvail())
                SnackbarUtils.showSnackBarWithAction(viewPager, getString(R.string.strNetError));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new adapter with four fresh fragments, each given the current strLeadId,
     * and sets it on the pager. onResume and asyncLeadDetails use this to refresh every tab.
     */
    void setViewPagerAdapter() {
        try {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFrag(new FragmentLeadInfo(strLeadId), title[0]);
            adapter.addFrag(new FragmentFollowUp(strLeadId), title[1]);
            adapter.addFrag(new FragmentInstallment(strLeadId), title[2]);
            adapter.addFrag(new FragmentPackages(strLeadId), title[3]);
            viewPager.setAdapter(adapter);
            // With four pages, a limit of 3 keeps every page alive, so switching tabs never
            // recreates a fragment.
            viewPager.setOffscreenPageLimit(3);
            // Relinks the tabs to the new adapter; the tabs are rebuilt with labels taken from
            // getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the stored user type, register id and user id, plus strLeadId, as a JSON body under
     * the OP_VP_LEAD_DETAIL operation. The progress dialog stays up until either callback runs,
     * and apiService must already be set by setApiData.
     */
    public void asyncLeadDetails() {
        try {
            if (pDialog != null)
                pDialog.show();

            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            jsonObject.addProperty("lead_id", strLeadId);

            // Concatenating with "" passes the operation constant as a String, whatever its
            // declared type.
            callApiMethod = apiService.LeadDetails("" + WebConfig.OP_VP_LEAD_DETAIL, jsonObject);
            LogUtils.showLogApi("--OP_VP_LEAD_DETAIL--" + "\n?op=" + WebConfig.OP_VP_LEAD_DETAIL + "\n&body=" + jsonObject.toString());

            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // views directly.
            callApiMethod.enqueue(new Callback<LeadDetailResposne>() {
                @Override
                public void onResponse(Call<LeadDetailResposne> call, Response<LeadDetailResposne> response) {
                    try {
                        if (pDialog != null)
                            pDialog.dismiss();

                        LeadDetailResposne leadDetailResposne = response.body();
                        // A null body covers unsuccessful HTTP replies. In that case the error
                        // body is logged and a generic snackbar is shown, but if the error body is
                        // also null the user sees nothing.
                        if (leadDetailResposne == null) {
                            //===Something Wrong
                            LogUtils.showLogTAG("--asyncLeadDetails--null response--==Something Wrong=");
                            ResponseBody responseBodyErr = response.errorBody();
                            if (responseBodyErr != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncLeadDetails---error- -/- " + responseBodyErr.string());
                                    SnackbarUtils.showSnackBar(viewPager, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLeadDetails==> ", new Gson().toJson(response.body()));
                            if (leadDetailResposne != null) {
                                // Only the first response entry is read. A false status, or an
                                // empty details list, shows that entry's message in a snackbar
                                // when the message passes the null check.
                                if (leadDetailResposne.response != null && leadDetailResposne.response.size() > 0) {
                                    if (leadDetailResposne.response.get(0).status) {
                                        if (leadDetailResposne.response.get(0).leadDetailsList != null && leadDetailResposne.response.get(0).leadDetailsList.size() > 0) {
                                            if (leadDetailResposne.response.get(0).leadDetailsList.get(0).leadInfoList != null && leadDetailResposne.response.get(0).leadDetailsList.get(0).leadInfoList.size() > 0) {
                                                arrayListInfo = new ArrayList<>();
                                                arrayListInfo = leadDetailResposne.response.get(0).leadDetailsList.get(0).leadInfoList;
                                                // Each info row sets the title in turn, so with
                                                // several rows the last row's company wins.
                                                for (LeadDetailInfoModel model : arrayListInfo) {
                                                    setBaseTitleText(model.company);
                                                }
                                            }

                                            // Each list is replaced only when the server sends a
                                            // non-empty one; an empty or missing list leaves the
                                            // previous contents.
                                            if (leadDetailResposne.response.get(0).leadDetailsList.get(0).leadFollowUpList != null && leadDetailResposne.response.get(0).leadDetailsList.get(0).leadFollowUpList.size() > 0) {
                                                arrayListFollowUp = new ArrayList<>();
                                                arrayListFollowUp = leadDetailResposne.response.get(0).leadDetailsList.get(0).leadFollowUpList;
                                            }
                                            if (leadDetailResposne.response.get(0).leadDetailsList.get(0).leadInstallmentList != null && leadDetailResposne.response.get(0).leadDetailsList.get(0).leadInstallmentList.size() > 0) {
                                                arrayListInstallment = new ArrayList<>();
                                                arrayListInstallment = leadDetailResposne.response.get(0).leadDetailsList.get(0).leadInstallmentList;
                                            }

                                        } else {
                                            if (NotNullUtils.isValueNotNull(leadDetailResposne.response.get(0).message)) {
                                                SnackbarUtils.showSnackBarWithAction(viewPager, leadDetailResposne.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        if (NotNullUtils.isValueNotNull(leadDetailResposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(viewPager, leadDetailResposne.response.get(0).message);
                                        }
                                    }

                                    // Runs for any non-empty response, success or not, so the tabs
                                    // are rebuilt even after an error message; a null or empty
                                    // response list skips it.
                                    setViewPagerAdapter();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeadDetailResposne> call, Throwable t) {
                    // A network failure only dismisses the dialog and logs; the user gets no
                    // message.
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
     * Keeps fragments and their titles in two parallel lists filled only through addFrag. Index i
     * in each list belongs to page i, so the two lists always grow together.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment
            // tagged for this pager and position; otherwise it reattaches the existing one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Resets the edit flag and both static lead fields before finishing, so the next
            // detail screen does not inherit this lead.
            Config.isLeadEdit = "0";
            strLeadId = "";
            strLeadCompanyName = "";
            ActivityUtils.myFinishActivity(ActLeadDetail.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
