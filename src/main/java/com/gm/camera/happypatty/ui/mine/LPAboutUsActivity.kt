/*
 * Shows an about screen whose back button closes it, whose top bar is padded for the status bar,
 * and whose version line is the app's version name prefixed with V, so a version name of 1.2 shows
 * as V1.2.
 */
package com.gm.camera.happypatty.ui.mine

import android.os.Bundle
import com.gm.camera.happypatty.R
import com.gm.camera.happypatty.ui.base.LPBaseActivity
import com.gm.camera.happypatty.util.LPAppUtils
import com.gm.camera.happypatty.util.LPStatusBarUtil
import kotlinx.android.synthetic.main.activity_about_us.*

/**
 * 关于我们界面
 */
class LPAboutUsActivity : LPBaseActivity() {

    //设置布局
    override fun setLayoutId(): Int {
        return R.layout.activity_about_us
    }

    //初始化视图
    override fun initV(savedInstanceState: Bundle?) {
        // finish ends only this activity, so the user goes back to the screen that opened it.
        iv_back.setOnClickListener {
            finish()
        }
    }

    //初始化数据
    override fun initD() {
        //顶部导航栏设置
        LPStatusBarUtil.setPaddingSmart(this, rl_top)
        LPStatusBarUtil.darkMode(this)
        //标题
        tv_title.text="关于我们"
        //版本号
        tv_version.text = "V"+LPAppUtils.getAppVersionName()
    }

}
