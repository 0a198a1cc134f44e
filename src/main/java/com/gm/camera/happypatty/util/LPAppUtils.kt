/*
 * Reads the app's version name through LPApplication.instance, so the Application must be created
 * first.
 */
package com.gm.camera.happypatty.util

import com.gm.camera.happypatty.LPApplication

object LPAppUtils {

    /** 版本名 from the package manager */
    fun getAppVersionName(): String {
        val context = LPApplication.instance
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
