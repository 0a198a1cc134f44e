/*
 * A plain platform Dialog with no content or behaviour added.
 */
package com.gm.camera.happypatty.dialog

import android.app.Dialog
import android.content.Context

class LPUseSpecialEffectDialog(context: Context) : Dialog(context)
