/*
 * Runs the AR camera screen. It shows a first-use onboarding dialog or an AR-unavailable prompt,
 * each at most once through SharedPreferences flags, adds an ArVideoFragment child on the first
 * INSTALLED status callback, and toggles that child's video recording from the record button.
 * While recording, a main-thread Handler reruns a runnable every second to redraw an hh:mm:ss
 * timer from timerStart. Status callbacks arrive only between onStart and onStop, while this
 * fragment is CameraActivity's listener. Model-loading callbacks from the child disable the record
 * button until loading ends.
 */
package com.selnera.core.ui.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.ar.core.ArCoreApk
import com.google.ar.core.AugmentedImage
import com.google.ar.core.TrackingState
import com.selnera.core.R
import com.selnera.core.ar.ArManager
import com.selnera.core.databinding.FragmentAugmentedRealityBinding
import com.selnera.core.util.CameraPermissionHelper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import androidx.fragment.app.Fragment
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as click listener for its own buttons, Dagger injector host, listener of its AR child
 * fragment, and listener of CameraActivity status events.
 */
class AugmentedRealityFragment : Fragment(), View.OnClickListener, HasAndroidInjector, ArVideoFragment.ArVideoFragmentListener,
    CameraActivity.CameraActivityListener {

    companion object {
        /**
         * Log tag used by the model-loading callbacks.
         */
        private val TAG = "AugmentedReality: ${AugmentedRealityFragment::class.java.simpleName}"
    }

    private lateinit var binding: FragmentAugmentedRealityBinding

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var arCoreApk: ArCoreApk

    @Inject
    lateinit var arManager: ArManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Lazy because resources can only be read once the fragment is attached, and the fade helpers
     * read it only after the view exists.
     */
    private val fadeDuration: Long by lazy {
        resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    /**
     * Long.MIN_VALUE means not recording; the runnable reschedules itself only while this is zero
     * or more.
     */
    private var timerStart = Long.MIN_VALUE
    private val timerHandler: Handler = Handler()
    /**
     * Each run redraws the elapsed time and queues itself again one second later, so the ticks
     * continue until timerStart turns negative or onDestroyView removes the callback.
     */
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            if (timerStart >= 0) {
                // After 3723000 ms of recording, this value makes updateTimer show 01:02:03.
                val timeInMilliseconds = System.currentTimeMillis() - timerStart

                updateTimer(timeInMilliseconds)

                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_augmented_reality, container, false
        )

        // closeBtn gets its listener in onViewCreated instead, so it works whether or not AR is
        // possible.
        binding.stickersBtn.setOnClickListener(this)
        binding.infoBtn.setOnClickListener(this)
        binding.recordBtn.setOnClickListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AR needs both the build resource flag and ArManager's runtime check; otherwise the
        // unavailable text is shown.
        if (resources.getBoolean(R.bool.ar_possible) && arManager.arCoreAvailable) {
            // A restored instance skips this, so a recreated view does not open the onboarding
            // dialog a second time.
            if (savedInstanceState == null) {
                if (!sharedPreferences.getBoolean("com.selnera.core.ONBOARDING_AR_SEEN", false)) {
                    // The flag is saved before the dialog is shown, so it is never offered again
                    // even if the user leaves at once.
                    sharedPreferences.edit().putBoolean("com.selnera.core.ONBOARDING_AR_SEEN", true).apply()
                    ArOnboardingDialogFragment.newInstance().show(requireFragmentManager(), ArOnboardingDialogFragment.FRAGMENT_TAG)
                }
            }
        } else {
            // With no AR child, the record handler's null-safe calls give false for both
            // wasRecording and isRecording, so no timer starts and no snackbar appears.
            arFragment = null
            binding.arUnavailableText.visibility = View.VISIBLE
        }

        binding.closeBtn.setOnClickListener(this)
    }

    /**
     * Registering here and clearing in onStop limits activity callbacks such as onStatusUpdate to
     * the started period.
     */
    override fun onStart() {
        super.onStart()
        (activity as? CameraActivity)?.cameraActivityListener = this
    }

    override fun onResume() {
        super.onResume()
        // The prompt appears on the first resume without ARCore, and then never again once its
        // flag is stored.
        if (!arManager.arCoreAvailable) {
            if (!sharedPreferences.getBoolean("com.selnera.core.AR_UNAVAILABLE_PROMPT_SEEN", false)) {
                sharedPreferences.edit().putBoolean("com.selnera.core.AR_UNAVAILABLE_PROMPT_SEEN", true).apply()
                ArUnavailableDialogFragment().show(requireFragmentManager(), ArInfoDialogFragment.FRAGMENT_TAG)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as? CameraActivity)?.cameraActivityListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer shows on this view, so it stops with it.
        timerHandler.removeCallbacks(timerRunnable)
        // Recording is stopped only when the activity is finishing, so a view rebuilt by a
        // configuration change keeps recording.
        if (requireActivity().isFinishing) {
            // Stop the AR Fragment Recorder if it is currently recording.
            if (arFragment?.videoRecorder?.isRecording == true) {
                // onToggleRecord flips the state, so calling it while isRecording is true stops
                // the recording.
                arFragment?.videoRecorder?.onToggleRecord()
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    // AR Fragment.
    private var arFragment: ArVideoFragment? = null
    override fun onClick(v: View?) {
        if (v == binding.closeBtn) {
            // An empty back stack means this is the first screen, so the close button finishes the
            // activity instead of popping navigation.
            if (requireFragmentManager().backStackEntryCount != 0) {
                val navController = Navigation.findNavController(requireActivity(), R.id.camera_nav_fragment)
                navController.popBackStack()
            } else {
                requireActivity().finish()
            }
        } else if (v == binding.stickersBtn) {
            // Navigate to stickers frag.
            val navController = Navigation.findNavController(requireActivity(), R.id.camera_nav_fragment)
            navController.navigate(R.id.action_ar_to_stickers)
        } else if (v == binding.infoBtn) {
            // Show info dialog.
            if (arManager.arCoreAvailable) {
                ArInfoDialogFragment.newInstance().show(requireFragmentManager(), ArInfoDialogFragment.FRAGMENT_TAG)
            } else {
                ArUnavailableDialogFragment().show(
                    requireFragmentManager(), ArInfoDialogFragment.FRAGMENT_TAG
                )
            }
        } else if (v == binding.recordBtn) {
            if (arManager.arCoreAvailable) {
                // Without storage permission the tap only asks for it and returns, so the user
                // must tap again after granting.
                if (!CameraPermissionHelper.hasWriteExternalStoragePermission(requireActivity())) {
                    CameraPermissionHelper.requestWriteExternalStoragePermission(requireActivity())
                    return
                }

                // The state is read before the toggle, so a stop that follows a real recording can
                // be told apart from a tap that recorded nothing.
                val wasRecording = arFragment?.videoRecorder?.isRecording ?: false
                val isRecording = arFragment?.videoRecorder?.onToggleRecord() ?: false
                // The icon follows the state returned by the recorder, not the state expected from
                // the tap.
                binding.recordBtn.setImageResource(if (isRecording) R.drawable.ar_stop_btn else R.drawable.ar_record_btn)
                if (isRecording) {
                    timerStart = System.currentTimeMillis()
                    binding.timerTxt.visibility = View.VISIBLE
                    // Shows 00:00:00 at once; the first runnable tick then lands one second later.
                    updateTimer(0)
                    timerHandler.postDelayed(timerRunnable, 1000)
                } else {
                    binding.timerTxt.visibility = View.GONE
                    // Resetting the sentinel makes the next runnable tick return without queuing
                    // itself again.
                    timerStart = Long.MIN_VALUE

                    // Only a recording that ran is saved; a tap before the AR view exists
                    // recorded nothing.
                    if (wasRecording) view?.let {
                        val snackbar = Snackbar.make(
                            it,
                            R.string.camera_video_saved, Snackbar.LENGTH_LONG
                        )

                        // Add action to view the video.
                        snackbar.setAction(R.string.camera_video_snackbar_action
                        ) {
                            // The intent carries only an image MIME type and no data URI, and is
                            // started only if some activity can handle it.
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.type = "image/*"
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                        snackbar.show()
                    }
                }
            } else {
                ArUnavailableDialogFragment().show(
                    requireFragmentManager(), ArInfoDialogFragment.FRAGMENT_TAG
                )
            }
        }
    }

    override fun onTrackingState(
        augmentedImage: AugmentedImage,
        trackingState: TrackingState
    ) {

        // No tracking state triggers any action here.
        when (trackingState) {
            TrackingState.PAUSED -> {
                // When an image is in PAUSED state, but the camera is not PAUSED, it has been detected,
                // but not yet tracked.
            }

            TrackingState.STOPPED -> {
            }

            TrackingState.TRACKING -> {
            }
        }
    }

    override fun onModelLoading(id: Int) {
        Log.d(TAG, "onModelLoading")
        // Recording is blocked while a model loads and allowed again in onModelLoaded.
        binding.recordBtn.isEnabled = false
        binding.modelLoadingProgress.show()
    }

    override fun onModelLoaded(id: Int) {
        Log.d(TAG, "onModelLoaded")
        binding.recordBtn.isEnabled = true
        binding.modelLoadingProgress.hide()
    }

    override fun onStatusUpdate(status: Int) {
        // INSTALLED creates and adds the AR child fragment only once. Later INSTALLED events reuse
        // that fragment and only give it a new asset manager.
        if (status == SplitInstallSessionStatus.INSTALLED) {
            val currentFragment = arFragment
            if (currentFragment != null) {
                // Hand the AR fragment an asset manager from a fresh package context.
                val assetManager = currentFragment.requireContext().createPackageContext(currentFragment.requireContext().packageName, 0).assets
                currentFragment.onAssetManager(assetManager)
            } else {
                val arFragment = ArVideoFragment()
                arFragment.listener = this
                // The reference is stored right after the commit, so a later INSTALLED event finds
                // it and takes the reuse branch.
                childFragmentManager.beginTransaction().add(R.id.augmented_image_fragment_container, arFragment).commit()
                this.arFragment = arFragment
            }
        }
    }

    /**
     * Removes whole hours, then whole minutes, from the elapsed milliseconds; for example, 3723000
     * ms gives 1 h with 123000 ms left, then 2 min with 3000 ms left, then 3 s.
     */
    private fun updateTimer(elapsedTime: Long) {
        var elapsedTime = elapsedTime
        val hours: Long = TimeUnit.MILLISECONDS.toHours(elapsedTime)
        elapsedTime -= TimeUnit.HOURS.toMillis(hours)

        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(elapsedTime)
        elapsedTime -= TimeUnit.MINUTES.toMillis(minutes)

        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(elapsedTime)

        // Locale.US keeps ASCII digits; each field is padded to two digits but grows wider past 99
        // hours.
        val timeString: String = String.format(
            Locale.US,
            "%02d:%02d:%02d", hours, minutes, seconds
        )

        binding.timerTxt.text = timeString
    }

    private fun showMessage(msgResId: Int) {
        showMessage(getString(msgResId))
    }

    private fun showMessage(msg: String) {
        binding.arWorkingTxt.clearAnimation()
        // The text changes when the fade-in starts, so the new message appears as it fades in.
        binding.arWorkingTxt.animate().alpha(1f).setDuration(fadeDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.arWorkingTxt.text = msg
                }
            }).start()
    }

    private fun hideMessage(msgResId: Int = -1) {
        // A negative resource id, which is the default, means the text is cleared instead of
        // replaced.
        hideMessage(if (msgResId < 0) "" else getString(msgResId))
    }

    private fun hideMessage(msg: String = "") {
        binding.arWorkingTxt.clearAnimation()
        binding.arWorkingTxt.animate().alpha(0f).setDuration(fadeDuration)
            .setListener(object : AnimatorListenerAdapter() {
                // The text changes only after the fade-out ends, so the visible message never
                // switches while it is still showing.
                override fun onAnimationEnd(animation: Animator) {
                    binding.arWorkingTxt.text = msg
                }
            }).start()
    }
}
