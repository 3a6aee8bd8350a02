/*
 * Shows an informational dialog using the PurchaseDialog theme, with its content inflated from a
 * data-binding layout and a transparent window background so only that layout is drawn. Tapping
 * the layout's background view closes the dialog.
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
import com.selnera.core.databinding.FragmentDialogArInfoBinding

class ArInfoDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDialogArInfoBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.PurchaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_ar_info, container, false)

        binding.background.setOnClickListener {
            dialog?.dismiss()
        }

        // The safe calls skip this step when there is no dialog or window, which leaves the
        // theme's default background in place.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    companion object {

        /**
         * Resolves to "com.selnera.core.ui.camera.ArInfoDialogFragment.FRAGMENT_TAG", which is
         * unique per class within the fragment manager.
         */
        val FRAGMENT_TAG = "${ArInfoDialogFragment::class.java.name}.FRAGMENT_TAG"

        fun newInstance() = ArInfoDialogFragment()

    }

}
