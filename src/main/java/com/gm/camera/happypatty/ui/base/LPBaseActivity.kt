package com.gm.camera.happypatty.ui.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * 页面基类: sets the layout, then initialises the views and the data.
 */
abstract class LPBaseActivity : FragmentActivity() {

    abstract fun setLayoutId(): Int

    abstract fun initV(savedInstanceState: Bundle?)

    abstract fun initD()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initV(savedInstanceState)
        initD()
    }
}
