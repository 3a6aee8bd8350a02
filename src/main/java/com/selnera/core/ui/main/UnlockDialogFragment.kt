/*
 * Shows an unlock notice with a single OK button and, once the dialog is dismissed, passes an OK
 * or canceled result code to its target fragment through onActivityResult.
 */
package com.selnera.core.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment

import com.selnera.core.R

class UnlockDialogFragment : AppCompatDialogFragment(), DialogInterface.OnClickListener {

    /**
     * Starts as OK, so any dismissal that is not a cancel reports OK.
     */
    private var resultCode = Activity.RESULT_OK

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unlock_title)
            .setMessage(R.string.unlock_message)
            .setPositiveButton(android.R.string.ok, this)
            .create()

    override fun onClick(dialog: DialogInterface, which: Int) {
        resultCode = Activity.RESULT_OK
    }

    override fun onCancel(dialog: DialogInterface) {
        // A back press or outside touch reports canceled instead of OK.
        resultCode = Activity.RESULT_CANCELED
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Nothing is reported once the fragment is detached or when no target fragment was set,
        // and no intent data is ever sent.
        if (isAdded) {
            val targetFragment = targetFragment ?: return
            targetFragment.onActivityResult(targetRequestCode, resultCode, null)
        }
    }

    companion object {

        val FRAGMENT_TAG: String = "${UnlockDialogFragment::class.java}.FRAGMENT_TAG"
    }
}
