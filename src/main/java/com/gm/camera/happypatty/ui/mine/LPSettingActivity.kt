/*
 * Settings screen whose about-us row starts LPAboutUsActivity on each tap; it loads no data of its
 * own.
 */
package com.gm.camera.happypatty.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gm.camera.happypatty.R
import com.gm.camera.happypatty.ui.base.LPBaseActivity

/**
 * 设置界面
 */
class LPSettingActivity : LPBaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_setting

    override fun initV(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.tv_about_us).setOnClickListener {
            startActivity(Intent(this, LPAboutUsActivity::class.java))
        }
    }

    override fun initD() {
    }
}
