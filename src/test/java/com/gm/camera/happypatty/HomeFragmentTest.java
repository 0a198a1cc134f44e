/*
 * Drives the home screen: each tap is followed by reading the next started intent, whose target
 * class and type extra tell which screen and mode a tile opens. The storage-gated editing tiles
 * are covered with permission already held, with a first tap that asks the system and is granted
 * or denied, and with later taps after the request flag is set. The one-second double-tap guard is
 * covered too.
 */
package com.gm.camera.happypatty;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.gm.camera.happypatty.dialog.LPPermissionsTipDialog;
import com.gm.camera.happypatty.ui.camera.LPChoosePictureBaseActivity;
import com.gm.camera.happypatty.ui.camera.LPHomeCameraActivity;
import com.gm.camera.happypatty.ui.camera.LPSelectPictureBaseVMActivity;
import com.gm.camera.happypatty.ui.huoshan.page.FunctionalDisplayActivity;
import com.gm.camera.happypatty.ui.mine.LPSettingActivity;
import com.gm.camera.happypatty.util.LPMmkvUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragmentTest extends AppStart {

    /**
     * Order matters: answerTheSystemRequest compares this array with the system request using
     * assertArrayEquals.
     */
    private static final String[] STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private FragmentActivity home;

    @Before
    public void openHome() throws Exception {
        home = launch();
    }

    /** Taps a view of the home screen and returns the screen it started, or null. */
    private Intent tap(int id) {
        home.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before any started intent is read.
        idle();
        return nextStarted();
    }

    private static void assertOpens(Class<?> screen, int type, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // -1 stands for no type extra, since getIntExtra returns the default when the extra is
        // missing.
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    @Test
    public void settingsIconOpensSettings() {
        assertOpens(LPSettingActivity.class, -1, tap(R.id.home_camera_image_mine));
    }

    @Test
    public void takePhotoTextAndIconOpenTheCamera() {
        assertOpens(LPHomeCameraActivity.class, -1, tap(R.id.tv_take_photo));
        assertOpens(LPHomeCameraActivity.class, -1, tap(R.id.iv_take_photo));
    }

    @Test
    public void featureTilesOpenFunctionalDisplayWithTheirType() {
        int[] tiles = {R.id.home_camera_image_lzpxf, R.id.home_camera_image_rxmh, R.id.rl_home_fgzh,
                R.id.ll_tpzq, R.id.home_btn_rxtx};
        // Paired by index: lzpxf 2, rxmh 1, fgzh 20, tpzq 21, rxtx 22.
        int[] types = {2, 1, 20, 21, 22};
        for (int i = 0; i < tiles.length; i++) {
            assertOpens(FunctionalDisplayActivity.class, types[i], tap(tiles[i]));
        }
    }

    @Test
    public void editingTilesWithStorageGrantedOpenTheirEditor() {
        shadowOf(app).grantPermissions(STORAGE);
        assertOpens(LPChoosePictureBaseActivity.class, -1, tap(R.id.rl_pj));
        int[] tiles = {R.id.rl_cj, R.id.rl_cj9, R.id.rl_wz, R.id.rl_tz, R.id.rl_hb};
        for (int i = 0; i < tiles.length; i++) {
            // Types count up from 11: rl_cj 11, rl_cj9 12, rl_wz 13, rl_tz 14, rl_hb 15.
            assertOpens(LPSelectPictureBaseVMActivity.class, 11 + i, tap(tiles[i]));
        }
        // With the permissions held up front, no system request was sent at all.
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    private void answerTheSystemRequest(int result) {
        // Robolectric records the request but does not answer it, so the test does.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Gives both permissions the same result and hands it back through the activity with the
        // request's own code, so the result reaches whatever asked.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        idle();
    }

    @Test
    public void firstEditingTapAsksTheSystemAndAGrantOpensTheEditor() {
        // Robolectric also records the system's permission screen as a started activity, so the
        // first tap yields that intent rather than an editor.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(R.id.rl_cj).getAction());
        answerTheSystemRequest(PERMISSION_GRANTED);
        assertOpens(LPSelectPictureBaseVMActivity.class, 11, nextStarted());
    }

    @Test
    public void firstEditingTapDeniedShowsTheTipWhoseSureOpensTheAppSettings() {
        tap(R.id.rl_cj);
        answerTheSystemRequest(PERMISSION_DENIED);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof LPPermissionsTipDialog && tip.isShowing());
        // Denial shows the tip but starts nothing.
        assertNull(nextStarted());

        // Sure dismisses the tip, then opens this app's details page in system settings, addressed
        // as package:<name>.
        tip.findViewById(R.id.tv_sure).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(tip.isShowing());
    }

    @Test
    public void laterEditingTapsOnlyCheckThePermission() {
        // With this flag set, a tap only checks the permission. Here it is denied, so the tip
        // appears with no system request and nothing started.
        LPMmkvUtil.INSTANCE.set("isHomeFragmentReqPer", true);
        assertNull(tap(R.id.rl_cj));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LPPermissionsTipDialog);

        shadowOf(app).grantPermissions(STORAGE);
        assertOpens(LPSelectPictureBaseVMActivity.class, 12, tap(R.id.rl_cj9));
        // Neither tap asked the system, not even the denied one.
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void aSecondQuickTapDoesNothing() {
        assertNotNull(tap(R.id.tv_take_photo));
        // The same view is tapped again at once, within one second, so nothing is started.
        assertNull(tap(R.id.tv_take_photo));
    }
}
