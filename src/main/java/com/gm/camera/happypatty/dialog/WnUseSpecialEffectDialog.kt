/*
 * Like LPUseSpecialEffectDialog, a bare Dialog with nothing of its own.
 */
package com.gm.camera.happypatty.dialog

import android.app.Dialog
import android.content.Context

class WnUseSpecialEffectDialog(context: Context) : Dialog(context)
