package com.selnera.core.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts horizontalSpace and verticalSpace, in pixels, between neighbouring items: each item but the
 * first gets them before it, on its left and top.
 */
class SpaceItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.set(horizontalSpace, verticalSpace, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
