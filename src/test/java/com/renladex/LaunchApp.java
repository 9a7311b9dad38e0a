/*
 * Runs one JUnit test under a Robolectric runner that picks the graphics mode before Robolectric
 * starts. The test points the app at a fresh server and opens ActLogin. saveScreen then lays the
 * window out at 1080 by 1920 pixels, draws it into a bitmap and writes it as a PNG.
 */
package com.renladex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renladex.login.ActLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.junit.runners.model.InitializationError;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: starts the web service's replacement, points the app at it, opens the launcher
 * activity under Robolectric, the app's host here, and saves its screen as target/screen-ActLogin.png.
 * Run with
 * mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(LaunchApp.Host.class)
public class LaunchApp {

    /**
     * Robolectric draws real pixels only with its native graphics, whose library it ships for x86-64
     * Linux; elsewhere the screen opens with its default graphics, and the PNG holds no drawing.
     */
    public static class Host extends RobolectricTestRunner {
        static {
            // Some JVMs report amd64 and others x86_64 for the same kind of machine, so both names
            // are accepted.
            boolean x86 = "amd64".equals(System.getProperty("os.arch")) || "x86_64".equals(System.getProperty("os.arch"));
            // A static block runs when the runner class loads, so the property is already set for
            // the first test.
            System.setProperty("robolectric.graphicsMode", x86 ? "NATIVE" : "LEGACY");
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void launch() throws Exception {
        Harness.pointAppAtServer();
        // setup runs create, start, post-create, resume and visible, so the screen is built as a
        // user would first see it.
        Activity activity = Robolectric.buildActivity(ActLogin.class).setup().get();
        saveScreen(activity, new File("target/screen-ActLogin.png"));
    }

    static void saveScreen(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force a 1080 by 1920 pixel layout whatever size the device settings give.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
