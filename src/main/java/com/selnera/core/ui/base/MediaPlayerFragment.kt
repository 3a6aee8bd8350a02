/*
 * Base fragment for playback onto a TextureView. It shares one tagged MediaFragment through the
 * fragment manager, keeps the Surface made from the view's SurfaceTexture, and drives a
 * TextureViewPanner on each frame update. Subclasses supply textureView and may override
 * clearSurfaces, which runs just before the Surface is released in onStop or when the texture is
 * destroyed.
 */
package com.selnera.core.ui.base

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View

import androidx.fragment.app.Fragment

import com.selnera.core.media.MediaFragment
import com.selnera.core.widget.TextureViewEx
import com.selnera.core.widget.TextureViewPanner

abstract class MediaPlayerFragment : Fragment(), TextureView.SurfaceTextureListener {
    protected lateinit var mediaFragment: MediaFragment
    private lateinit var textureViewPanner: TextureViewPanner
    /**
     * This is null until the texture becomes available and again after onStop or a texture
     * teardown, so subclasses must check it before use.
     */
    protected var surface: Surface? = null
    protected abstract var textureView: TextureViewEx

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireFragmentManager().apply {
            // Reuses a MediaFragment already added under this tag, e.g. after recreation, and only
            // creates and adds one with argument 1 when none exists.
            mediaFragment = findFragmentByTag("MEDIA_FRAGMENT") as? MediaFragment ?:
            MediaFragment.newInstance(1).run {
                beginTransaction().add(this, "MEDIA_FRAGMENT").commit()
                this
            }
            lifecycle.addObserver(mediaFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textureViewPanner = TextureViewPanner.Builder(textureView).build()
        textureView.surfaceTextureListener = this
    }

    override fun onStop() {
        super.onStop()
        clearSurfaces()
        surface?.release()
        surface = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        textureViewPanner.release()
        textureView.post { textureView.setSurfaceTextureListener(null) }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(mediaFragment)
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(textureView.getSurfaceTexture())
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        textureViewPanner.update()
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Release the surface only while the activity exists and is not finishing.
        activity?.let {
            if (!it.isFinishing) {
                clearSurfaces()
                surface?.release()
                surface = null
            }
        }
        // Returning true lets the TextureView release the SurfaceTexture itself once this callback
        // returns.
        return true
    }

    open fun clearSurfaces() {}
}
