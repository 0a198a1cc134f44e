/*
 * Inflates activity_main, then puts the home fragment into its fl_home container.
 */
package com.gm.camera.happypatty.ui.home

import android.os.Bundle
import com.gm.camera.happypatty.R
import com.gm.camera.happypatty.ui.base.LPBaseActivity

/**
 * 主页面: holds LPHomeFragment.
 */
class LPMainActivity : LPBaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_main

    override fun initD() {
    }

    override fun initV(savedInstanceState: Bundle?) {
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_home, LPHomeFragment()).commit()
        }
    }
}
