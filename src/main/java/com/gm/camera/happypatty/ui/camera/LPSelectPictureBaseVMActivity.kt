/*
 * Shows activity_plain with empty hooks; the editing tiles start it with a type extra from 11 to
 * 15.
 */
package com.gm.camera.happypatty.ui.camera

import android.os.Bundle
import com.gm.camera.happypatty.R
import com.gm.camera.happypatty.ui.base.LPBaseActivity

class LPSelectPictureBaseVMActivity : LPBaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_plain

    override fun initD() {
    }

    override fun initV(savedInstanceState: Bundle?) {
    }
}
