/*
 * A full-window dialog that shows a single image chosen by the caller. newInstance stores a
 * drawable resource id in the arguments, and onCreateView reads it back into messageImg. The
 * window is made transparent and stretched to the whole screen in onStart.
 */
package com.selnera.core.ui.main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selnera.core.R
import com.selnera.core.databinding.FragmentDialogGenericOnboardingBinding

class GenericOnboardingDialogFragment : DialogFragment() {

    companion object {

        val FRAGMENT_TAG = GenericOnboardingDialogFragment::class.java.name + ".FRAGMENT_TAG"

        /**
         * Use this rather than the constructor so the image id survives recreation in the
         * arguments bundle.
         */
        fun newInstance(@DrawableRes resId: Int): GenericOnboardingDialogFragment {
            val args = Bundle()

            // This key must match the one read in onCreateView.
            args.putInt("com.selnera.core.RES_ID", resId)

            val fragment = GenericOnboardingDialogFragment()

            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var binding: FragmentDialogGenericOnboardingBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window uses the app's PurchaseDialog style; its size is set later in onStart.
        return Dialog(requireContext(), R.style.PurchaseDialog)
    }

    override fun onStart() {
        super.onStart()
        // The style's window wraps its content, which the layout sizes by the screen: fill it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_generic_onboarding, container, false
        )

        // Clears the window background so only the layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // ob_collection is used only when the fragment has no arguments at all; newInstance always
        // sets the key.
        binding.messageImg.setImageResource(
            arguments?.getInt("com.selnera.core.RES_ID") ?: R.drawable.ob_collection
        )

        return binding.root
    }
}
