package com.selnera.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that toggles its checked state on each click and reports every drawable state change,
 * so another view can draw the same pressed, checked or disabled look.
 */
class StateAwareButton : AppCompatButton, Checkable {

    interface OnDrawableStateChangeListener {
        fun onDrawableStateChange(button: StateAwareButton, stateSet: IntArray)
    }

    var onDrawableStateChangeListener: OnDrawableStateChangeListener? = null

    private var checked = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    // The state flips before the click listener runs, so the listener reads the new state.
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET)
        }
        return state
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        onDrawableStateChangeListener?.onDrawableStateChange(this, drawableState)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
