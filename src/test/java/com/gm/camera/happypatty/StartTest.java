/*
 * Launches the app as the launcher would and checks that the application started Koin and that the
 * home fragment sits in fl_home with its views shown.
 */
package com.gm.camera.happypatty;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.gm.camera.happypatty.ui.home.LPHomeFragment;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

public class StartTest extends AppStart {

    @Test
    public void launcherShowsTheHomeScreenWithKoinStarted() throws Exception {
        FragmentActivity activity = launch();

        assertNotNull(GlobalContext.getOrNull());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_home) instanceof LPHomeFragment);
        // isShown also needs every parent to be visible and the view to be attached to a window.
        assertTrue(activity.findViewById(R.id.home_camera_ll_bg).isShown());
        assertTrue(activity.findViewById(R.id.rl_pj).isShown());
    }
}
