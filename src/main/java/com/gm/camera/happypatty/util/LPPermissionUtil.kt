/*
 * Checks runtime permissions and sends the user to this app's system details page to grant them by
 * hand; isGran gives true for an empty array.
 */
package com.gm.camera.happypatty.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

object LPPermissionUtil {

    /** 是否已授予全部权限 */
    fun isGran(permissions: Array<String>, activity: Activity): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    /** 跳转到本应用的系统设置页 */
    fun GoToSetting(activity: Activity) {
        // The data is package:<name>, which selects this app's details page, as HomeFragmentTest
        // checks.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
