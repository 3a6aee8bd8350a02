package com.selnera.core.widget

import android.graphics.Matrix
import android.view.View

/**
 * Keeps a TextureViewEx's picture filling the view: the content is scaled to cover the view,
 * keeping its aspect ratio, and centred, so the overflow is cut evenly on both sides.
 */
class TextureViewPanner private constructor(private val textureView: TextureViewEx) :
    View.OnLayoutChangeListener {

    private val matrix = Matrix()

    init {
        textureView.addOnLayoutChangeListener(this)
        textureView.onContentSizeChangedListener = { update() }
    }

    fun update() {
        val viewWidth = textureView.width.toFloat()
        val viewHeight = textureView.height.toFloat()
        val contentWidth = textureView.contentWidth.toFloat()
        val contentHeight = textureView.contentHeight.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f || contentWidth <= 0f || contentHeight <= 0f) {
            return
        }
        // The texture is stretched over the view by default; this undoes the stretch and scales
        // by the larger ratio. Example: view 1000x500, video 400x400 gives scale 2.5 on both axes.
        val scale = Math.max(viewWidth / contentWidth, viewHeight / contentHeight)
        matrix.setScale(contentWidth * scale / viewWidth, contentHeight * scale / viewHeight,
            viewWidth / 2f, viewHeight / 2f)
        textureView.setTransform(matrix)
    }

    fun release() {
        textureView.removeOnLayoutChangeListener(this)
        textureView.onContentSizeChangedListener = null
    }

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        update()
    }

    class Builder(private val textureView: TextureViewEx) {
        fun build() = TextureViewPanner(textureView)
    }
}
