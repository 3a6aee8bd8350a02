/*
 * Shows an onboarding dialog with a register button and reports the outcome to its target
 * fragment's onActivityResult when dismissed. resultCode starts as RESULT_CANCELED and becomes
 * RESULT_OK only when register is clicked, just before dismiss. onDismiss forwards whatever value
 * is current.
 */
package com.selnera.core.ui.profile

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selnera.core.R
import com.selnera.core.databinding.FragmentDialogRegisterOnboardingBinding

class RegisterOnboardingDialogFragment : DialogFragment(),
    View.OnClickListener {

    companion object {
        val FRAGMENT_TAG = RegisterOnboardingDialogFragment::class.java.getName() + ".FRAGMENT_TAG"

        fun newInstance(): RegisterOnboardingDialogFragment {
            return RegisterOnboardingDialogFragment()
        }
    }

    private lateinit var binding: FragmentDialogRegisterOnboardingBinding
    private var resultCode = Activity.RESULT_CANCELED


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the PurchaseDialog style instead of the default dialog theme.
        return Dialog(requireContext(), R.style.PurchaseDialog);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_register_onboarding, container, false)

        // Clears the window background so only the inflated layout is drawn.
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.registerBtn.setOnClickListener(this)

        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back press or an outside touch counts as cancelled.
        resultCode = Activity.RESULT_CANCELED
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skips reporting once the fragment is no longer added; with no target fragment nothing is
        // sent.
        if (isAdded) {
            targetFragment?.onActivityResult(targetRequestCode, resultCode, null)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.registerBtn) {
            // Set before dismiss() so that onDismiss reports OK.
            resultCode = Activity.RESULT_OK
            dismiss()
        }
    }

}
