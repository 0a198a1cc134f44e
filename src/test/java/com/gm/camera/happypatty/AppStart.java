/*
 * Robolectric base for the app tests. It builds the launcher activity or any explicitly targeted
 * one, runs queued main-thread work, and pops started intents, since Robolectric records them
 * instead of launching anything.
 */
package com.gm.camera.happypatty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each test gets the manifest's Application; Koin is global, so it is stopped after each. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppStart {

    protected final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the launcher starts. */
    protected FragmentActivity launch() throws ClassNotFoundException {
        // This is null if the manifest declares no launcher activity, and open then throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launcher);
    }

    protected FragmentActivity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit intent; a target that is not a FragmentActivity fails in asSubclass.
        Class<? extends FragmentActivity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        // Each call removes the intent it returns, and gives null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    @After
    public void stopKoin() {
        // startKoin refuses a second start in the same process, and the next test's Application
        // starts it again.
        GlobalContext.stop();
    }
}
