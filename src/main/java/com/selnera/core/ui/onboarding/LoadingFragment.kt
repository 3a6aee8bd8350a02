/*
 * Runs the onboarding loading screen by watching the shared OnboardingViewModel's state set,
 * progress and download counters, and turning them into progress images, a beta key prompt, error
 * dialogs and a choice of background video. A MediaFragment found or added by tag plays either the
 * looping splash clip or the one-shot warp speed clip on the layout's surface. The player listener
 * here prepares each source, sets looping by tag and, once warp speed ends, starts the main
 * activity and finishes this one. Dialogs report back through onActivityResult with request codes
 * 1 to 3, while a Handler rotates shuffled quotes every four seconds as long as the view exists.
 */
package com.selnera.core.ui.onboarding

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.selnera.core.R
import com.selnera.core.databinding.FragmentLoadingBinding
import com.selnera.core.getSputnikDir
import com.selnera.core.media.MediaFragment
import com.selnera.core.media.MediaPlayerCompat
import com.selnera.core.media.MediaPlayerCompat.AssetFileDescriptorCompat
import com.selnera.core.media.MediaPlayerCompat.DataSourceCompat
import com.selnera.core.media.MediaPlayerCompat.FileDataSourceCompat
import com.selnera.core.media.MediaPlayerCompat.MediaPlayerCompatListener
import com.selnera.core.model.BetaKey
import com.selnera.core.model.InvalidBetaKey
import com.selnera.core.util.hideSoftKeyboard
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Stack
import javax.inject.Inject

class LoadingFragment : Fragment(), BetaKeyFragment.OnSubmitListener {

    companion object {
        private val TAG = LoadingFragment::class.java.simpleName
        /**
         * Each tag is the fragment's full class name plus ".FRAGMENT_TAG", so findFragmentByTag
         * can reuse an instance already added instead of stacking a second one.
         */
        private val BETA_KEY_FRAGMENT_TAG      = "${ BetaKeyFragment::class.java.name              }.FRAGMENT_TAG"
        private val PREPARING_LAUNCH_DIALOG_FRAGMENT_TAG       = "${ PreparingLaunchDialogFragment::class.java.name }.FRAGMENT_TAG"
        private val INVALID_BETA_KEY_DIALOG_FRAGMENT_TAG       = "${ InvalidBetaKeyDialogFragment::class.java.name }.FRAGMENT_TAG"
        private val MEDIA_FRAGMENT_TAG = "${ MediaFragment::class.java.name }.FRAGMENT_TAG"

        /**
         * Eleven frames for progress 0 to 100 in steps of ten; showProgress picks one by rounding
         * progress / 10.
         */
        private val LOADING_IMAGES = intArrayOf(
                R.drawable.loading_fill0, R.drawable.loading_fill1,
                R.drawable.loading_fill2, R.drawable.loading_fill3,
                R.drawable.loading_fill4, R.drawable.loading_fill5,
                R.drawable.loading_fill6, R.drawable.loading_fill7,
                R.drawable.loading_fill8, R.drawable.loading_fill9,
                R.drawable.loading_fill10
        )
    }

    internal lateinit var binding: FragmentLoadingBinding
    /**
     * Set in onCreate, either from the fragment manager under MEDIA_FRAGMENT_TAG or by adding a
     * new one, and needed before the lifecycle observer and surface callback are registered.
     */
    private         lateinit var mediaFragment: MediaFragment

    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val onboardingViewModel: OnboardingViewModel by lazy{ ViewModelProviders.of(requireActivity(), viewModelFactory).get(OnboardingViewModel::class.java)}

    /**
     * The URI strings serve as tags, not as sources: MediaFragment.findTag maps the current data
     * source back to one of these strings, so the listener can tell which clip is playing.
     */
    internal val splashy: String by lazy{ "android.resource://${requireContext().packageName}/raw/splashy" }
    internal val splashyDataSource: AssetFileDescriptorCompat by lazy { AssetFileDescriptorCompat(requireContext(), R.raw.splashy) }
    internal val warpSpeed: String by lazy { "${requireContext().getSputnikDir()}/warpspeed.mp4" }
    /**
     * Each read opens a new FileInputStream; if the file can't be opened, the exception is caught
     * and the result is null.
     */
    internal val warpSpeedDataSource: FileDataSourceCompat? get() = try { FileDataSourceCompat(FileInputStream(File(warpSpeed))) } catch (e: Exception) { null }

    private val stateObserver: Observer<Set<OnboardingState>> = StateObserver(this)

    /**
     * -1 stands for no progress value and is skipped, so the loading image keeps its last frame.
     */
    private val progressObserver = Observer<Int> { progress ->
        if (progress != -1) {
            showProgress(progress)
        }
    }

