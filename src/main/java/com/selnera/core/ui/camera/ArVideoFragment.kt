/*
 * Watches each ARCore frame for augmented images and, once an image is fully tracked, anchors
 * content to it: a looping video on a quad for most images, or one of three animated models for
 * specific image types. onCreate builds the MediaPlayer, and onViewCreated configures the scene
 * and creates the single anchor node, transformable node and external texture that every image
 * reuses. onUpdate picks the content, and the play methods attach it or start an asynchronous load
 * through ModelLoader. Loads report back by numeric id (1 video quad, 2 to 4 models) to
 * setRenderable or onLoaderException. dismissArVideo clears the anchor, renderables and player
 * between images and on pause.
 */
package com.selnera.core.ui.camera

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.media.CamcorderProfile
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.animation.ModelAnimator
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ExternalTexture
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.ArFragment
import com.google.ar.sceneform.ux.TransformableNode
import com.selnera.core.R
import com.selnera.core.ar.ArManager
import com.selnera.core.ar.ModelLoader
import com.selnera.core.ar.VideoRecorder
import com.selnera.core.model.ContentFileType
import com.selnera.core.util.getBaseStorageDir
import dagger.android.support.AndroidSupportInjection
import java.io.IOException
import javax.inject.Inject

class ArVideoFragment : ArFragment(), ModelLoader.ModelLoaderListener {
  /**
   * Set from onAttach through onAssetManager and used to open the .sfb model assets, so reading it
   * before onAttach throws.
   */
  lateinit var assetManager: AssetManager
  /**
   * While this animator runs, all three play methods return at once, so a model cannot be replaced
   * until dismissArVideo cancels it.
   */
  var animator: ModelAnimator? = null

  @Inject
  lateinit var sharedPreferences: SharedPreferences

  @Inject
  lateinit var videoRecorder: VideoRecorder

  /**
   * Lazy, so requireContext() is only reached on first use, after the fragment is attached; this
   * fragment receives the load callbacks.
   */
  private val modelLoader: ModelLoader by lazy {
    ModelLoader.newInstance(requireContext(), this)
  }

  /**
   * True only while anchorNode holds an anchor created here, so dismissArVideo detaches each
   * anchor once.
   */
  private var anchorAttached = false

  /**
   * Optional; when null, loading, loaded and tracking events are simply not reported.
   */
  var listener: ArVideoFragmentListener? = null

  @Inject
  lateinit var arManager: ArManager

  /**
   * Created once in createArScene and reused for every image; any method touching these nodes
   * needs createArScene to have run first.
   */
  private lateinit var anchorNode: AnchorNode
  private lateinit var transformableNode: TransformableNode
  /**
   * The image currently shown; onUpdate compares against it to skip repeated updates of the same
   * image, and setRenderable uses it to show a model that has just loaded.
   */
  private var activeAugmentedImage: AugmentedImage? = null
  private lateinit var externalTexture: ExternalTexture
  /**
   * Assigned only when load id 1 completes, which is why the frame listener in playbackVideo
   * checks isInitialized.
   */
  private lateinit var videoRenderable: ModelRenderable

  private lateinit var mediaPlayer: MediaPlayer

  // Model renderables
  private var animatedRenderable: ModelRenderable? = null
  /**
   * Id of the last model delivered to setRenderable, 0 before any; the play methods compare it
   * with their own id to decide whether to clear the scene first.
   */
  private var currentAnimatedRenderableType: Int = 0

  override fun onAttach(context: Context) {
    // Injection runs before the base fragment's onAttach, so the injected fields are in place
    // before any later lifecycle step uses them.
    AndroidSupportInjection.inject(this)

    super.onAttach(context)

    val packageContext = context.createPackageContext(context.packageName, 0)
    // Falls back to the fragment's own context assets when the package context is null.
    val assetManager = packageContext?.assets ?: requireContext().assets
    onAssetManager(assetManager)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.d(TAG, "onCreate")

    // Build video player
    mediaPlayer = MediaPlayer()

    // Recording uses 2160p from API 24 (N) on and 1080p below, passing the current orientation
    // along with the quality.
    val orientation = resources.configuration.orientation
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      videoRecorder.setVideoQuality(CamcorderProfile.QUALITY_2160P, orientation)
    } else {
      videoRecorder.setVideoQuality(CamcorderProfile.QUALITY_1080P, orientation)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The plane discovery hint is shown only on the first run; the flag is stored then, and on
    // later runs the hint and its instruction view are removed.
    if (!sharedPreferences.getBoolean("com.selnera.core.AR_PLANE_DISCOVERY_SEEN", false)) {
      sharedPreferences.edit().putBoolean("com.selnera.core.AR_PLANE_DISCOVERY_SEEN", true).apply()
    } else {
      planeDiscoveryController.hide()
      planeDiscoveryController.setInstructionView(null)
    }

    videoRecorder.setSceneView(arSceneView)

    // Planes are not drawn; content is anchored only to augmented images.
    arSceneView.planeRenderer.isEnabled = false
    arSceneView.setLightEstimationEnabled(true)

    initializeSession()
    // Needs the MediaPlayer from onCreate, since createArScene routes its output to the new
    // texture.
    createArScene()
  }

