/*
 * Shows a network error alert with a single OK button and passes how it was closed back to the
 * target fragment. Pressing OK records RESULT_OK and cancelling records RESULT_CANCELED. The
 * recorded code is sent from onDismiss, which runs in both cases.
 */
package com.selnera.core.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.selnera.core.R

class NetworkErrorDialogFragment : AppCompatDialogFragment(), DialogInterface.OnClickListener {

    companion object {

        val FRAGMENT_TAG = NetworkErrorDialogFragment::class.java.toString() + ".FRAGMENT_TAG"
    }

    /**
     * Defaults to RESULT_OK, so a dismissal that skips onCancel reports OK.
     */
    private var resultCode = Activity.RESULT_OK

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_network_error)
            .setMessage(R.string.app_check_connection)
            .setPositiveButton(android.R.string.ok, this)
            .create()
    }

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        resultCode = Activity.RESULT_OK
    }

    override fun onCancel(dialog: DialogInterface) {
        // Recorded before super.onCancel, which leads to the dismissal that reports it.
        resultCode = Activity.RESULT_CANCELED

        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Reports only while attached; with no target fragment the result is dropped.
        if (isAdded) {
            targetFragment?.onActivityResult(targetRequestCode, resultCode, null)
        }
    }
}
