/*
 * Gates a pending store purchase behind a multiplication question. The dialog shows num1 × num2
 * and four numeric buttons, and exactly one button, chosen at random, holds the product.
 * onViewCreated either generates the question or restores it from the saved state, and
 * onSaveInstanceState saves it, so recreation shows the same puzzle. onClick and onCancel set
 * resultCode and data, and onDismiss then passes them, along with the StoreItem from the
 * arguments, to the target fragment through onActivityResult.
 */
package com.selnera.core.ui.profile

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.selnera.core.R
import com.selnera.core.databinding.FragmentDialogAskYourParentsBinding
import com.selnera.core.model.StoreItem
import kotlin.random.Random

class AskYourParentsDialogFragment : AppCompatDialogFragment(), View.OnClickListener {
    private lateinit var binding: FragmentDialogAskYourParentsBinding

    private var storeItem: StoreItem? = null

    private var num1: Int = 0
    private var num2: Int = 0
    private var answer: Int = 0
    /**
     * Holds the button (1 to 4) that shows the correct product; the other answer fields hold wrong
     * options.
     */
    private var answerSlot: Int = 0
    private var answer1: Int = 0
    private var answer2: Int = 0
    private var answer3: Int = 0
    private var answer4: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        storeItem = arguments?.getParcelable(EXTRA_PENDING_PURCHASE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext(), R.style.PurchaseDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_ask_your_parents, container, false)

        // Clears the window background so that only the inflated layout's own background is drawn.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).run {

        // The generator is seeded with the current time, so each new dialog gets a different
        // question.
        val random = Random(System.currentTimeMillis())

        if (savedInstanceState == null) {
            // The upper bound is exclusive, so each factor is 2 to 9 and the product is 4 to 81;
            // for example, 7 and 8 give 56.
            num1 = random.nextInt(2, 10)
            num2 = random.nextInt(2, 10)

            answer = num1 * num2
            // Gives 1 to 4, one value for each of the four buttons.
            answerSlot = random.nextInt(1, 5)

            // Each wrong option is drawn on its own and is only checked against the correct
            // product.
            answer1 = if (answerSlot == 1) answer else getAnswer(random, answer)
            answer2 = if (answerSlot == 2) answer else getAnswer(random, answer)
            answer3 = if (answerSlot == 3) answer else getAnswer(random, answer)
            answer4 = if (answerSlot == 4) answer else getAnswer(random, answer)
        } else {
            // Restores the values saved in onSaveInstanceState, so recreation keeps the same
            // question and button layout.
            num1 = savedInstanceState.getInt(SAVED_NUM1)
            num2 = savedInstanceState.getInt(SAVED_NUM2)

            answer = savedInstanceState.getInt(SAVED_ANSWER)
            answerSlot = savedInstanceState.getInt(SAVED_ANSWER_SLOT)
            answer1 = savedInstanceState.getInt(SAVED_ANSWER1)
            answer2 = savedInstanceState.getInt(SAVED_ANSWER2)
            answer3 = savedInstanceState.getInt(SAVED_ANSWER3)
            answer4 = savedInstanceState.getInt(SAVED_ANSWER4)
        }

        binding.question.text = getString(R.string.emporium_ask_your_parents_question, num1, num2)
        binding.answer1Btn.text = answer1.toString()
        binding.answer2Btn.text = answer2.toString()
        binding.answer3Btn.text = answer3.toString()
        binding.answer4Btn.text = answer4.toString()

        binding.answer1Btn.setOnClickListener(this@AskYourParentsDialogFragment)
        binding.answer2Btn.setOnClickListener(this@AskYourParentsDialogFragment)
        binding.answer3Btn.setOnClickListener(this@AskYourParentsDialogFragment)
        binding.answer4Btn.setOnClickListener(this@AskYourParentsDialogFragment)
    }

    override fun onSaveInstanceState(outState: Bundle) = super.onSaveInstanceState(outState).run {
        outState.putInt(SAVED_NUM1, num1)
        outState.putInt(SAVED_NUM2, num2)
        outState.putInt(SAVED_ANSWER, answer)
        outState.putInt(SAVED_ANSWER_SLOT, answerSlot)
        outState.putInt(SAVED_ANSWER1, answer1)
        outState.putInt(SAVED_ANSWER2, answer2)
        outState.putInt(SAVED_ANSWER3, answer3)
        outState.putInt(SAVED_ANSWER4, answer4)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the bound buttons; any other view yields null and the
        // click is ignored.
        val correctAnswer = when (v) {
            binding.answer1Btn -> answerSlot == 1
            binding.answer2Btn -> answerSlot == 2
            binding.answer3Btn -> answerSlot == 3
            binding.answer4Btn -> answerSlot == 4
            else -> null
        }

        correctAnswer?.let {
            // A wrong answer reports RESULT_FIRST_USER, not RESULT_CANCELED; the store item is
            // returned with either result.
            resultCode = if (it) Activity.RESULT_OK else Activity.RESULT_FIRST_USER
            data = Intent().putExtra(EXTRA_PENDING_PURCHASE, storeItem)
            dismiss()
        }
    }

    /**
     * Cancelling the dialog is followed by a dismiss, so these values are the ones onDismiss
     * forwards.
     */
    override fun onCancel(dialog: DialogInterface) {
        resultCode = Activity.RESULT_CANCELED
        data = null
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Skips delivery when the fragment is no longer added to its host.
        if (isAdded) {
            targetFragment?.onActivityResult(targetRequestCode, resultCode, data)
        }
    }

    companion object {
        private const val EXTRA_PENDING_PURCHASE = "com.selnera.core.PENDING_PURCHASE"

        private const val SAVED_NUM1 = "com.selnera.core.NUM1"
        private const val SAVED_NUM2 = "com.selnera.core.NUM2"
        private const val SAVED_ANSWER = "com.selnera.core.ANSWER"
        private const val SAVED_ANSWER_SLOT = "com.selnera.core.ANSWER_SLOT"
        private const val SAVED_ANSWER1 = "com.selnera.core.ANSWER1"
        private const val SAVED_ANSWER2 = "com.selnera.core.ANSWER2"
        private const val SAVED_ANSWER3 = "com.selnera.core.ANSWER3"
        private const val SAVED_ANSWER4 = "com.selnera.core.ANSWER4"

        /**
         * Built from the Class toString, giving "class
         * com.selnera.core.ui.profile.AskYourParentsDialogFragment.FRAGMENT_TAG".
         */
        val FRAGMENT_TAG: String = "${AskYourParentsDialogFragment::class.java}.FRAGMENT_TAG"

        fun newInstance(storeItem: StoreItem? = null) = AskYourParentsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_PENDING_PURCHASE, storeItem)
            }
        }

        // Produces a wrong answer option that differs from the correct one
        private fun getAnswer(random: Random, correctAnswer: Int): Int {
            // Retries until the product differs from the correct one. The loop always ends because
            // the 2 to 9 range gives many other products.
            var result: Int
            do {
                result = random.nextInt(2, 10) * random.nextInt(2, 10)
            } while (result == correctAnswer)
            return result
        }
    }

    /**
     * Starts as RESULT_CANCELED with null data, so a dismiss without a click reports a
     * cancellation.
     */
    private var resultCode: Int = Activity.RESULT_CANCELED
    private var data: Intent? = null
}
