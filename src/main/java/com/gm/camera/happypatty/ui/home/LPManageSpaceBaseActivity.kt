/*
 * Activity that supplies only its layout resource id and leaves data and view initialisation
 * empty.
 */
package com.gm.camera.happypatty.ui.home

import android.os.Bundle
import com.gm.camera.happypatty.ui.base.LPBaseActivity

class LPManageSpaceBaseActivity : LPBaseActivity() {
    override fun setLayoutId(): Int = 2131427464

    override fun initD() {
    }

    override fun initV(savedInstanceState: Bundle?) {
    }


}
