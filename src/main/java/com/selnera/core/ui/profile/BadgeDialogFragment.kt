/*
 * Shows one badge in a dialog. newInstance puts the Badge into the arguments bundle, and
 * onCreateView inflates the layout and clears the window background. onViewCreated then reads the
 * badge back to fill in its title, its description and an image decoded from a PNG in the badge
 * directory.
 */
package com.selnera.core.ui.profile

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.selnera.core.R
import com.selnera.core.databinding.FragmentDialogBadgeBinding
import com.selnera.core.getBadgeDir
import com.selnera.core.model.Badge

/**
 * An unlocked badge: its picture, name and description.
 */
class BadgeDialogFragment : AppCompatDialogFragment() {

    private lateinit var binding: FragmentDialogBadgeBinding

    /**
     * Builds a plain Dialog with the PurchaseDialog style, and onCreateView then supplies its
     * content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.PurchaseDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_badge, container, false)
        // The dialog already exists at this point because onCreateDialog runs before onCreateView.
        // Clearing its window background leaves only the layout's own shape visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no badge in them, the views keep their layout defaults. For a
        // badge field of "star" the file read is <badge dir>/star.png. decodeFile returns null for
        // a missing or unreadable file, and that leaves the image empty.
        arguments?.getParcelable<Badge>(EXTRA_BADGE)?.let { badge ->
            binding.title.text = badge.badgeName
            binding.message.text = badge.badgeDescription
            binding.badgeImg.setImageBitmap(BitmapFactory.decodeFile("${requireContext().getBadgeDir()}/${badge.badge}.png"))
        }
    }

    companion object {
        /**
         * newInstance writes the badge under this key and onViewCreated reads it back, so both
         * must use this one constant.
         */
        private const val EXTRA_BADGE = "com.selnera.core.BADGE"

        fun newInstance(badge: Badge) = BadgeDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_BADGE, badge) }
        }
    }
}