    private val fileDownloadObserver = Observer<Pair<Int, Int>> { downloadData ->
        val (fileIndex, totalFiles) = downloadData
        // Shows the download counter as "index/total", for example "3/12".
        binding.progressTxt.text = "$fileIndex/$totalFiles"
    }

    private val mediaPlayerCompatListener = object: MediaPlayerCompatListener {
        // Preparation starts as soon as a source is set, so callers only need to call
        // setDataSource.
        override fun onSetDataSourceCompleted(mp: MediaPlayerCompat) { mp.prepare() }

        override fun onPrepared(mp: MediaPlayerCompat) {
            val dataSource = mp.currentDataSource
            // A file source's stream is closed once preparation has finished.
            if (dataSource is FileDataSourceCompat) {
                dataSource.fis.close()
            }

            // A source whose tag matches neither string keeps its current looping setting and
            // still plays.
            when (mediaFragment.findTag(dataSource)) {
                splashy     -> mp.loopCurrent(true)     // Loop the splash video
                warpSpeed   -> mp.loopCurrent(false)    // Never loop the warp speed video
            }
            mp.play()
        }

        // Only the warp speed clip ends the screen; the splash clip loops and so never reaches
        // this branch.
        override fun onCompletion(mp: MediaPlayerCompat) {
            val tag = mediaFragment.findTag(mp.currentDataSource)
            if (tag == warpSpeed) {
                this@LoadingFragment.activity?.let { activity ->
                    activity.startActivity(Intent("com.selnera.core.intent.action.SELNERA_MAIN"))
                    activity.finish()
                }
            }
        }
    }

    /**
     * These two sets form the before and after snapshot that wasAdded and wasRemoved compare.
     */
    internal var currentStates: Set<OnboardingState> = emptySet()
    internal var previousStates: Set<OnboardingState> = emptySet()
    private val quoteCycler = QuoteCycler()
    private val quotes = Stack<String>()


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPreferences and viewModelFactory are
        // ready by onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // States are saved as ordinals, so the restore looks each one up in
        // OnboardingState.values(); for example [0, 2] becomes the first and third constants, and
        // a missing bundle gives an empty set.
        currentStates = savedInstanceState?.getIntegerArrayList("com.selnera.core.ONBOARDING_STATES")
                ?.map { OnboardingState.values()[it] }?.toSet() ?: emptySet()

