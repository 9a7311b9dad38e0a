/*
 * Displays a local PDF in a PDFView. The file path and the title arrive as intent extras, which
 * getIntentData copies into strPDFFile and strPDFName. initialisation then puts the title in the
 * base header and classBody loads the file. Both rely on getIntentData having run first; before
 * that they see the empty defaults.
 */
package com.renladex.portfolio;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.sellebex.Constants;
import com.utils.ActivityUtils;
import com.utils.LogUtils;
import com.utils.NotNullUtils;
import com.renladex.R;
import com.renladex.base.ActBase;

import java.io.File;

/**
 * Shows a downloaded portfolio PDF from the local path in strPDFFile, titled with strPDFName.
 */
public class ActPortfolioPDF extends ActBase {

    String TAG = "==ActPortfolioPDF==";

    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Each value stays "" unless its extra passes NotNullUtils.isValueNotNull.
     */
    String strPDFName = "", strPDFFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The PDF layout is added into the base screen's container, and ButterKnife binds
            // after it is inflated.
            ViewGroup.inflate(this, R.layout.act_portfolio_pdf, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Each extra is read twice, once to test it and once to store it; a blank or
                // "null" value leaves the default in place.
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strPDFName))) {
                    strPDFName = bundle.getString(Constants.strPDFName);
                    LogUtils.showLog(TAG + " ==strPDFName== " + strPDFName);
                }
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strPDFFile))) {
                    strPDFFile = bundle.getString(Constants.strPDFFile);
                    LogUtils.showLog(TAG + " ==strPDFFile== " + strPDFFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setApiData() {

    }

    @Override
    public void initialisation() {
        try {
            showBaseBackButton();
            setBaseTitleText(strPDFName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {

    }

    @Override
    public void classBody() {
        try {
            // The path is not checked before loading; any exception thrown while setting up the
            // load is printed, and the screen stays open.
            pdfView.fromFile(new File(strPDFFile)).load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back closes the screen with the shared reverse slide.
            ActivityUtils.myFinishActivity(ActPortfolioPDF.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
