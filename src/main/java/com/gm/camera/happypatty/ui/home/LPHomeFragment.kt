/*
 * Sets up the home screen by attaching a click handler, through LPRxUtils.doubleClick, to each
 * entry view. Settings and camera entries start their activities directly. Feature entries pass a
 * numeric type to FunctionalDisplayActivity. Editing entries first pass a storage-permission check
 * and then map their type to a picture screen. A persisted flag makes the system permission prompt
 * run only on the first editing tap; later taps check the grant and show a tip dialog that leads
 * to app settings.
 */
package com.gm.camera.happypatty.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gm.camera.happypatty.R
import com.gm.camera.happypatty.dialog.LPPermissionsTipDialog
import com.gm.camera.happypatty.dialog.LPUseSpecialEffectDialog
import com.gm.camera.happypatty.dialog.WnUseSpecialEffectDialog
import com.gm.camera.happypatty.ui.base.LPBaseFragment
import com.gm.camera.happypatty.ui.camera.LPChoosePictureBaseActivity
import com.gm.camera.happypatty.ui.camera.LPHomeCameraActivity
import com.gm.camera.happypatty.ui.camera.LPSelectPictureBaseVMActivity
import com.gm.camera.happypatty.ui.huoshan.page.FunctionalDisplayActivity
import com.gm.camera.happypatty.ui.mine.LPSettingActivity
import com.gm.camera.happypatty.util.LPMmkvUtil
import com.gm.camera.happypatty.util.LPPermissionUtil
import com.gm.camera.happypatty.util.LPRxUtils
import com.gm.camera.happypatty.util.LPStatusBarUtil
import com.umeng.analytics.MobclickAgent
import thirdparty.permissions.request.RxPermissions

/**
 * 首页fragment页面
 */
open class LPHomeFragment : LPBaseFragment() {

    override fun setLayoutResId(): Int {
        return 2131427461
    }

    override fun initFData() {
    }

