package com.selnera.core.ui.camera

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.selnera.core.R

/**
 * Asks where the photo comes from and reports the choice to its target fragment as the result
 * code: 1 for the gallery, 2 for the camera, 0 when the dialog is cancelled.
 */
class PhotoUploadOptionsDialogFragment : AppCompatDialogFragment(), DialogInterface.OnClickListener {

    private var resultCode = RESULT_CANCEL

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.camera_photo_source)
            .setItems(arrayOf(getString(R.string.camera_gallery), getString(R.string.camera_take_photo)), this)
            .setNegativeButton(android.R.string.cancel, this)
            .create()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Items are numbered from 0 in the order shown; buttons have negative numbers.
        resultCode = when (which) {
            0 -> RESULT_GALLERY
            1 -> RESULT_CAMERA
            else -> RESULT_CANCEL
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        resultCode = RESULT_CANCEL
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isAdded) {
            targetFragment?.onActivityResult(targetRequestCode, resultCode, null)
        }
    }

    companion object {
        const val RESULT_CANCEL = 0
        const val RESULT_GALLERY = 1
        const val RESULT_CAMERA = 2
    }
}