  override fun onPause() {
    super.onPause()
    // Clears whatever is shown and resets the player, so after resuming no image is active and
    // onUpdate starts over.
    dismissArVideo()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Released only here; onPause only resets, because the same player is reused across images.
    mediaPlayer.release()
  }

  override fun getSessionConfiguration(session: Session): Config {
    // Read image database
    val config = super.getSessionConfiguration(session)
    config.focusMode = Config.FocusMode.AUTO
    try {
      // On an IOException the config is returned without the deserialized image database.
      requireContext().assets.open("selnera_ar.imgdb").use { inputStream -> config.augmentedImageDatabase = AugmentedImageDatabase.deserialize(session, inputStream) }
    } catch (e: IOException) {
      Log.e(TAG, "Error loading augmented image database.", e)
    }

    return config
  }

  override fun onUpdate(frameTime: FrameTime) {
    // No frame is available before the session has produced one.
    val frame = arSceneView.arFrame ?: return

    // If ARCore is not tracking yet, then don't process anything.
    val camera = frame.camera
    if (camera.trackingState != TrackingState.TRACKING) return

    // Only trackables whose state changed in this frame are returned.
    val updatedAugmentedImages = frame.getUpdatedTrackables(AugmentedImage::class.java)
    for (augmentedImage in updatedAugmentedImages) {
      when (augmentedImage.trackingState) {
        TrackingState.TRACKING -> {
          // Create a new anchor for newly found images.
          // Make sure the plane detector instruction view is hidden.
          planeDiscoveryController.hide()
          planeDiscoveryController.setInstructionView(null)

          try {
            // Images tracked only by last known pose are ignored; content is started only under
            // full tracking.
            if (augmentedImage.trackingMethod == AugmentedImage.TrackingMethod.FULL_TRACKING) {
              // If a different image is detected, hide the current one.
              if (activeAugmentedImage != augmentedImage) {
                dismissArVideo()

                val augmentedImageType = AugmentedImageType.getType(augmentedImage.name)
                when (augmentedImageType) {
                  AugmentedImageType.SPACE_STATION -> playSpacestation(augmentedImage)
                  AugmentedImageType.FRONT_COVER -> playRobotArm(augmentedImage)
                  AugmentedImageType.BACK_COVER -> playVaultingSpider(augmentedImage)
                  else -> {
                    // Images of any other type fall back to a video named after the image, and id
                    // 1 is reported as loaded before playback starts.
                    listener?.onModelLoaded(1)
                    listener?.onTrackingState(augmentedImage, augmentedImage.trackingState)
                    playbackVideo(augmentedImage)
                  }
                }

                planeDiscoveryController.setInstructionView(null)
              }
            }
          } catch (e: Exception) {
            // Any failure is logged and the loop goes on with the next updated image.
            Log.e(TAG, "Could not play video for \"" + augmentedImage.name + "\"", e)
          }
        }
        else -> { }
      }
    }
  }

  /**
   * This is called when an exception occurs with the specified [id].
   * @param throwable the exception thrown
   */
  override fun onLoaderException(id: Int, throwable: Throwable) {
    // Id 1 is the video quad; every other id is one of the models, and the toast names the failed
    // kind.
    val type = if (id == 1) {
      getString(R.string.camera_video)
    } else {
      getString(R.string.camera_model)
    }

    Toast.makeText(requireContext(), getString(R.string.camera_unable_to_load,
        type), Toast.LENGTH_LONG).show()

    Log.e(TAG, "Unable to load renderable", throwable)
  }

