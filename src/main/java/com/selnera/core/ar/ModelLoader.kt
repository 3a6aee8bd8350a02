package com.selnera.core.ar

import android.content.Context
import android.util.SparseArray
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import com.google.ar.sceneform.rendering.AnimationData
import com.google.ar.sceneform.rendering.ExternalTexture
import com.google.ar.sceneform.rendering.ModelRenderable
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.CompletableFuture

/**
 * Builds Sceneform models by id and hands each finished one, or the error that stopped it, to the
 * listener on the main thread. The listener is held weakly, so a closed screen gets no callback.
 */
class ModelLoader private constructor(context: Context, listener: ModelLoaderListener) {

    interface ModelLoaderListener {
        fun setRenderable(id: Int, renderable: ModelRenderable)
        fun onLoaderException(id: Int, throwable: Throwable)
    }

    private val context: Context = context.applicationContext
    private val listenerRef = WeakReference(listener)
    private val futures = SparseArray<CompletableFuture<ModelRenderable>>()

    /**
     * Loads the model held in the raw resource. Returns false, and loads nothing, while a model
     * with the same id is still loading.
     */
    fun loadModel(id: Int, @RawRes resourceId: Int): Boolean =
        load(id) { ModelRenderable.builder().setSource(context, resourceId).build() }

    /**
     * Loads the model read from the stream, for a model file found in the assets.
     */
    fun loadModel(id: Int, inputStream: InputStream): Boolean =
        load(id) { ModelRenderable.builder().setSource(context) { inputStream }.build() }

    fun isLoading(id: Int): Boolean = futures[id]?.isDone == false

    fun setExternalTexture(renderable: ModelRenderable, name: String, texture: ExternalTexture) {
        renderable.material.setExternalTexture(name, texture)
    }

    fun getAnimationData(renderable: ModelRenderable, name: String): AnimationData =
        renderable.getAnimationData(name)

    private fun load(id: Int, build: () -> CompletableFuture<ModelRenderable>): Boolean {
        if (isLoading(id)) return false
        val future = build()
        futures.put(id, future)
        future.handleAsync({ renderable, throwable ->
            futures.remove(id)
            val listener = listenerRef.get()
            when {
                listener == null -> Unit
                throwable != null -> listener.onLoaderException(id, throwable)
                else -> listener.setRenderable(id, renderable)
            }
        }, ContextCompat.getMainExecutor(context))
        return true
    }

    companion object {
        fun newInstance(context: Context, listener: ModelLoaderListener) = ModelLoader(context, listener)
    }
}
