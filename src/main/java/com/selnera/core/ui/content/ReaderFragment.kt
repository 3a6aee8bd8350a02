/*
 * Shows one chapter in a scrolling reader: it binds the title, the chapter text with highlighted
 * egg-word spans, and the chapter image, then watches scrolling to slide the top nav bar, detect
 * the end of the book, and start a "sputnik" animation when the egg word passes through a band in
 * the middle of the screen. Chapter list and chapter data arrive through observers on the
 * activity-scoped MainViewModel, and the list size drives the next-chapter button and the nav bar.
 * A sputnik plays either as a frame animation in SputnikAnimatedImageView or as an mp4 on the
 * texture view through a MediaPlayer kept under the key "SPUTNIK". Both paths end in
 * onSputnikAnimationFinished, which can show a one-time lightbox, and the touch listener cancels
 * the scroll gesture that is running when a sputnik starts.
 */
package com.selnera.core.ui.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnera.core.R
import com.selnera.core.databinding.FragmentReaderBinding
import com.selnera.core.getBadgeDir
import com.selnera.core.getChapterImageDir
import com.selnera.core.getSputnikDir
import com.selnera.core.getStorefrontDir
import com.selnera.core.model.Chapter
import com.selnera.core.model.Profile
import com.selnera.core.model.Resource
import com.selnera.core.model.Status
import com.selnera.core.model.UserStats
import com.selnera.core.session.AppSessionManager
import com.selnera.core.ui.base.MediaPlayerFragment
import com.selnera.core.ui.main.CommonViewManager
import com.selnera.core.ui.main.MainActivity
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.util.BitmapUtils
import com.selnera.core.util.DisplayCutoutHelper
import com.selnera.core.widget.CustomScrollView
import com.selnera.core.widget.SputnikAnimatedImageView
import com.selnera.core.widget.TextureViewEx
import com.selnera.core.widget.TopNavBarView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReaderFragment : MediaPlayerFragment(),
        View.OnClickListener,
        View.OnLayoutChangeListener,
        CustomScrollView.OnScrollChangeListener,
        View.OnTouchListener,
        SputnikAnimatedImageView.SputnikAnimationListener,
        MediaPlayer.OnCompletionListener,
        TopNavBarView.TopNavBarListener {
    /**
     * Starts at Integer.MAX_VALUE until the chapter list arrives. Until then the next-chapter
     * check `number < chapterCount` passes for any chapter, and the last-chapter test in
     * onScrollChange cannot match a real chapter number.
     */
    private var chapterCount: Int = Integer.MAX_VALUE
    /**
     * Loaded from shared preferences in onAttach and written there as true on first completion, so
     * the completion events fire only while the stored flag is false.
     */
    private var completedBook: Boolean = false

    private var rewardFragment: RewardFragment? = null
    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory
    private val chapterObserver = ChapterObserver(this)
    /**
     * On SUCCESS it stores the list size, or 0 when data is null, and rebinds the button. A
     * missing current chapter passes MAX_VALUE, and because MAX_VALUE < count is false the button
     * is hidden. Loading and error statuses leave the previous count in place.
     */
    private val chapterDataObserver = object : Observer<Resource<List<Chapter>>> {
        override fun onChanged(resource: Resource<List<Chapter>>) {
            when (resource.status) {
                Status.SUCCESS -> {
                    chapterCount = resource.data?.size ?: 0
                    bindNextChapterButton(currentChapter?.number ?: Integer.MAX_VALUE, chapterCount)
                    binding.topNavBar.chapterCount = chapterCount
                }
                else -> {}
            }
        }
    }

    @Inject lateinit var appEventsLogger: AppEventsLogger
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var appSessionManager: AppSessionManager

    lateinit var binding: FragmentReaderBinding
    override lateinit var textureView : TextureViewEx

    /**
     * Set when a sputnik starts; the next touch on the scroll view is then turned into an
     * ACTION_CANCEL.
     */
    private var cancelNextScrollEvent : Boolean = false
    /**
     * Stays true from that cancel until ACTION_UP, and every touch in between is consumed.
     */
    private var ignoreRemainingTouchEventsInGesture : Boolean = false

    /**
     * Character offsets of each case-insensitive match of the egg word in the bound text, filled
     * by doBindChapter. Only the first offset is tested against the target band.
     */
    private val eggWordIndexes = ArrayList<Int>()
    /**
     * Remembers which side of the band the egg word was on, so the enter and leave handlers run
     * once per crossing rather than on every scroll step.
     */
    private var eggWordInTargetArea : Boolean = false

    private var chapterTitleTextHeight = 0
    private var showTopNavBar = false

    var contentFragmentListener: ContentFragmentListener? = null

    /**
     * CustomClickableSpan starts a sputnik only while this is null; onSputnikAnimationEnd sets it
     * back to null.
     */
    private var sputnikAnimator: ValueAnimator? = null
    /**
     * Holds the egg's eggFrames value on the video path, and is saved and restored with the
     * instance state.
     */
    var sputnikAlpha: Float = 1.0f
    /**
     * Set when the first sputnik ever is triggered, that is when furthestSputnik was 0.
     * onSputnikAnimationFinished reads it and clears it, so the lightbox appears once.
     */
    private var showLightboxAfterSputnik: Boolean = false

    var currentChapter: Chapter? = null
    var currentContent = false
    private var currentMedia: String? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields, including the
        // sharedPreferences read below, are ready.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        completedBook = sharedPreferences.getBoolean("com.selnera.core.COMPLETED_BOOK", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? CommonViewManager)?.setReaderFragment(this)

        // After recreation the fragment manager may already hold a RewardFragment under the tag,
        // so it is found again instead of being lost.
        rewardFragment = requireFragmentManager()
                .findFragmentByTag(REWARD_FRAGMENT_TAG) as? RewardFragment

        currentMedia = if (savedInstanceState != null)
            savedInstanceState.getString("com.selnera.core.CURRENT_MEDIA", null)
        else
            null

        // With no saved state the alpha falls back to 1.
        sputnikAlpha = savedInstanceState?.getFloat("com.selnera.core.SPUTNIK_ALPHA") ?: 1.0f
        showLightboxAfterSputnik = savedInstanceState?.getBoolean("com.selnera.core.SHOW_LIGHTBOX_AFTER_SPUTNIK", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reader,
                container, false)
        // The overridden textureView points at the sputnik texture in this layout, so the media
        // path renders into it.
        textureView = binding.sputnikTexture
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("com.selnera.core.CURRENT_MEDIA", currentMedia)
        outState.putFloat("com.selnera.core.SPUTNIK_ALPHA", sputnikAlpha)
        outState.putBoolean("com.selnera.core.SHOW_LIGHTBOX_AFTER_SPUTNIK", showLightboxAfterSputnik)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? CommonViewManager)?.apply {
            setTopNavBarView(binding.topNavBar)
            setNextChapterButton(binding.nextChapterButton)
        }
        // Layout changes of the content view are ignored in onLayoutChange; only the nav bar and
        // title listeners do work.
        binding.content.addOnLayoutChangeListener(this)
        val nextChapterButtonDrawable = binding.nextChapterButton.drawable
        if (nextChapterButtonDrawable is AnimationDrawable) {
            nextChapterButtonDrawable.start()
        }
        binding.nextChapterButton.setOnClickListener(this)
        binding.topNavBar.addOnLayoutChangeListener(this)
        binding.chapterContentScroll.setOnScrollChangeListener(this)
        binding.chapterContentScroll.setOnTouchListener(this)
        // A one-shot listener: the first layout of the title sets the scroll padding and then
        // removes itself.
        binding.chapterTitleText.addOnLayoutChangeListener(this)
        // LinkMovementMethod is what lets taps reach the ClickableSpans placed on egg words.
        binding.chapterText.movementMethod = LinkMovementMethod.getInstance()
        binding.lightBoxFrame.setOnClickListener(this)
        binding.sputnikImage.sputnikAnimationListener = this
        binding.topNavBar.topNavBarListener = this
        // Listens for display cutouts on the chapter title; the flags passed here are used as
        // given.
        DisplayCutoutHelper(binding.chapterTitleText, false, true, false, false).startListening()
        mainViewModel.chapterListData.observe(this, chapterDataObserver)
        mainViewModel.chapterData.observe(this, chapterObserver)
    }

    /**
     * Clears the views handed to the activity so it holds no references to the destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        (activity as? CommonViewManager)?.apply {
            setTopNavBarView(null)
            setNextChapterButton(null)
        }
    }

    /**
     * Playback resumes here only when a media name is pending, for example after recreation or
     * when animateSputnik ran before the texture was available.
     */
    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        super.onSurfaceTextureAvailable(texture, width, height)

        if (currentMedia != null) {
            setUpSurfaces()
        }
    }

    /**
     * Scoped to the activity, so this view model is shared with other fragments of the same
     * activity. The lazy read needs the injected factory and an attached activity.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Resets the finished player and hides the texture, then runs the same finish step as the
     * frame-animation path.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mp?.reset()
        textureView.visibility = View.INVISIBLE // hide
        onSputnikAnimationFinished()
    }

    /**
     * Builds the URI from the sputnik directory and currentMedia and gets the player stored under
     * "SPUTNIK", creating one from that URI when needed. The completion, surface and size
     * listeners are attached on every call so a new surface gets the video. Only a player that is
     * not playing is reset, given the data source and prepared asynchronously; starting playback
     * is left to MediaPreparedListener. A player that is already playing keeps going and draws on
     * the new surface.
     */
    private fun setUpSurfaces() {
        val dataSource = Uri.parse(requireContext().getSputnikDir() + "/" + currentMedia)
        val mediaPlayer = mediaFragment.mediaPlayers.obtain("SPUTNIK") { MediaPlayer.create(requireContext(), dataSource) }
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setSurface(surface)
        mediaPlayer.setOnVideoSizeChangedListener { _, width, height ->
            textureView.setContentSize(width, height)
        }
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(requireContext(), dataSource)
            mediaPlayer.setOnPreparedListener(MediaPreparedListener(this, mediaPlayer))
            mediaPlayer.prepareAsync()
        }
    }

    override fun clearSurfaces() {
        super.clearSurfaces()
        // Detaches the shared player from the surface being cleared so it stops drawing into it.
        mediaFragment.mediaPlayers.get("SPUTNIK")?.setSurface(null)
    }

    override fun onClick(v: View?) {
        if (v === binding.nextChapterButton) {
            // Runs only for a known chapter below the list size; for example, chapter 5 of 5 does
            // nothing.
            if (null != currentChapter && currentChapter!!.number < chapterCount) {
                bringRewardFrameToFront()
                var userStats = mainViewModel.userStatsData.value
                userStats?.apply {
                    // Inside apply this is the UserStats chapter number, not the fragment's
                    // Chapter, and it shadows the fragment property.
                    val currentChapter = this.currentChapter

                    // When the reader is at the furthest chapter reached, for example current 3
                    // and furthest 3, the level-up is logged and a RewardFragment is added into
                    // reward_frame with this fragment as target; moveToNextChapter is not called
                    // on this path. When the reader is behind, for example current 2 and furthest
                    // 5, it moves on directly.
                    if (currentChapter == this.furthestChapter) {
                        appEventsLogger.logEvent(
                                AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL,
                                Bundle().apply {
                                    putInt(AppEventsConstants.EVENT_PARAM_LEVEL, currentChapter)
                                }
                        )
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP,
                                Bundle().apply {
                                    putLong(FirebaseAnalytics.Param.LEVEL, currentChapter.toLong())
                                })

                        val fm = requireFragmentManager()
                        val ft = fm.beginTransaction()
                        rewardFragment = RewardFragment()
                        rewardFragment!!.setTargetFragment(this@ReaderFragment, 1)
                        ft.add(R.id.reward_frame, rewardFragment!!, REWARD_FRAGMENT_TAG)
                                .commit()
                    } else {
                        mainViewModel.moveToNextChapter()
                    }

                    // The return skips the fallback below, which only runs when no UserStats value
                    // is loaded.
                    return
                }

                mainViewModel.moveToNextChapter()
            }
        } else if (v === binding.lightBoxFrame) {
            // Dismissing the lightbox hides both boxes and the frame.
            binding.topLightBox.visibility = View.INVISIBLE
            binding.bottomLightBox.visibility = View.INVISIBLE
            binding.lightBoxFrame.visibility = View.INVISIBLE
        }
    }

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (v === binding.content) {
            return
        }

        if (v === binding.topNavBar) {
            // A layout pass can change the bar's height, so a hidden bar is moved up by its new
            // height to stay fully off-screen.
            v.translationY = if (showTopNavBar) 0.0f else -v.getHeight().toFloat()
        } else if (v === binding.chapterTitleText) {
            chapterTitleTextHeight = binding.chapterTitleText.height
            // The title sits over the scroll view, so the scroll view's top padding equals the
            // title's height to start the text below it. Only the first layout's height is used.
            binding.chapterContentScroll.setPadding(0, chapterTitleTextHeight, 0, 0)
            binding.chapterTitleText.removeOnLayoutChangeListener(this)
        }
    }

    /**
     * 48dp in pixels; at density 2.0 this is 96 px.
     */
    private val reachedEndSlopPx: Int by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f,
                resources.displayMetrics).toInt()
    }

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int,
                                oldScrollY: Int) {
        // Horizontal-only changes are ignored.
        if (scrollY == oldScrollY) {
            return
        }

        val scrollViewHeight = binding.chapterContentScroll.height
        val scrollViewContentHeight = binding.chapterContent.height
        // True when the bottom of the viewport is within the slop of the content's end. For
        // example, with a viewport of 1000, content of 3000 and a slop of 96, this holds from
        // scrollY 1904.
        var reachedEndOfBook = scrollViewHeight + scrollY >= scrollViewContentHeight - reachedEndSlopPx

        if (currentChapter != null) {
            // The book counts as completed on the chapter whose number equals the list size, once
            // the end is reached and it has not been recorded yet. The flag is set and persisted
            // so the events go out once.
            if (currentChapter!!.number == chapterCount && reachedEndOfBook && !completedBook) {
                completedBook = true

                appEventsLogger.logEvent(
                        AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL,
                        Bundle().apply {
                            putInt(AppEventsConstants.EVENT_PARAM_LEVEL, chapterCount)
                        }
                )
                appEventsLogger.logEvent("Completed Book")

                sharedPreferences.edit()
                        .putBoolean("com.selnera.core.COMPLETED_BOOK", true)
                        .apply()
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, Bundle().apply {
                    putLong(FirebaseAnalytics.Param.LEVEL, chapterCount.toLong())
                })
                firebaseAnalytics.logEvent("completed_book", null)
            }
        }

        // The bar shows once the scroll passes half the scroll view's height, for example beyond
        // 600 for a height of 1200. A zero height keeps it hidden.
        showTopNavBar(v.height != 0 && scrollY > v.height / 2, true)

        val eggWord = currentChapter?.eggWord ?: ""

        if (eggWord.isNotEmpty()) {
            if (eggWordIndexes.size > 0) {
                val textLayout = binding.chapterText.layout
                val targetHeight = resources.getDimensionPixelSize(R.dimen.egg_word_vertical_target_size)
                // The band is targetHeight tall and centred in the viewport. It is moved into
                // text-layout coordinates by adding the scroll that lies past the chapter image.
                // For example, with a viewport of 1000, a target of 200, scrollY 900 and an image
                // of 600, the band runs from 700 to 900.
                val targetTopY = (scrollViewHeight - targetHeight) / 2 + Math.max(scrollY - binding.chapterImage.height, 0)
                // The lines under the band's top and bottom give the character range; the egg word
                // is inside the band when its first offset falls within that range.
                val targetLineStart = textLayout.getLineStart(textLayout.getLineForVertical(targetTopY))
                val targetLineEnd = textLayout.getLineEnd(textLayout.getLineForVertical(targetTopY + targetHeight))
                val eggWordIndex = eggWordIndexes[0]

                if (targetLineStart > eggWordIndex || targetLineEnd < eggWordIndex) {
                    if (eggWordInTargetArea) {
                        eggWordInTargetArea = false
                        onSputnikLeftTargetArea()
                    }
                } else if (!eggWordInTargetArea) {
                    eggWordInTargetArea = true
                    onSputnikEnteredTargetArea()
                }
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // After a sputnik starts, the next touch is turned into a cancel and the rest of that
        // gesture is swallowed until ACTION_UP. The swallowing starts after dispatch, so the cancel
        // re-entering this listener passes on to the scroll view and ends its gesture.
        if (cancelNextScrollEvent) {
            cancelNextScrollEvent = false
            val cancel = MotionEvent.obtain(event)
            cancel.action = MotionEvent.ACTION_CANCEL
            // The cancel is a copy of the incoming event with its action changed, and it is
            // recycled after dispatch.
            v.dispatchTouchEvent(cancel)
            cancel.recycle()
            ignoreRemainingTouchEventsInGesture = true
            return true
        } else if (ignoreRemainingTouchEventsInGesture) {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                ignoreRemainingTouchEventsInGesture = false
            }
            return true
        }

        return false
    }

    /**
     * Arms the cancel of the running gesture and shows the frame-animation view. The nav bar
     * background turns transparent during the animation and returns to black when it ends.
     */
    override fun onSputnikAnimationStart(view: SputnikAnimatedImageView) {
        this.cancelNextScrollEvent = true
        binding.chapterContentScroll.smoothScrollBy(0, 0)
        binding.topNavBar.setBackgroundImageColor(Color.TRANSPARENT)
        binding.sputnikImage.visibility = View.VISIBLE
    }

    /**
     * Undoes the start state and clears sputnikAnimator so egg-word taps can start a new sputnik,
     * then runs the shared finish step.
     */
    override fun onSputnikAnimationEnd(view: SputnikAnimatedImageView) {
        cancelNextScrollEvent = false
        binding.topNavBar.setBackgroundImageColor(Color.BLACK)
        binding.sputnikImage.visibility = View.GONE
        sputnikAnimator = null

        onSputnikAnimationFinished()
    }

    /**
     * A chapter picked in the nav bar is sent both to the view model and to the session manager.
     */
    override fun onChapterChanged(topNavBar: TopNavBarView, chapter: Int) {
        mainViewModel.setCurrentChapter(chapter)
        appSessionManager.setCurrentChapter(chapter)
    }

    /**
     * A blank badge name does nothing. Otherwise a spinner is shown and the profile screen is
     * opened for the selected profile, using its portrait from the storefront directory; with no
     * stats loaded, a default UserStats is used.
     */
    override fun onBadgeClick(topNavBar: TopNavBarView, latestBadge: String) {
        if (latestBadge.isBlank()) {
            return
        }

        (requireActivity() as? MainActivity)?.showSpinnerDialog()

        val userStats = mainViewModel.userStatsData.value ?: UserStats()
        val profile = Profile(userStats.selectedProfile, requireContext().getStorefrontDir() + "/" + userStats.selectedProfile + "_portrait.png", true)

        startActivity(Intent("com.selnera.core.intent.action.SELNERA_PROFILE").apply {
            addCategory("com.selnera.core.intent.category.PROFILE")
            putExtra("com.selnera.core.intent.extra.PROFILE", profile)
        })
    }

    /**
     * With no animated badge visible, the chapter is bound at once. Otherwise the text is hidden
     * and the badge flies onto the nav bar's badge button, and the chapter is handed to the
     * animator's listener. For example, a button at (900,60) of size 96 and a badge at (300,800)
     * of size 384 give a move of (600,-740) and a scale of 0.25.
     */
    fun bindChapter(chapter: Chapter) {
        if (binding.animatedBadge.visibility != View.VISIBLE) {
            doBindChapter(chapter)
            return
        }

        binding.chapterText.visibility = View.INVISIBLE

        val badgeBtnLoc = intArrayOf(0, 0)
        binding.topNavBar.badgeBtn.getLocationOnScreen(badgeBtnLoc)

        val badgeLoc = intArrayOf(0, 0)
        binding.animatedBadge.getLocationOnScreen(badgeLoc)

        val offsetX = (badgeBtnLoc[0] - badgeLoc[0]).toFloat()
        val offsetY = (badgeBtnLoc[1] - badgeLoc[1]).toFloat()
        val scaleX = binding.topNavBar.badgeBtn.width.toFloat() / binding.animatedBadge.width.toFloat()
        val scaleY = binding.topNavBar.badgeBtn.height.toFloat() / binding.animatedBadge.height.toFloat()

        binding.animatedBadge
                .animate()
                .translationXBy(offsetX)
                .translationYBy(offsetY)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
                .setListener(BindChapterAnimatorListener(this, chapter))
                .start()
    }

    fun doBindChapter(chapter: Chapter) {
        binding.topNavBar.userStats = mainViewModel.getUserStats()
        binding.topNavBar.badgeBtn.visibility = View.VISIBLE

        binding.chapterTitleText.text = resources.getString(R.string.reader_chapter_title, chapter.number, chapter.title)

        // Clears the old offsets first so a chapter without an egg word does not keep the previous
        // chapter's positions.
        eggWordIndexes.clear()

        val spannableText = if (chapter.eggWord.isNullOrBlank())
            chapter.text
        else {
            SpannableString(chapter.text).apply {
                val eggWordColor = ResourcesCompat.getColor(resources, R.color.egg_text_color, requireContext().theme)
                val eggWord = chapter.eggWord!!
                // mark every occurrence of the egg word, ignoring case
                var index = indexOf(eggWord, 0, true)
                // Each search resumes after the previous match, so overlapping matches are
                // skipped; "ana" in "banana" is found only at 1. Each match is stored and coloured
                // with a clickable span.
                while (index >= 0) {
                    eggWordIndexes.add(index)
                    setSpan(CustomClickableSpan(eggWordColor), index, index + eggWord.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    index = indexOf(eggWord, index + eggWord.length, true)
                }
            }
        }

        binding.chapterText.text = spannableText

        // The image file is named after the chapter number, for example chap3.png.
        binding.chapterImage.setImageBitmap(BitmapUtils.saferDecodeFile("${requireContext().getChapterImageDir()}/chap${chapter.number}.png"))

        binding.chapterTitleText.visibility = View.VISIBLE

        // immediately scroll to top
        binding.chapterContentScroll.scrollTo(0, 0)
        // Restores full opacity for the new chapter.
        binding.chapterContentScroll.alpha = 1.0f

        currentContent = true
    }

    fun bindNextChapterButton(currentChapterNumber: Int, chapterCount: Int) {
        // For example, chapter 5 of 5 hides the button and chapter 4 of 5 shows it.
        binding.nextChapterButton.visibility = if (currentChapterNumber < chapterCount) View.VISIBLE else View.GONE
    }

    /**
     * Loads the badge image and sizes the badge to startRect. It then places the badge over
     * startRect by translating it by the rect's offset from the content view's screen position,
     * ready for bindChapter to fly it to the nav bar.
     */
    fun setupBadgeForAnimation(badge: String?, startRect: Rect) {
        binding.animatedBadge.setImageURI(Uri.parse("${requireContext().getBadgeDir()}/$badge.png"))
        val layoutParams = binding.animatedBadge.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = startRect.width()
        layoutParams.height = startRect.height()
        binding.animatedBadge.layoutParams = layoutParams

        val contentLoc = intArrayOf(0, 0)
        binding.content.getLocationOnScreen(contentLoc)

        binding.animatedBadge.translationX = (startRect.left - contentLoc[0]).toFloat()
        binding.animatedBadge.translationY = (startRect.top - contentLoc[1]).toFloat()
        binding.animatedBadge.visibility = View.VISIBLE
    }

    fun showTopNavBar(show: Boolean, animate: Boolean) {
        // Returning early when the state is unchanged keeps onScrollChange from restarting the
        // animation on every scroll step.
        if (showTopNavBar == show)
            return

        showTopNavBar = show

        val y = if (show) 0.0f else -binding.topNavBar.height.toFloat()

        if (!animate) {
            binding.topNavBar.translationY = y
            return
        }

        with(binding.topNavBar) {
            // Hiding shows the title when the animation starts, and showing hides the title when
            // it ends, so the title is visible whenever the bar is hidden.
            clearAnimation()
            animate()
                    .translationY(y)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            if (!show)
                                binding.chapterTitleText.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (show)
                                binding.chapterTitleText.visibility = View.INVISIBLE
                        }
                    })
                    .start()
        }
    }

    private fun onSputnikEnteredTargetArea() {
        val userStats = mainViewModel.userStatsData.value
        // With no stats loaded, furthestSputnik counts as 0 and the chapter number defaults to 1.
        var furthestSputnik = userStats?.furthestSputnik ?: 0
        var currentChapterNumber = currentChapter?.number ?: 1

        // A sputnik plays automatically only in a chapter beyond the furthest one that has played.
        // For example, with furthest 3, chapter 4 plays and records 4, while going back to chapter
        // 2 plays nothing.
        if (currentChapterNumber > furthestSputnik) {
            showLightboxAfterSputnik = furthestSputnik == 0

            mainViewModel.setFurthestSputnik(currentChapterNumber)

            animateSputnik()
        }
    }

    fun bringRewardFrameToFront() {
        binding.rewardFrame.bringToFront()
        binding.animatedBadge.bringToFront()
    }

    /**
     * Does nothing when the chapter has no egg. An eggFrames value below 1 takes the video path
     * and is stored in sputnikAlpha; otherwise it is the frame count. For example, 0.8 plays
     * egg.mp4 and 24.0 runs a 24-frame image animation.
     */
    private fun animateSputnik() {
        currentChapter?.egg?.also { eggResource ->
            if (currentChapter!!.eggFrames < 1.0f) {
                // Setting currentMedia before the texture check lets onSurfaceTextureAvailable
                // start playback later when the surface is not ready yet.
                currentMedia = eggResource + ".mp4"
                sputnikAlpha = currentChapter!!.eggFrames

                if (textureView.visibility != View.VISIBLE) {
                    textureView.visibility = View.VISIBLE
                }

                textureView.bringToFront()

                if (textureView.isAvailable)
                    setUpSurfaces()
            } else {
                binding.sputnikImage.bringToFront()
                binding.sputnikImage.animate(eggResource, currentChapter!!.eggFrames.toInt())
            }
        }
    }

    private fun onSputnikAnimationFinished() {
        // Shows the lightbox once, after the first sputnik, and clears the flag.
        if (showLightboxAfterSputnik) {
            binding.lightBoxFrame.visibility = View.VISIBLE
            binding.bottomLightBox.setBackgroundResource(R.drawable.lightbox2)
            binding.bottomLightBox.setText(R.string.lightbox_sputnik)
            binding.bottomLightBox.visibility = View.VISIBLE
            showLightboxAfterSputnik = false
        }
    }

    fun maybeShowLightbox(chapterNumber: Int) {
        when {
            // For chapter 4 the table of contents is unlocked on the first visit and the lightbox
            // is posted to the view's queue. When there is no view, the contents are still
            // unlocked but no lightbox appears.
            chapterNumber == 4 -> {
                val tocUnlocked = mainViewModel.tocUnlockedData.value ?: false

                if (!tocUnlocked) {
                    mainViewModel.unlockToc()

                    view?.post {
                        binding.lightBoxFrame.visibility = View.VISIBLE
                        binding.bottomLightBox.setBackgroundResource(R.drawable.lightbox_bottom_left)
                        binding.bottomLightBox.setText(R.string.lightbox_toc)
                        binding.bottomLightBox.visibility = View.VISIBLE
                    }
                }
            }

            // From chapter 6 on, authentication is started on every call for as long as no user
            // uuid is stored.
            chapterNumber >= 6 -> {
                val uuid : String? = sharedPreferences.getString("com.selnera.core.USER_UUID", null)

                // check to see if there is a uuid and start auth process
                if (uuid == null) {
                    startActivity(Intent("com.selnera.core.intent.action.AUTHENTICATION"))
                }
            }
        }
    }

    private fun onSputnikLeftTargetArea() {

    }

    /**
     * Tapping an egg word replays the sputnik whatever furthestSputnik is, and it does not set the
     * lightbox flag.
     */
    private inner class CustomClickableSpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (sputnikAnimator == null)
                animateSputnik()
        }

        /**
         * Only the colour is set and super is not called, so the span keeps ClickableSpan's
         * default underline off.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
        }
    }

    interface ContentFragmentListener {

    }

    companion object {
        /**
         * The same tag is used to find the reward fragment again in onCreate and to add it in
         * onClick.
         */
        private val REWARD_FRAGMENT_TAG = RewardFragment::class.java.name + ".FRAGMENT_TAG"
    }
}