  /**
   * This is called to set the renderable with the loaded [ModelRenderable].
   * @param renderable the loaded renderable to set
   */
  override fun setRenderable(id: Int, renderable: ModelRenderable) {
    // Provide it with the MediaPlayer's texture view.
    modelLoader.setExternalTexture(renderable, "videoTexture", externalTexture)

    listener?.onModelLoaded(id)

    // The video quad neither casts nor receives shadows; models do both. A model's id and
    // renderable are stored, then the matching play method runs if an image is still active.
    if (id == 1) {
      renderable.isShadowCaster = false
      renderable.isShadowReceiver = false
      videoRenderable = renderable
    } else if (id == 2 || id == 3 || id == 4) {
      renderable.isShadowCaster = true
      renderable.isShadowReceiver = true
      currentAnimatedRenderableType = id
      animatedRenderable = renderable

      when (id) {
        2 -> activeAugmentedImage?.let { image -> playVaultingSpider(image) }
        3 -> activeAugmentedImage?.let { image -> playSpacestation(image) }
        4 -> activeAugmentedImage?.let { image -> playRobotArm(image) }
      }
    }
  }

  /**
   * Player output goes to the texture surface, load id 1 for the video quad starts, and the node
   * chain is scene, then anchorNode, then transformableNode driven by the fragment's
   * transformation system.
   */
  private fun createArScene() {
    // Create an ExternalTexture for displaying the contents of the video.
    val externalTexture = ExternalTexture()

    // Route the MediaPlayer's output to the external texture's surface.
    mediaPlayer.setSurface(externalTexture.surface)
    this.externalTexture = externalTexture

    // Create the Sceneform videoRenderable
    listener?.onModelLoading(1)
    modelLoader.loadModel(1, R.raw.augmented_video_model)

    // Create the scene nodes.
    anchorNode = AnchorNode()
    anchorNode.setParent(arSceneView.scene)
    transformableNode = TransformableNode(transformationSystem)
    transformableNode.setParent(anchorNode)
  }

  fun onAssetManager(assetManager: AssetManager) {
    this.assetManager = assetManager
  }

  /**
   * Reset returns the player to its idle state, which MediaPlayer requires before playbackVideo
   * can call setDataSource again.
   */
  private fun dismissArVideo(resetMediaPlayer: Boolean = true) {
    animator?.cancel()

    if (anchorAttached) {
      anchorNode.anchor?.detach()
      anchorAttached = false
    }
    // Clears both nodes and the stored model, so a model must be delivered again after each
    // dismissal.
    anchorNode.renderable = null
    transformableNode.renderable = null
    activeAugmentedImage = null
    animatedRenderable = null

    if (resetMediaPlayer) mediaPlayer.reset()
  }

  private fun playbackVideo(augmentedImage: AugmentedImage) {
    animatedRenderable = null
    var uri = ""
    try {
      // Builds base storage dir / AR directory / <image name>_color.mp4; an image named "page12"
      // maps to ".../page12_color.mp4".
      uri = requireContext().getBaseStorageDir() + "/" + ContentFileType.AR.directory + "/" + augmentedImage.name + "_color.mp4"
      val parseUri = Uri.parse(uri)

      mediaPlayer.isLooping = true
      mediaPlayer.setDataSource(requireContext(), parseUri)
      // prepare() runs synchronously; if it or setDataSource throws, the catch is reached before
      // any anchor is created.
      mediaPlayer.prepare()
      mediaPlayer.start()

      // The anchor sits at the image centre, and the node is scaled to the image's extent in
      // metres along X and Z.
      anchorNode.anchor = augmentedImage.createAnchor(augmentedImage.centerPose)
      anchorAttached = true
      anchorNode.localScale = Vector3(
          augmentedImage.extentX,  // Video should match width of
          1f,  // augmented image along X axis.
          augmentedImage.extentZ) // Aspect ratio is unknown until
      // videoRenderable is retrieved.

      activeAugmentedImage = augmentedImage

      // The quad is attached at the first video frame after it has loaded, and the listener then
      // removes itself so this runs a single time.
      externalTexture.surfaceTexture.setOnFrameAvailableListener { surfaceTexture ->
        if (!::videoRenderable.isInitialized) return@setOnFrameAvailableListener
        // Disable this listener to only update once. Remove if you want to continuously update.
        surfaceTexture.setOnFrameAvailableListener(null)

        transformableNode.localRotation = Quaternion.axisAngle(Vector3(0f, 0f, 0f), 0f)
        transformableNode.renderable = videoRenderable
      }
    } catch (e: Exception) {
      Log.e(TAG, "Error playing back video. uriString=$uri", e)
    }
  }

