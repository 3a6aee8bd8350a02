/*
 * A full-screen, two-step onboarding overlay. The first tap on the background moves from step 1 to
 * step 2, and the next tap dismisses it and reports RESULT_OK to the target fragment. setStep
 * swaps the step1 image and slides sadeeImg, either animated or at once. The current step is saved
 * in onSaveInstanceState and reapplied in a post after layout, because the step-2 offset depends
 * on measured view sizes.
 */
package com.selnera.core.ui.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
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
import com.selnera.core.databinding.FragmentDialogOnboardingBinding

class OnboardingDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {

        val FRAGMENT_TAG = OnboardingDialogFragment::class.java.name + ".FRAGMENT_TAG"
    }

    private val STEP_SAVED_STATE_KEY = "com.selnera.core.STEP"

    private lateinit var binding: FragmentDialogOnboardingBinding

    private var step = 1 // onboarding step, starting at 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_onboarding, container, false
        )

        // Clears the window's own background so only the inflated layout is drawn over the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Restoring step 2 applies it without animation, once the views are laid out, since its
        // offset comes from their sizes. The fallback of 1 applies only when there is no saved bundle.
        binding.root.post { setStep(savedInstanceState?.getInt(STEP_SAVED_STATE_KEY) ?: 1, false) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.background.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(STEP_SAVED_STATE_KEY, step)
    }

    override fun onClick(v: View?) {
        when(v) {
            binding.background -> {
                // Any step other than 1 dismisses; since only steps 1 and 2 are ever set, this is
                // the second tap.
                if (step != 1) {
                    dismiss()

                    // With no target fragment set, nothing is reported. The request code is
                    // whatever the target was registered with.
                    targetFragment?.onActivityResult(
                        targetRequestCode, Activity.RESULT_OK, null)
                } else {
                    setStep(2)
                }
            }
        }
    }

    private fun setStep(
        step: Int,
        animate: Boolean = true
    ) {
        // Asking for the current step is a no-op, so restoring step 1 leaves the freshly inflated
        // views untouched.
        if (step != this.step) {
            this.step = step

            val imageRes: Int
            val translationX: Float

            when (step) {
                2 -> {
                    imageRes = R.drawable.ob_step2

                    // Shifts sadeeImg by step1's right edge minus its own width, e.g. right 900 px
                    // and width 300 px give 600 px. Both sizes are zero before layout, which is
                    // why onCreateView defers the restore with post.
                    translationX = binding.step1.right.toFloat() - binding.sadeeImg.width
                }
                else -> {
                    imageRes = R.drawable.ob_step1

                    translationX = 0f
                }
            }

            if (animate) {
                val duration = resources.getInteger(
                    android.R.integer.config_shortAnimTime).toLong()

                binding.sadeeImg
                    .animate()
                    .translationX(translationX)
                    .setDuration(duration)
                    .start()

                // Two phases: step1 shrinks to nothing, its image is swapped at the end, then it
                // grows back. step1 therefore takes twice the duration of the sadeeImg slide.
                binding.step1
                    .animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(duration)
                    .setListener(
                    object: AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            binding.step1.setImageResource(imageRes)

                            binding.step1
                                .animate()
                                .setListener(null)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(duration)
                                .start()
                        }
                    })
                    .start()
            } else {
                // Without animation the final offset and image are set directly, with no
                // intermediate scale change.
                binding.sadeeImg
                    .run {
                        this.translationX = translationX
                    }

                binding.step1.setImageResource(imageRes)
            }
        }
    }
}