    /**
     * Nothing in this class posts to it; it is only cleared in onDestroy.
     */
    val handler = Handler()

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initFView() {
        // Every lookup below uses requireView, so this must run after the fragment's view exists.
        val activity = requireActivity()
        val homeFragmentBg: RelativeLayout = requireView().findViewById(R.id.home_camera_ll_bg)
        LPStatusBarUtil.setPaddingSmart(activity, homeFragmentBg)
        val btnMine: ImageView = requireView().findViewById(R.id.home_camera_image_mine)
        LPRxUtils.doubleClick(btnMine, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                // Logs the analytics event "setting" before opening the settings screen.
                MobclickAgent.onEvent(requireActivity(), "setting")
                startActivity(Intent(requireActivity(), LPSettingActivity::class.java))
            }
        })
        val tvCameraIntent: TextView = requireView().findViewById(R.id.tv_take_photo)
        LPRxUtils.doubleClick(tvCameraIntent, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), LPHomeCameraActivity::class.java))
            }
        })
        val btnMagic: RelativeLayout = requireView().findViewById(R.id.home_camera_image_lzpxf)
        LPRxUtils.doubleClick(btnMagic, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                // Feature entries pass type codes 2, 1, 20, 21 and 22 to FunctionalDisplayActivity
                // as the "type" extra.
                toFunctionalDisplayActivity(2)
            }
        })
        val btnStyle8: RelativeLayout = requireView().findViewById(R.id.home_camera_image_rxmh)
        LPRxUtils.doubleClick(btnStyle8, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                toFunctionalDisplayActivity(1)
            }
        })
        val btnStyle9: RelativeLayout = requireView().findViewById(R.id.rl_home_fgzh)
        LPRxUtils.doubleClick(btnStyle9, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                toFunctionalDisplayActivity(20)
            }
        })
        val btnStyle10: RelativeLayout = requireView().findViewById(R.id.rl_home_fgzh)
        LPRxUtils.doubleClick(btnStyle10, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                toFunctionalDisplayActivity(20)
            }
        })
        val btnPTBL: LinearLayout = requireView().findViewById(R.id.ll_tpzq)
        LPRxUtils.doubleClick(btnPTBL, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                toFunctionalDisplayActivity(21)
            }
        })
        val btnCreateVideo: LinearLayout = requireView().findViewById(R.id.home_btn_rxtx)
        LPRxUtils.doubleClick(btnCreateVideo, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                toFunctionalDisplayActivity(22)
            }
        })
        val btnTakePhoto: ImageView = requireView().findViewById(R.id.iv_take_photo)
        LPRxUtils.doubleClick(btnTakePhoto, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), LPHomeCameraActivity::class.java))
            }
        })

        val btnMM: RelativeLayout = requireView().findViewById(R.id.rl_cj)
        LPRxUtils.doubleClick(btnMM, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                // Editing entries go through checkAndRequestPermission with codes 11 to 15 and 10,
                // which it hands unchanged to toEditType.
                checkAndRequestPermission(11)
            }
        })

        val btnHuangZhun: RelativeLayout = requireView().findViewById(R.id.rl_cj9)
        LPRxUtils.doubleClick(btnHuangZhun, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission(12)
            }
        })

        val btnChengMian: RelativeLayout = requireView().findViewById(R.id.rl_wz)
        LPRxUtils.doubleClick(btnChengMian, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission(13)
            }
        })

        val btnRegulate: RelativeLayout = requireView().findViewById(R.id.rl_tz)
        LPRxUtils.doubleClick(btnRegulate, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission(14)
            }
        })

        val btnLongMei: RelativeLayout = requireView().findViewById(R.id.rl_hb)
        LPRxUtils.doubleClick(btnLongMei, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission(15)
            }
        })

        val btnSoftFixed: RelativeLayout = requireView().findViewById(R.id.rl_pj)
        LPRxUtils.doubleClick(btnSoftFixed, object : LPRxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission(10)
            }
        })
    }

    /** 检测和请求权限 */
    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission(type: Int) {
        // The flag is set before the request is made, so the system prompt is shown at most once.
        // For example, a first tap that is denied shows the tip dialog. A second tap skips the
        // prompt, checks with LPPermissionUtil.isGran, and shows the dialog directly if the
        // permission is still missing.
        if (!LPMmkvUtil.getBoolean("isHomeFragmentReqPer")) {
            LPMmkvUtil.set("isHomeFragmentReqPer", true)
            // Each result carries granted and shouldShowRationale. Both denial branches show the
            // same tip dialog.
            RxPermissions(this@LPHomeFragment)
                .request(*storagePermissions)
                .subscribe { permission ->
                    if (permission.granted) {
                        toEditType(type)
                    } else if (permission.shouldShowRationale) {
                        showPermissionDialog()
                    } else {
                        showPermissionDialog()
                    }
                }
        } else {
            if (LPPermissionUtil.isGran(storagePermissions, requireActivity())) {
                toEditType(type)
            } else {
                showPermissionDialog()
            }
        }
    }

    var wmPermissionsDialog: LPPermissionsTipDialog? = null

    /**
     * 权限提示
     */
    private fun showPermissionDialog() {
        // A new dialog is built on every call and replaces the stored reference. Its sure button
        // opens the app settings through LPPermissionUtil.GoToSetting.
        wmPermissionsDialog =
            LPPermissionsTipDialog(requireActivity(), 2)
        wmPermissionsDialog!!.setOnSelectButtonListener(object : LPPermissionsTipDialog.OnSelectQuitListener {
            override fun sure() {
                LPPermissionUtil.GoToSetting(requireActivity())
            }
        })
        wmPermissionsDialog!!.show()
    }


    var pos = 1
    var useSpecialEffectDialog: WnUseSpecialEffectDialog? = null
    /**
     * The same two storage permissions are used both for the first-time request and for the later
     * grant check.
     */
    val storagePermissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )


    /**
     * 界面跳转逻辑
     */
    private fun toEditType(type: Int) {
        // Code 10 opens LPChoosePictureBaseActivity with no extra. Codes 11 to 15 open
        // LPSelectPictureBaseVMActivity with the code passed as the "type" extra. Any other value
        // does nothing.
        when (type) {
            10 -> {
                startActivity(Intent(requireActivity(), LPChoosePictureBaseActivity::class.java))
            }
            11 -> {
                val intent = Intent(requireActivity(), LPSelectPictureBaseVMActivity::class.java)
                intent.putExtra("type", 11)
                startActivity(intent)
            }
            12 -> {
                val intent = Intent(requireActivity(), LPSelectPictureBaseVMActivity::class.java)
                intent.putExtra("type", 12)
                startActivity(intent)
            }
            13 -> {
                val intent = Intent(requireActivity(), LPSelectPictureBaseVMActivity::class.java)
                intent.putExtra("type", 13)
                startActivity(intent)
            }

            14 -> {
                val intent = Intent(requireActivity(), LPSelectPictureBaseVMActivity::class.java)
                intent.putExtra("type", 14)
                startActivity(intent)
            }
            15 -> {
                val intent = Intent(requireActivity(), LPSelectPictureBaseVMActivity::class.java)
                intent.putExtra("type", 15)
                startActivity(intent)
            }
        }
    }

    var wmUseSpecialEffectDialog: LPUseSpecialEffectDialog? = null

    private fun toFunctionalDisplayActivity(type: Int) {
        toNext(type, false)
    }

    /**
     * Starts FunctionalDisplayActivity with typeId as the "type" extra; isMagical does not affect
     * the result.
     */
    private fun toNext(typeId: Int, isMagical: Boolean) {
        startActivity(
            Intent(requireActivity(), FunctionalDisplayActivity::class.java)
                .putExtra("type", typeId)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so nothing queued runs after
        // the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)

    }

    override fun onResume() {
        super.onResume()

    }
}
