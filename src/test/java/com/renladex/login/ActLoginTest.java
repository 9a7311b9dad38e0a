package com.renladex.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActLoginTest {

    @Test
    public void launcherOpensLoginWithItsFieldsBound() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.renladex");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, PackageManager.MATCH_ALL);
        assertTrue(info.activityInfo.name.equals(ActLogin.class.getName()));

        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        assertNotNull(login.edtMobileNumber);
        assertNotNull(login.edtPassword);
        assertNotNull(login.rlLogin);
        assertNotNull(login.findViewById(com.renladex.R.id.tvSignup));
    }
}
