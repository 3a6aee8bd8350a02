/*
 * Plays the video whose path comes in the arguments, then reveals the end buttons: replay, read in
 * the app and the two external reading options. Every press is logged as an onboarding_video event
 * whose action parameter names the button. The external options open URLs from string resources;
 * read in the app and close both stop playback and pop this fragment off the back stack.
 */
package com.selnera.core.ui.onboarding

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.facebook.appevents.AppEventsLogger
import com.selnera.core.R
import com.selnera.core.databinding.FragmentOnboardingVideoBinding

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Plays the onboarding video from the VIDEO_PATH argument over the loading screen. At its end it
 * offers a replay and the ways to read the book; close leaves it at any time.
 */
class OnboardingVideoFragment : Fragment(), View.OnClickListener, MediaPlayer.OnCompletionListener {

    @Inject lateinit var appEventsLogger: AppEventsLogger

    private lateinit var binding: FragmentOnboardingVideoBinding

    /**
     * Lazy, so it is first read in onViewCreated, after binding has been set.
     */
    private val endButtons: List<View> by lazy {
        listOf(binding.replayBtn, binding.readAppBtn, binding.readHardcopyBtn, binding.readKindleBtn)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_video, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnClickListener(this)
        endButtons.forEach { it.setOnClickListener(this) }
        binding.videoView.setOnCompletionListener(this)
        // requireArguments throws when the fragment has no arguments, so VIDEO_PATH must be
        // supplied as a URI string.
        binding.videoView.setVideoURI(Uri.parse(requireArguments().getString(VIDEO_PATH)))
        binding.videoView.start()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // The end buttons appear only when playback reaches its end, not on close.
        endButtons.forEach { it.visibility = View.VISIBLE }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.replayBtn -> {
                logEvent("replay")
                // Replay hides the buttons again and restarts from position 0; they return at the
                // next completion.
                endButtons.forEach { it.visibility = View.GONE }
                binding.videoView.seekTo(0)
                binding.videoView.start()
            }
            binding.readHardcopyBtn -> {
                logEvent("read_hardcopy")
                openUrl(R.string.onboarding_hardcopy_url)
            }
            binding.readKindleBtn -> {
                logEvent("read_kindle")
                openUrl(R.string.onboarding_kindle_url)
            }
            binding.readAppBtn -> {
                logEvent("read_app")
                close()
            }
            binding.closeBtn -> {
                logEvent("close")
                close()
            }
        }
    }

    /**
     * Replay, for example, logs onboarding_video with action set to replay.
     */
    private fun logEvent(action: String) =
        appEventsLogger.logEvent(EVENT_NAME, Bundle().apply { putString(EVENT_PARAM_ACTION, action) })

    private fun openUrl(@StringRes urlResId: Int) =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlResId))))

    // LoadingFragment adds this fragment to its back stack.
    private fun close() {
        // Playback is stopped before the pop, so the video doesn't keep running while the fragment
        // is removed.
        binding.videoView.stopPlayback()
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val VIDEO_PATH = "com.selnera.core.VIDEO_PATH"

        private const val EVENT_NAME = "onboarding_video"
        private const val EVENT_PARAM_ACTION = "action"
    }
}