  private fun playVaultingSpider(augmentedImage: AugmentedImage) {
    // A running animation blocks any switch to this model.
    if (animator?.isRunning == true) return
    activeAugmentedImage = augmentedImage

    if (currentAnimatedRenderableType != 2) {
      // A different last-loaded model id clears the scene, including animatedRenderable, so the
      // load branch below runs.
      dismissArVideo()
    }

    animatedRenderable?.let { renderable ->
      anchorNode.anchor = augmentedImage.createAnchor(augmentedImage.centerPose)
      anchorAttached = true
      // The spider is shown at scale 1 and turned 180 degrees about the vertical axis.
      anchorNode.localScale = Vector3(1f, 1f, 1f)
      transformableNode.localRotation = Quaternion.axisAngle(Vector3(0f, 1f, 0f), 180f)
      transformableNode.renderable = renderable

      // The animation repeats without end; its listener has empty handlers.
      if (animator?.isRunning != true) {
        val animationData = modelLoader.getAnimationData(renderable, "VaultingSpider_Anim")
        animator = ModelAnimator(animationData, renderable)
        animator?.apply {
          repeatCount = ValueAnimator.INFINITE
          addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
          })
          start()
        }
      }
    } ?: run {
      // The isLoading check stops a second load of id 2 while one is in flight; the result arrives
      // later through setRenderable or onLoaderException.
      if (!modelLoader.isLoading(2)) {
        try {
          listener?.onModelLoading(2)
          val inputStream = assetManager.open("VaultingSpider_Anim.sfb")
          modelLoader.loadModel(2, inputStream)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  private fun playSpacestation(augmentedImage: AugmentedImage) {
    if (animator?.isRunning == true) return
    activeAugmentedImage = augmentedImage

    if (currentAnimatedRenderableType != 3) {
      dismissArVideo()
    }

    animatedRenderable?.let { renderable ->
      anchorNode.anchor = augmentedImage.createAnchor(augmentedImage.centerPose)
      anchorAttached = true
      // The space station is shown at 0.15 scale; no animator is created for it here.
      anchorNode.localScale = Vector3(.15f, .15f, .15f)
      transformableNode.localRotation = Quaternion.axisAngle(Vector3(0f, 1f, 0f), 180f)
      transformableNode.renderable = renderable

      if (animator?.isRunning == true) {

      }
    } ?: run {
      // Same guarded load as the spider, for id 3.
      if (!modelLoader.isLoading(3)) {
        try {
          listener?.onModelLoading(3)
          val inputStream = assetManager.open("SELNERA_SpaceStation_v4.sfb")
          modelLoader.loadModel(3, inputStream)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  private fun playRobotArm(augmentedImage: AugmentedImage) {
    if (animator?.isRunning == true) return
    activeAugmentedImage = augmentedImage

    if (currentAnimatedRenderableType != 4) {
      dismissArVideo()
    }

    animatedRenderable?.let { renderable ->
      anchorNode.anchor = augmentedImage.createAnchor(augmentedImage.centerPose)
      anchorAttached = true
      // The robot arm is shown at 5 times scale, with the same 180 degree turn and looping
      // animation as the spider.
      anchorNode.localScale = Vector3(5f, 5f, 5.0f)
      transformableNode.localRotation = Quaternion.axisAngle(Vector3(0f, 1f, 0f), 180f)
      transformableNode.renderable = renderable

      if (animator?.isRunning != true) {
        val animationData = modelLoader.getAnimationData(renderable, "RobotArm")
        animator = ModelAnimator(animationData, renderable)
        animator?.apply {
          repeatCount = ValueAnimator.INFINITE
          addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
          })
          start()
        }
      }
    } ?: run {
      // Same guarded load as the other models, for id 4.
      if (!modelLoader.isLoading(4)) {
        try {
          listener?.onModelLoading(4)
          val inputStream = assetManager.open("RobotArm.sfb")
          modelLoader.loadModel(4, inputStream)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  /**
   * Receives the same numeric ids the fragment passes to ModelLoader, plus the tracking state of
   * an image that falls back to video.
   */
  interface ArVideoFragmentListener {
    fun onModelLoading(id: Int)
    fun onModelLoaded(id: Int)
    fun onTrackingState(augmentedImage: AugmentedImage, trackingState: TrackingState)
  }

  companion object {
    private val TAG = "AugmentedReality: ${ArVideoFragment::class.java.simpleName}"
  }
}
