/*
 * Shows a grid of collectible items built from the chapter list, under one header row, and plays
 * an unlocked item's video or frame animation when it is tapped. Chapter data from the
 * activity-scoped MainViewModel goes through bindProgress into SputnikAdapter. Taps on item views
 * come back to onClick, which finds the holder through a view tag, and onSputnikClick then either
 * plays an mp4 on the texture view with the shared "SPUTNIK" media player or starts the image
 * animation. currentMedia and sputnikAlpha are kept in the saved-state bundle, and
 * onSurfaceTextureAvailable restarts the video once a surface exists.
 */
package com.selnera.core.ui.profile

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selnera.core.R
import com.selnera.core.getSputnikDir
import com.selnera.core.databinding.FragmentSputnikBinding
import com.selnera.core.model.Chapter
import com.selnera.core.model.Sputnik
import com.selnera.core.model.Status
import com.selnera.core.model.UserStats
import com.selnera.core.ui.base.MediaPlayerFragment
import com.selnera.core.ui.main.GenericOnboardingDialogFragment
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.widget.SputnikAnimatedImageView
import com.selnera.core.widget.TextureViewEx

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * The fragment is itself the listener for item taps, video completion and frame-animation start
 * and end, so these callbacks all land here.
 */
class SputnikFragment : MediaPlayerFragment(), View.OnClickListener,
        MediaPlayer.OnCompletionListener, SputnikAnimatedImageView.SputnikAnimationListener {

    private lateinit var binding: FragmentSputnikBinding

    private lateinit var sputnikAdapter: SputnikAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to the activity, so other fragments of that activity share this instance;
     * viewModelFactory must already be injected, which onAttach does before any view callback
     * reads it.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override lateinit var textureView: TextureViewEx

    private var sputnikAlpha: Float = 1f
    /**
     * A video file name relative to the sputnik directory, such as "comet.mp4"; while it is null,
     * a new surface does not start any playback.
     */
    private var currentMedia: String? = null

    override fun onSurfaceTextureAvailable(
            texture: SurfaceTexture,
            width: Int,
            height: Int
    ) {
        super.onSurfaceTextureAvailable(texture, width, height)
        // After recreation, currentMedia comes back from the bundle, and the video is rebuilt on
        // the new surface once that surface exists.
        currentMedia?.let {
            setUpSurfaces()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentMedia = savedInstanceState?.getString("com.selnera.core.CURRENT_MEDIA")
        // Bundle.getFloat returns 0f for a missing key, so the 1f fallback only applies when there
        // is no saved bundle at all.
        sputnikAlpha = savedInstanceState?.getFloat("com.selnera.core.SPUTNIK_ALPHA") ?: 1f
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sputnik, container, false)

        // Supplies the textureView that MediaPlayerFragment declares, taken from the inflated
        // layout.
        textureView = binding.sputnikTexture

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBtn.setOnClickListener(this)

        binding.sputnikImage.apply {
            sputnikAnimationListener = this@SputnikFragment
        }

        sputnikAdapter = SputnikAdapter(binding.sputnikRecycler.context)

        binding.sputnikRecycler.adapter = sputnikAdapter

        // With a value of 3, the header takes all 3 spans of the first row and each item takes 1,
        // giving three items per row below it.
        val sputniksAcross = resources.getInteger(R.integer.sputniks_across)
        binding.sputnikRecycler.layoutManager = GridLayoutManager(
                requireContext(),
                sputniksAcross,
                RecyclerView.VERTICAL,
                false
        ).also { manager ->
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The header text spans the whole row
                    return when (sputnikAdapter.getItemViewType(position)) {
                        0 -> sputniksAcross
                        else -> 1
                    }
                }
            }
        }

        // Only a successful load rebuilds the grid, and loading or error states leave the current
        // list in place; user stats are read once at that moment, with a default UserStats when
        // none are loaded.
        mainViewModel.chapterListData.observe(this@SputnikFragment, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { chapterList -> bindProgress(chapterList, mainViewModel.userStatsData.value ?: UserStats()) }
                }
                else -> Unit
            }
        })

        // A null bundle means a first creation rather than a recreation. The flag is written
        // before the dialog is shown, so the onboarding appears at most once.
        if (savedInstanceState == null) {
            if (!sharedPreferences.getBoolean("com.selnera.core.ONBOARDING_SPUTNIK_SEEN", false)) {
                sharedPreferences.edit().putBoolean("com.selnera.core.ONBOARDING_SPUTNIK_SEEN", true).apply()
                GenericOnboardingDialogFragment.newInstance(R.drawable.ob_sputnik).show(requireFragmentManager(),
                        GenericOnboardingDialogFragment.FRAGMENT_TAG)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("com.selnera.core.CURRENT_MEDIA", currentMedia)
        outState.putFloat("com.selnera.core.SPUTNIK_ALPHA", sputnikAlpha)
    }

    override fun clearSurfaces() {
        super.clearSurfaces()
        // Besides what the base class clears, this detaches the shared "SPUTNIK" player from its
        // surface.
        mediaFragment.mediaPlayers["SPUTNIK"]?.setSurface(null)
    }

    override fun onClick(v: View?) {
        // The header has no click listener, so any other view reaching here is an item view;
        // locked items and views without a tagged holder are ignored.
        if (v == binding.closeBtn) {
            requireActivity().finish()
        } else {
            val viewHolder = SputnikViewHolder.of(v)
            viewHolder?.sputnik?.apply {
                if (unlocked) {
                    onSputnikClick(this)
                }
            }
        }
    }

    override fun onSputnikAnimationStart(view: SputnikAnimatedImageView) {
        binding.sputnikImage.visibility = View.VISIBLE
    }

    override fun onSputnikAnimationEnd(view: SputnikAnimatedImageView) {
        binding.sputnikImage.visibility = View.GONE
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // reset returns the player to the idle state, so the next setUpSurfaces sees it is not
        // playing and loads its data again.
        mp?.reset()
        textureView.visibility = View.INVISIBLE
    }

    /**
     * The path is the sputnik directory plus currentMedia, for example "<dir>/comet.mp4". The
     * player comes from the media fragment's pool, with a factory that creates one for that path.
     * It is then attached to the current surface. If it is already playing, only the surface and
     * listeners change; otherwise it is reloaded and started.
     */
    private fun setUpSurfaces() {
        val videoPath = "${requireContext().getSputnikDir()}/$currentMedia"
        mediaFragment.mediaPlayers.obtain("SPUTNIK") {
            MediaPlayer.create(
                    requireContext(),
                    Uri.parse(videoPath)
            )
        }.apply {
            setOnCompletionListener(this@SputnikFragment)
            setSurface(surface)
            setOnVideoSizeChangedListener { _, videoWidth, videoHeight ->
                textureView.setContentSize(videoWidth, videoHeight)
            }
            // MediaPlayer.create returns an already prepared player, and reset puts it back to
            // idle, where setDataSource and prepareAsync are valid calls.
            if (!isPlaying) {
                reset()
                setDataSource(requireContext(), Uri.parse(videoPath))
                setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                    override fun onPrepared(mp: MediaPlayer?) {
                        mp?.setOnCompletionListener(this@SputnikFragment)
                        // setVolume applies to the player this apply block works on, so the video
                        // plays muted once it is prepared.
                        setVolume(0f, 0f)
                        mp?.start()
                    }
                })
                prepareAsync()
            }
        }
    }

    /**
     * Items follow chapter order, and chapters with a null or blank egg are skipped. An item is
     * unlocked when furthestSputnik is at least the chapter number: with furthestSputnik 3,
     * chapters 1 to 3 are unlocked and 4 and 5 stay locked. With no stats the value is 0, so only
     * chapters numbered 0 or below are unlocked. An item equal, by Sputnik's equals, to one
     * already added is dropped.
     */
    private fun bindProgress(chapterList: List<Chapter>, userStats: UserStats?) {
        val sputniks = mutableListOf<Sputnik>()
        val furthestSputnik = userStats?.furthestSputnik ?: 0
        chapterList.forEach {
            it.egg?.apply {
                if (isNotBlank()) {
                    val sputnik = Sputnik(it.egg, it.eggFrames, "${it.egg}_icon.png", furthestSputnik >= it.number)
                    if (!sputniks.contains(sputnik)) {
                        sputniks.add(sputnik)
                    }
                }
            }
        }

        sputnikAdapter.sputniks = sputniks
    }

    private fun onSputnikClick(sputnik: Sputnik) {
        sputnik.egg?.apply {
            // eggFrames below 1 marks a video, for example 0.5. Otherwise it is a frame count
            // truncated to Int, so 12.0 plays 12 frames.
            if (sputnik.eggFrames < 1) {
                Log.d("ReaderFragment", "Got an mp4 sputnik...")
                currentMedia = "${sputnik.egg}.mp4"
                sputnikAlpha = sputnik.eggFrames
                if (textureView.visibility != View.VISIBLE) {
                    textureView.visibility = View.VISIBLE
                }
                // A video still playing is stopped, so setUpSurfaces loads the chosen one. If the
                // texture isn't ready yet, onSurfaceTextureAvailable starts playback later,
                // because currentMedia is already set.
                mediaFragment.mediaPlayers["SPUTNIK"]?.reset()
                if (textureView.isAvailable) {
                    setUpSurfaces()
                }
            } else {
                binding.sputnikImage.animate(this, sputnik.eggFrames.toInt())
            }
        }
    }

    private class SputnikViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            /**
             * The init block tags every item view with its holder, so this returns null only for a
             * null view or a view without that tag.
             */
            fun of(v: View?) = v?.getTag(R.id.view_holder) as? SputnikViewHolder
        }

        val sputnikImage: AppCompatImageView = itemView.findViewById(R.id.sputnik_image)

        var sputnik: Sputnik? = null

        /**
         * Saturation 0 turns the icon grayscale for locked items.
         */
        private val bwColorFilter: ColorMatrixColorFilter = ColorMatrix().also {
            it.setSaturation(0f)
        }.run {
            ColorMatrixColorFilter(this)
        }

        init {
            itemView.setTag(R.id.view_holder, this)
        }

        /**
         * Each branch sets both the color filter and the alpha, because recycled holders keep the
         * filter and alpha from their previous item. A locked item shows the question icon, greyed
         * and at 0.6 alpha.
         */
        fun bindSputnik(sputnik: Sputnik) {
            this.sputnik = sputnik
            val sputnikFile = with(itemView) {
                if (sputnik.unlocked) {
                    sputnikImage.clearColorFilter()
                    sputnikImage.alpha = 1.0f
                    Uri.parse("${context.getSputnikDir()}/${sputnik.iconFilename}")
                } else {
                    sputnikImage.setColorFilter(bwColorFilter)
                    sputnikImage.alpha = 0.6f
                    Uri.parse("${context.getSputnikDir()}/question_icon.png")
                }
            }
            sputnikImage.setImageURI(sputnikFile)
        }
    }

    private class SputnikTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: AppCompatTextView = itemView.findViewById(android.R.id.text1)
    }

    private inner class SputnikAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var sputniks: List<Sputnik>? = null
            set(value) {
                // Any new list, or null, redraws the whole grid; null leaves only the header.
                field = value
                notifyDataSetChanged()
            }

        // One header item precedes the sputniks
        override fun getItemCount() = (sputniks?.size ?: 0) + 1

        // View type 0 is the header text, 1 a sputnik
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> 0
                else -> 1
            }
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    // Inflating against the recycler gives the view correct layout params, and
                    // passing false leaves attaching to the RecyclerView.
                    val view = LayoutInflater.from(context).inflate(R.layout.profile_sputnik_text, binding.sputnikRecycler, false)
                    SputnikTextViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(context).inflate(R.layout.profile_sputnik_item, binding.sputnikRecycler, false)
                    // Only item views get the fragment as click listener, so taps on the header
                    // never reach onClick.
                    view.setOnClickListener(this@SputnikFragment)
                    SputnikViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Positions are shifted by the header: position 1 binds sputniks[0], and position n
            // binds sputniks[n - 1].
            if (getItemViewType(position) != 0) {
                sputniks?.let {
                    (holder as SputnikViewHolder).bindSputnik(it[position - 1])
                }
            }
        }
    }

}
