/*
 * Collects a beta key from an all-caps text field and hands it to onSubmitListener, from either
 * the submit button or the keyboard's Done action. The submit button is enabled only while the
 * field holds text, checked after each edit and once when the view is created. A global layout
 * listener places two guidelines so the content spans widgetWidth, which is the smallest screen
 * width less a margin on each side.
 */
package com.selnera.core.ui.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.selnera.core.R
import com.selnera.core.databinding.FragmentBetaKeyBinding
import com.selnera.core.util.getSmallestScreenWidth
import com.selnera.core.util.maybeSetGuidelineBegin
import com.selnera.core.util.maybeSetGuidelineEnd

class BetaKeyFragment
    : Fragment(),

    TextWatcher,

    TextView.OnEditorActionListener,

    View.OnClickListener {

    private lateinit var binding: FragmentBetaKeyBinding

    // Computed once, on first layout, and needs an attached context; for example, a smallest width
    // of 360 with a margin of 16 gives 360 - 32 = 328.
    private val widgetWidth: Int by lazy {
        with(requireContext()) {
            val smallestScreenWidth = getSmallestScreenWidth()
            val givenMarginWidth = resources.getDimensionPixelOffset(
                R.dimen.margin_screen_smallest_width)
            smallestScreenWidth - (givenMarginWidth * 2)
        }
    }

    // Set by the host; while it is null, submit actions do nothing.
    var onSubmitListener: OnSubmitListener? = null

    // Added to the window in onViewCreated and removed from it in onDestroyView.
    private var guidelineListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_beta_key, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guidelineListener = object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Splits the leftover view width evenly between the two sides and runs on every
                // layout pass; a view width of 1000 and a widget width of 600 give 200 per side,
                // with any odd remainder dropped by integer division.
                val guidelineSize = (view.width - widgetWidth) / 2
                binding.startGuideline.maybeSetGuidelineBegin(guidelineSize)
                binding.endGuideline.maybeSetGuidelineEnd(guidelineSize)
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(guidelineListener)

        // The assignment replaces any filters set in the layout, so the key is upper-cased as it
        // is typed.
        binding.betaKeyEdit.filters = arrayOf(InputFilter.AllCaps())
        binding.betaKeyEdit.addTextChangedListener(this)
        binding.betaKeyEdit.setOnEditorActionListener(this)

        binding.submitButton.setOnClickListener(this)

        // Called directly so the button state matches the initial or restored text before the user
        // types.
        afterTextChanged(binding.betaKeyEdit.text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view has left the window by now, so the window's own observer holds the listener.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(guidelineListener)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing.
    }

    override fun afterTextChanged(s: Editable?) {
        /* Ensure the submit button cannot be selected unless it makes sense to do so. For example,
         * don't process an empty beta key. */
        binding.submitButton.isEnabled = s != null && s.isNotEmpty()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Masking keeps only the action bits of actionId, so extra flags don't stop Done from
        // matching; returning false for other actions leaves them to the default handling.
        return when (actionId and EditorInfo.IME_MASK_ACTION) {
            EditorInfo.IME_ACTION_DONE -> {
                // The key is passed as typed, already upper-cased by the input filter.
                onSubmitListener?.onSubmit(binding.betaKeyEdit.text.toString())
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onClick(view: View?) {
        // Only the submit button is registered here, but this check keeps any other view from
        // triggering a submit.
        if (view == binding.submitButton) {
            onSubmitListener?.onSubmit(binding.betaKeyEdit.text.toString())
        }
    }

    interface OnSubmitListener {

        fun onSubmit(betaKey: String)
    }
}