        // The fragment is the lifecycle owner, so each observer stays active only while the
        // fragment is started.
        onboardingViewModel.onboardingState    .observe(this, stateObserver)
        onboardingViewModel.onboardingProgress .observe(this, progressObserver)
        onboardingViewModel.fileDownloadData   .observe(this, fileDownloadObserver)
        fragmentManager?.let { fm ->
            mediaFragment = fm.findFragmentByTag(MEDIA_FRAGMENT_TAG) as? MediaFragment
                    ?: MediaFragment().also { fm.beginTransaction().add(it, MEDIA_FRAGMENT_TAG).commit() }
        }
        // MediaFragment follows this fragment's lifecycle from here until onDestroy removes it.
        lifecycle.addObserver(mediaFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loading, container, false)
        // The MediaFragment gets surface create and destroy callbacks, and onDestroyView removes
        // it again.
        binding.surfaceView.holder.addCallback(mediaFragment)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Message 1 starts the quote cycle. QuoteCycler reposts it every 4000 ms until
        // onDestroyView removes it.
        quoteCycler.sendEmptyMessage(1)
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only while the fragment is started and cleared in onStop, so
        // player events that arrive while stopped don't reach this fragment.
        mediaFragment.mediaPlayerCompatListener = mediaPlayerCompatListener
    }

    override fun onStop() {
        super.onStop()
        mediaFragment.mediaPlayerCompatListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.surfaceView.holder.removeCallback(mediaFragment)
        // Removing message 1 stops the cycle, so QuoteCycler can't reach binding after the view is
        // gone.
        quoteCycler.removeMessages(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(mediaFragment)
    }

    /**
     * The request codes match the ones set in respondToError (1 or 2) and showInvalidBetaKeyDialog
     * (3).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Handle result from PreparingLaunchDialogFragment
            1 -> {
                onboardingViewModel.notifyGeneralErrorAcknowledged()
                // Only RESULT_FIRST_USER counts as retry; for example a dismissed dialog sends
                // RESULT_CANCELED and ends the activity.
                if (resultCode != Activity.RESULT_FIRST_USER) {
                    // Any other result aborts the application
                    this.activity?.let {
                        it.setResult(Activity.RESULT_CANCELED)
                        it.finish()
                    }
                } else {
                    // A retry only reloads the API; the state observer drives whatever screen
                    // comes next.
                    onboardingViewModel.refreshApi()
                }
            }

            // Handle result from PreparingLaunchDialogFragment after a beta key error
            2 -> {
                if (resultCode == Activity.RESULT_FIRST_USER) {
                    // A missing extra resubmits an empty string instead of skipping the submit.
                    val betaKey = data?.getStringExtra("com.selnera.core.intent.extra.BETA_KEY") ?: ""
                    onSubmit(betaKey)
                }
            }

            // Handle result from InvalidBetaKeyDialogFragment
            3 -> {
                onboardingViewModel.notifyInvalidBetaKeyAcknowledged()
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // previousStates is what gets saved, and onCreate restores it into currentStates.
        outState.putIntegerArrayList("com.selnera.core.ONBOARDING_STATES", previousStates.map { it.ordinal }.toIntArray().toCollection(ArrayList(previousStates.size)))
    }

    override fun onSubmit(betaKey: String) {
        // The keyboard is hidden before the key goes to the view model.
        requireActivity().hideSoftKeyboard()
        onboardingViewModel.submitBetaKey(betaKey)
    }


    /**
     * True only when the state is new in this update; for example previous {A} and current {A, B}
     * give true for B and false for A.
     */
    private fun wasAdded(groupMember: OnboardingState,
                         previousStates: Set<OnboardingState> = this.previousStates,
                         currentStates: Set<OnboardingState> = this.currentStates
    ): Boolean = !(previousStates.contains(groupMember)) && currentStates.contains(groupMember)


    /**
     * The mirror of wasAdded: previous {A, B} and current {B} give true for A only.
     */
    private fun wasRemoved(groupMember: OnboardingState,
                           previousStates: Set<OnboardingState> = this.previousStates,
                           currentStates: Set<OnboardingState> = this.currentStates
    ): Boolean = previousStates.contains(groupMember) && !(currentStates.contains(groupMember))


    internal fun hideProgress() {
        binding.loadingImg.visibility = View.INVISIBLE
    }


    internal fun showProgress(progress: Int = -1) {
        // Progress maps to a frame index by rounding: 45 gives 4.5 and rounds to 5, 100 gives the
        // last frame 10, and the default -1 gives round(-0.1) = 0.
        val index = Math.round(progress / 10f)
        // On the last frame the download counter is hidden.
        if (index == LOADING_IMAGES.size-1)
            binding.progressTxt.visibility = View.INVISIBLE
        binding.loadingImg.setImageResource(LOADING_IMAGES[index])
        binding.loadingImg.visibility = View.VISIBLE
    }


    internal fun showBetaKeyPrompt() {
        hideProgress()
        // If the prompt is already added under its tag, nothing happens, so repeated state updates
        // don't add it twice.
        fragmentManager?.let { fm ->
            (fm.findFragmentByTag(BETA_KEY_FRAGMENT_TAG) as? BetaKeyFragment)
                    ?: BetaKeyFragment().run {
                        onSubmitListener = this@LoadingFragment
                        fm.beginTransaction().apply{
                            // The slide animation is used only while the splash clip is current;
                            // otherwise the prompt appears with no animation.
                            if (mediaFragment.currentTag() == splashy)
                                setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                            add(R.id.layout_beta_key_container, this@run, BETA_KEY_FRAGMENT_TAG)
                        }.commit()
                    }
        }
    }

    internal fun hideBetaKeyPrompt() {
        hideProgress()
        // Nothing happens if no prompt is found under the tag.
        fragmentManager?.let { fm ->
            (fm.findFragmentByTag(BETA_KEY_FRAGMENT_TAG) as? BetaKeyFragment)?.let { fragment ->
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                        .remove(fragment)
                        .commit()
            }
        }
    }


    internal fun respondToError(errorState: OnboardingState, betaKey: BetaKey? = null) {

        hideProgress()
        // Every error switches back to the looping splash clip before the dialog opens.
        setDataSource(splashyDataSource, splashy)

        // If a dialog is already showing under the tag, it is kept, and so is its request code.
        fragmentManager?.let { fm ->
            (fm.findFragmentByTag(PREPARING_LAUNCH_DIALOG_FRAGMENT_TAG) as? PreparingLaunchDialogFragment)
                    ?: PreparingLaunchDialogFragment().also { dialog ->
                        val requestCode = when(errorState) {
                            // Beta key errors use code 2 and a plain Cancel button; any other
                            // error uses code 1 and a Quit label, and onActivityResult finishes
                            // the activity when the result is not retry.
                            OnboardingState.BETA_KEY_ERROR -> 2
                            else -> 1
                        }
                        val cancelTxtRes = when(errorState) {
                            OnboardingState.BETA_KEY_ERROR -> android.R.string.cancel
                            else -> R.string.onboarding_quit
                        }
                        dialog.negativeButtonTextResId = cancelTxtRes

                        dialog.setTargetFragment(this@LoadingFragment, requestCode)

                        // The rejected key is passed along only for InvalidBetaKey, so a plain
                        // BetaKey or null leaves the dialog without arguments.
                        if (betaKey is InvalidBetaKey) {
                            val args = Bundle()
                            args.putString("com.selnera.core.BETA_KEY", betaKey.value)
                            dialog.arguments = args
                        }

                        dialog.show(fm, PREPARING_LAUNCH_DIALOG_FRAGMENT_TAG)
                    }
        }
    }

    internal fun showInvalidBetaKeyDialog() {
        hideProgress()

        fragmentManager?.let { fm ->
            (fm.findFragmentByTag(INVALID_BETA_KEY_DIALOG_FRAGMENT_TAG) as? InvalidBetaKeyDialogFragment)
                    ?: InvalidBetaKeyDialogFragment().also { dialog ->
                        dialog.setTargetFragment(this@LoadingFragment, 3)
                        dialog.show(fm, INVALID_BETA_KEY_DIALOG_FRAGMENT_TAG)
                    }
        }
    }

    internal fun checkVideoView() {
        // Three gates apply in order: the resource flag, a connected network, and neither
        // preference flag set.
        if (!resources.getBoolean(R.bool.show_onboarding_video)) return
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        if (netInfo?.isConnected == true) {
            val hasSeenOnboarding = sharedPreferences.getBoolean("com.selnera.core.ONBOARDING_SEEN", false)
            val hasSeenVideo = sharedPreferences.getBoolean("com.selnera.core.ONBOARDING_VIDEO_SEEN",false)
            if (!hasSeenOnboarding && !hasSeenVideo) {
                // The video is marked as seen before it is added, so it shows at most once even if
                // this method runs again.
                sharedPreferences.edit().putBoolean("com.selnera.core.ONBOARDING_VIDEO_SEEN", true).apply()
                val fragment = OnboardingVideoFragment()
                val args = Bundle()
                args.putString("com.selnera.core.VIDEO_PATH", requireContext().getString(R.string.onboarding_video_url))
                fragment.arguments = args
                // The child back stack entry lets a back press remove the video fragment.
                childFragmentManager.beginTransaction()
                        .add(R.id.video_frame, fragment)
                        .addToBackStack("VideoFragment")
                        .commit()
            }
        }
    }

    internal fun nextQuote(): String {
        // With no context the result is "".
        context?.let { context ->
            if (quotes.size == 0) {
                // When the stack is empty it is refilled with the whole array, shuffled, so every
                // quote shows once before any repeats.
                val quoteArr = context.resources.getStringArray(R.array.onboarding_quotes)
                val quoteList = ArrayList<String>(quoteArr.size)
                quoteList.addAll(quoteArr)
                quoteList.shuffle()
                quotes.addAll(quoteList)
            }
            // An empty resource array leaves the stack empty, and the result is "".
            return if (quotes.size != 0) quotes.pop() else ""
        }
        return ""
    }

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, the one
     * running the fragment, so handleMessage may touch views.
     */
    private inner class QuoteCycler: Handler() {
        override fun handleMessage(msg: Message?) {
            if (msg?.what == 1) {
                showNextQuote()
                // The repost happens only after a quote is shown, which keeps one pending message
                // in the loop.
                sendEmptyMessageDelayed(1, 4000)
            }
        }
    }

    private fun showNextQuote() {
        // Clearing any running animation first stops a late fade from overlapping the new one.
        binding.quotesTxt.clearAnimation()
        // The first quote appears at once; later ones fade out over 400 ms, change text, then fade
        // back in.
        if (binding.quotesTxt.text.isNullOrBlank()) {
            binding.quotesTxt.text = nextQuote()
        } else {
            binding.quotesTxt.animate()
                .alpha(0F)
                .setDuration(400)
                .setListener(
                    object : Animator.AnimatorListener{
                        override fun onAnimationStart(animation: Animator?) { /* Do nothing */ }
                        override fun onAnimationEnd(animation: Animator?) {
                            binding.quotesTxt.text = nextQuote()
                            // Removing the listener keeps the fade-in end from calling
                            // onAnimationEnd again and swapping the text twice.
                            binding.quotesTxt.animate().alpha(1F).setListener(null)
                        }
                        override fun onAnimationCancel(animation: Animator?) { /* Do nothing */ }
                        override fun onAnimationRepeat(animation: Animator?) { /* Do nothing*/ }
                    }
                )
        }
    }

    internal fun setDataSource(dataSource: DataSourceCompat, tag: String) =
        try {
            binding.backup.visibility = View.GONE
            mediaFragment.setDataSource(dataSource, tag)
        } catch (e: IOException) {
            binding.backup.visibility = View.VISIBLE
        }
}
