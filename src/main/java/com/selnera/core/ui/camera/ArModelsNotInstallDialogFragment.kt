/*
 * Shows an alert with a retry button and an OK button, then reports the user's choice once the
 * dialog goes away. Button clicks and cancellation only record a code in resultCode. onDismiss
 * then delivers that code, either to the target fragment's onActivityResult or, when there is no
 * target fragment, to the listener registered with setDialogResultListener. The listener must be
 * set before the dialog is dismissed for its result to arrive.
 */
package com.selnera.core.ui.camera

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.selnera.core.R

/**
 * It is considered to be used together with a target fragment or a [DialogResultListener]
 */
class ArModelsNotInstallDialogFragment : AppCompatDialogFragment(),
    DialogInterface.OnClickListener {

    /**
     * This default means a dismissal with no button press and no cancel is still reported as
     * RESULT_CANCELED.
     */
    private var resultCode = Activity.RESULT_CANCELED

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.camera_augmented_reality)
            .setMessage(R.string.camera_models_not_installed)
            .setPositiveButton(R.string.onboarding_retry, this)
            .setNegativeButton(android.R.string.ok, this)
            .create()
    }

    /**
     * For example, which = BUTTON_POSITIVE (retry) records RESULT_FIRST_USER, while
     * BUTTON_NEGATIVE (OK) records RESULT_CANCELED.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val isClickedByPositiveButton = which == DialogInterface.BUTTON_POSITIVE
        resultCode = if (isClickedByPositiveButton) {
            Activity.RESULT_FIRST_USER
        } else {
            Activity.RESULT_CANCELED
        }
    }

    /**
     * Covers back presses and touches outside the dialog; the later onDismiss reports this
     * RESULT_CANCELED.
     */
    override fun onCancel(dialog: DialogInterface) {
        resultCode = Activity.RESULT_CANCELED
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is delivered only while the fragment is still attached; otherwise it is
        // dropped.
        if (isAdded) {
            // A target fragment takes priority, so the listener is called only when targetFragment
            // is null.
            targetFragment?.let { targetFragment ->
                targetFragment.onActivityResult(targetRequestCode, resultCode, null)
            } ?: run {
                targetDialogResultListener?.onDialogResult(targetDialogRequestCode, resultCode, null)
            }
        }
    }

    private var targetDialogResultListener: DialogResultListener? = null
    /**
     * Remains 0 if setDialogResultListener is never called, and the listener is then null, so
     * nothing is reported.
     */
    private var targetDialogRequestCode: Int = 0

    fun setDialogResultListener(listener: DialogResultListener, requestCode: Int) {
        targetDialogResultListener = listener
        targetDialogRequestCode = requestCode
    }

    interface DialogResultListener {
        fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    companion object {

        val TAG = ArModelsNotInstallDialogFragment::class.java.simpleName

    }

}
