/*
 * Shows a plain AlertDialog whose only OK button just closes it; FRAGMENT_TAG comes from the class
 * name, so callers can find a shown instance by tag.
 */
package com.selnera.core.ui.profile

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.selnera.core.R
import kotlin.jvm.JvmStatic

class IncorrectAnswerDialogFragment : AppCompatDialogFragment() {

    companion object {
        @JvmStatic
        val FRAGMENT_TAG = IncorrectAnswerDialogFragment::class.java.name + ".FRAGMENT_TAG"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.emporium_need_parent)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

}
