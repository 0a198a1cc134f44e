/*
 * Shows a dialog with one message line, defaulting to a fixed string when no message id is set.
 * The show method records the message id, updates the text if the view already exists, and adds
 * the fragment under the tag "progressDialogFragment". DIALOG_LOCK and isShown keep repeated calls
 * from adding it twice.
 */
package com.gm.camera.happypatty.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.gm.camera.happypatty.R

class LPDiaFragment : DialogFragment() {
    /**
     * Read in onViewCreated; while null, the text falls back to the default string resource.
     */
    var messageResId: Int? = null
    val DIALOG_LOCK = Object()
    var isShown = false

    companion object {
        fun newInstance(): LPDiaFragment {
            return LPDiaFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427499, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvMessage).text = getString(messageResId ?: 2131689520)
    }

    fun show(manager: FragmentManager, @StringRes messageResId: Int, cancelable: Boolean = false) {
        this.messageResId = messageResId
        // If the view already exists, onViewCreated will not run again, so the text is set here.
        // Before the view exists, this is skipped and onViewCreated uses the stored id.
        view?.findViewById<TextView>(R.id.tvMessage)?.setText(messageResId)
        isCancelable = cancelable
        synchronized(DIALOG_LOCK) {
            if (!isShown) {
                // Commits are scheduled rather than run at once, so isAdded can still be true
                // below; that case is dismissed before the add is tried.
                manager.beginTransaction().remove(this).commitAllowingStateLoss()
                kotlin.runCatching {
                    if (isAdded) dismiss()
                    if (!isAdded) {
                        val transaction: FragmentTransaction = manager.beginTransaction()
                        transaction.add(this, "progressDialogFragment")
                        transaction.commitAllowingStateLoss()
                        // Set only after the add is committed; any exception in the block resets
                        // it to false so a later call can retry.
                        isShown = true
                    }
                }.onFailure { isShown = false }
            }
        }
    }

    override fun dismiss() {
        synchronized(DIALOG_LOCK) {
            // Ends as false after a successful dismissal and stays true only if the dismissal
            // throws.
            isShown = kotlin.runCatching {
                super.dismissAllowingStateLoss()
            }.isFailure
        }
    }
}
