package com.selnera.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * TextureView that knows the size of the video it shows, so the picture can be scaled to it.
 */
class TextureViewEx : TextureView {

    var contentWidth = 0
        private set
    var contentHeight = 0
        private set

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setContentSize(width: Int, height: Int) {
        contentWidth = width
        contentHeight = height
        onContentSizeChangedListener?.invoke(this)
    }

    internal var onContentSizeChangedListener: ((TextureViewEx) -> Unit)? = null
}
