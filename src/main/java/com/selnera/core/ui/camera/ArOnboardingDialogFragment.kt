/*
 * Shows onboarding content in a full-screen, title-less dialog built from a data-binding layout.
 * The window background is cleared so the layout supplies all visible drawing, and tapping the
 * layout's background view closes the dialog.
 */
package com.selnera.core.ui.camera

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
import com.selnera.core.databinding.FragmentDialogArOnboardingBinding

class ArOnboardingDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogArOnboardingBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the platform's full-screen no-title theme, so the dialog covers the whole screen
        // instead of floating.
        return Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_ar_onboarding, container, false)

        // Called after onCreateDialog has produced the dialog, so clearing its background here
        // affects the window that holds the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.background.setOnClickListener {
            // DialogFragment.dismiss closes the dialog and also removes this fragment from its
            // manager.
            dismiss()
        }
    }

    companion object {

        val FRAGMENT_TAG = "${ArOnboardingDialogFragment::class.java.name}.FRAGMENT_TAG"

        fun newInstance() = ArOnboardingDialogFragment()

    }

}
