/*
 * Shows the challenge rules in a dialog with a transparent background. onCreateView inflates the
 * layout and clears the window background, and onViewCreated loads the rules string resource into
 * howToPlayTxt as HTML. The fragment takes no arguments and keeps no state besides its binding.
 */
package com.selnera.core.ui.profile

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.selnera.core.R
import com.selnera.core.databinding.FragmentDialogChallengeHowToPlayBinding

/**
 * The challenge's rules, as a short page of text.
 */
class ChallengeHowToPlayDialogFragment : AppCompatDialogFragment() {

    private lateinit var binding: FragmentDialogChallengeHowToPlayBinding

    /**
     * Uses the same PurchaseDialog style as the badge dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.PurchaseDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_challenge_how_to_play, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string is loaded as HTML, so any markup in the resource is rendered rather than
        // shown as text.
        binding.howToPlayTxt.loadData(getString(R.string.challenge_how_to_play_text), "text/html", "utf-8")
    }
}
