/*
 * Shows a spinner layout in a dialog that back presses and outside touches can't dismiss, so it
 * stays until code dismisses it. FRAGMENT_TAG is a fixed tag for finding it in a fragment manager.
 */
package com.selnera.core.ui.main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selnera.core.R
import com.selnera.core.databinding.FragmentDialogSpinnerBinding

/**
 * Full-screen, uncancelable busy indicator.
 */
class SpinnerDialogFragment : DialogFragment() {

    companion object {

        /**
         * Built from the class name, so the tag is distinct from other fragments' tags.
         */
        val FRAGMENT_TAG = SpinnerDialogFragment::class.java.name + ".FRAGMENT_TAG"

        fun newInstance() = SpinnerDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set while the dialog is created, so the dialog built here ignores back presses and
        // outside touches from the start.
        isCancelable = false

        return Dialog(requireContext(), R.style.PurchaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: FragmentDialogSpinnerBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_spinner, container, false
        )

        // The dialog exists by the time the view is made, so its window background can be cleared
        // and only the layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }
}
