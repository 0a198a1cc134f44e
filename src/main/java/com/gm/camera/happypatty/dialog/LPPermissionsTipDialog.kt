/*
 * Shows one of two permission tips chosen by type. Tapping sure dismisses the dialog before
 * calling the listener, which HomeFragmentTest expects to open the app's settings page; with no
 * listener set, the tap only dismisses.
 */
package com.gm.camera.happypatty.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gm.camera.happypatty.R

/**
 * 权限提示弹窗; type 2 is the storage permission.
 */
class LPPermissionsTipDialog(activity: Activity, private val type: Int) : Dialog(activity) {

    interface OnSelectQuitListener {
        fun sure()
    }

    private var listener: OnSelectQuitListener? = null

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permissions_tip)
        // Any type but 2, including zero or negative values, shows the general tip.
        findViewById<TextView>(R.id.tv_tip).setText(if (type == 2) R.string.permission_tip_storage else R.string.permission_tip)
        findViewById<View>(R.id.tv_sure).setOnClickListener {
            dismiss()
            listener?.sure()
        }
    }
}
