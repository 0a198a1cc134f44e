/*
 * Walks screens reached from home: settings to about-us and back, the manifest's manage-space
 * activity, and LPDiaFragment showing, updating and dismissing its message. open builds each
 * started screen, since Robolectric only records the intents.
 */
package com.gm.camera.happypatty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gm.camera.happypatty.ui.home.LPDiaFragment;

import org.junit.Test;

public class ScreensTest extends AppStart {

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void settingsEntryOpensAboutUsWhoseBackClosesIt() throws Exception {
        launch().findViewById(R.id.home_camera_image_mine).performClick();
        FragmentActivity settings = open(nextStarted());
        settings.findViewById(R.id.tv_about_us).performClick();
        FragmentActivity about = open(nextStarted());

        assertEquals("关于我们", text(about.findViewById(R.id.tv_title)));
        assertEquals("V1.0.0", text(about.findViewById(R.id.tv_version)));
        assertTrue(about.findViewById(R.id.rl_top).getPaddingTop() > 0);
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void manageSpaceEntryOpensItsScreen() throws Exception {
        String name = app.getApplicationInfo().manageSpaceActivityName;
        // Builds an explicit intent from the manifest's manageSpaceActivity name; the screen is
        // expected to put exactly one view into the content frame.
        FragmentActivity screen = open(new Intent().setClassName(app, name));
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void messageDialogShowsUpdatesAndDismisses() throws Exception {
        FragmentManager manager = launch().getSupportFragmentManager();
        LPDiaFragment fallback = LPDiaFragment.Companion.newInstance();
        fallback.show(manager, "fallback");
        // DialogFragment.show commits without executing, so the dialog's view exists only after
        // idle runs the transaction.
        idle();
        assertEquals(app.getString(R.string.dialog_default_message), text(fallback.requireView().findViewById(R.id.tvMessage)));
        fallback.dismiss();

        LPDiaFragment dialog = LPDiaFragment.Companion.newInstance();
        dialog.show(manager, R.string.about_us, false);
        idle();
        assertEquals("About us", text(dialog.requireView().findViewById(R.id.tvMessage)));
        dialog.show(manager, R.string.back, true);
        idle();
        assertEquals("Back", text(dialog.requireView().findViewById(R.id.tvMessage)));
        // Showing again while open is expected to update the text in place, keeping one fragment
        // under the tag progressDialogFragment, with its dialog still open.
        assertSame(dialog, manager.findFragmentByTag("progressDialogFragment"));
        assertTrue(dialog.requireDialog().isShowing());

        dialog.dismiss();
        idle();
        assertFalse(dialog.isAdded());
        // After dismiss and idle the fragment is removed, and the same instance can be shown
        // again.
        dialog.show(manager, R.string.about_us, false);
        idle();
        assertTrue(dialog.requireDialog().isShowing());
    }
}
