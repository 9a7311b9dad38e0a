/*
 * Sets the startup order for subclass activities. After the platform's post-create step, it calls
 * getIntentData, setApiData, initialisation, setClickEvents and classBody in that order. An
 * exception from any one stops the rest and is only printed.
 */
package com.renladex.base;

import android.os.Bundle;

public abstract class ActBase extends BaseActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        try {
            super.onPostCreate(savedInstanceState);
            getIntentData();
            setApiData();
            initialisation();
            setClickEvents();
            classBody();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public abstract void getIntentData();

    public abstract void setApiData();

    public abstract void initialisation();

    public abstract void setClickEvents();

    public abstract void classBody();
}
