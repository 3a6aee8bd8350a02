package com.selnera.core.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

fun Activity.hideSoftKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}

/**
 * Sets the guideline's begin only when it differs, so that a call from a layout pass doesn't ask
 * for another one.
 */
fun Guideline.maybeSetGuidelineBegin(margin: Int) {
    if ((layoutParams as ConstraintLayout.LayoutParams).guideBegin != margin) setGuidelineBegin(margin)
}

fun Guideline.maybeSetGuidelineEnd(margin: Int) {
    if ((layoutParams as ConstraintLayout.LayoutParams).guideEnd != margin) setGuidelineEnd(margin)
}
