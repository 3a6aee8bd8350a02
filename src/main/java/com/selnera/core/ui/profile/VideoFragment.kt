/*
 * Plays a video whose path comes from the fragment's arguments, with a MediaController anchored to
 * the video view. onViewCreated wires the close button and the prepared listener, then
 * configureVideoView creates the controller. That controller must exist before onPrepared shows
 * it. The close button pops the profile navigation back stack.
 */
package com.selnera.core.ui.profile

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.selnera.core.R
import com.selnera.core.databinding.FragmentVideoBinding
import com.selnera.core.util.getNavigationBarHeight

/**
 * Embedded video player.
 */
class VideoFragment : Fragment(), View.OnClickListener, MediaPlayer.OnPreparedListener {

    private lateinit var binding: FragmentVideoBinding

    private lateinit var mediaController: MediaController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnClickListener(this)
        binding.videoView.setOnPreparedListener(this)
        configureVideoView()
    }


    override fun onClick(v: View?) {
        v?.apply {
            // Clicks from any view other than the close button are ignored.
            if (this == binding.closeBtn) {
                val controller = Navigation.findNavController(requireActivity(), R.id.profile_nav_fragment)
                controller.popBackStack()
            }
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // A timeout of 0 keeps the controls visible until they are hidden explicitly.
        mediaController.show(0)
    }


    private fun configureVideoView() {
        mediaController = MediaController(requireContext())
        mediaController.setAnchorView(binding.videoView)
        // In portrait, keep the controls above the navigation bar
        if (!resources.getBoolean(R.bool.landscape)) {
            // The bottom margin equals the system navigation bar height, or 0 where that dimension
            // is not found.
            mediaController.layoutParams = (mediaController.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = requireContext().getNavigationBarHeight()
            }
        }
        // Without a path nothing is loaded or started, and the controller is never attached to the
        // view.
        arguments?.getString("com.selnera.core.VIDEO_PATH")?.let {
            binding.videoView.setVideoPath(it)
            binding.videoView.setMediaController(mediaController)
            binding.videoView.start()
        }
    }
}
