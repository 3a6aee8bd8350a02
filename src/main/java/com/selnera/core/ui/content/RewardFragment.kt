/*
 * Plays the end-of-chapter reward sequence, then hands off to the next chapter. One ValueAnimator
 * supplies a play time that RewardsAnimatorListener splits into fixed millisecond windows: fly-out
 * and fly-up values for the animation view, a coin counter in the top bar, then a badge reveal if
 * the chapter has a badge name. When the animator ends, the fragment shows a light box, advances
 * at once, or snaps to its final state. After that, a click removes the fragment and asks
 * MainViewModel to move on. The started and ended flags, play time, layout visibility and
 * clickability are saved in the Bundle, so a recreated view resumes instead of replaying.
 */
package com.selnera.core.ui.content

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.selnera.core.R
import com.selnera.core.databinding.FragmentRewardBinding
import com.selnera.core.getBadgeDir
import com.selnera.core.model.Chapter
import com.selnera.core.model.UserStats
import com.selnera.core.ui.main.CommonViewManager
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.util.fraction
import com.selnera.core.widget.TopNavBarView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RewardFragment : Fragment(), View.OnClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This needs the injected factory, so it must not be touched before
     * AndroidSupportInjection.inject in onAttach.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(MainViewModel::class.java)
    }

    private val evaluator = FloatEvaluator()
    /**
     * The slide offsets are captured once, after the first layout, because they depend on measured
     * widths.
     */
    private var textFromTransX: Float = 0f
    private var textToTransX: Float = 0f
    private var sadeeFromTransX: Float = 0f
    private var sadeeToTransX: Float = 0f
    /**
     * This stays 0, so the badge grows from nothing to full size during the badge window.
     */
    private var badgeFromScale: Float = 0f
    private val badgeToScale: Float = 1f
    private var animatorEnded: Boolean = false
    private var animatorStarted: Boolean = false

    private val rewardsAnimatorListener = RewardsAnimatorListener()
    private val badgeAnimatorListener = BadgeAnimatorListener()
    /**
     * The 0..1 value itself is never read; the listener works only from currentPlayTime, and
     * bindChapter sets the duration for each chapter.
     */
    private val rewardsAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                addListener(rewardsAnimatorListener)
                addUpdateListener(rewardsAnimatorListener)
            }

    private var badgeAnimatorStarted: Boolean = false
    private var badgeAnimatorEnded: Boolean = false
    /**
     * In onAttach the binding is not yet inflated, so nothing is bound here and onViewCreated
     * calls bindChapter explicitly.
     */
    private var currentChapter: Chapter? = null
        set(value) {
            field = value
            if (::binding.isInitialized && value != null) {
                bindChapter(value)
            }
        }

    private var userStats: UserStats? = null

    /**
     * Each assignment of true loads and starts a new pulse on the badge image. This needs the
     * binding and a context, so it may only be set once the view exists.
     */
    private var canClickToNextChapter: Boolean = false
        set(value) {
            field = value
            if (value) {
                pulseAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.pulse).apply {
                    setTarget(binding.badgeImage)
                    start()
                }
            }
        }

    private var pulseAnimator: Animator? = null
    private var topNavBarView: TopNavBarView? = null

    /**
     * This is null when the host activity is not a CommonViewManager, and then the top bar and
     * next-chapter button wiring is skipped.
     */
    private val commonViewManager: CommonViewManager? by lazy {
        activity as? CommonViewManager
    }

    private lateinit var binding: FragmentRewardBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // This must follow inject, since it is the first use of mainViewModel.
        currentChapter = mainViewModel.chapterData.value?.data
        userStats = mainViewModel.userStatsData.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil
                .inflate<FragmentRewardBinding>(inflater, R.layout.fragment_reward, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commonViewManager?.let {
            binding.animationView.nextChapterButton = it.nextChapterButton
            binding.animationView.coinImage = it.topNavBarView?.coinImage
            binding.animationView.badgeBtn = it.topNavBarView?.badgeBtn
            topNavBarView = it.topNavBarView
        }
        // If there is no chapter, the coin amount is 0.
        binding.animationView.coinAmount = currentChapter?.coins ?: 0
        binding.root.setOnClickListener(this)
        // An ended sequence, restored, is not restarted by bindChapter.
        animatorEnded = savedInstanceState?.getBoolean(REWARDS_ANIMATOR_ENDED) ?: false
        currentChapter?.let {
            bindChapter(it)
        }

        // Runs once, after the first layout. The text starts off screen by its own width and
        // slides to 0. The cutout starts off screen by its width and slides back to the
        // translation it had at layout. Both are moved to their start positions, and for a
        // sequence that has already ended, finalizeAnimations then puts them back at their end
        // positions.
        view.apply {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    binding.badgeWindowText.apply {
                        textFromTransX = width.toFloat()
                        textToTransX = 0f
                    }

                    binding.sadeeCutoutImage.apply {
                        sadeeFromTransX = width.toFloat()
                        sadeeToTransX = translationX
                    }

                    binding.badgeWindowText.translationX = textFromTransX
                    binding.sadeeCutoutImage.translationX = sadeeFromTransX
                    if (animatorEnded) {
                        finalizeAnimations()
                    }

                    removeOnLayoutChangeListener(this)
                }
            })
        }

        // By this point bindChapter has already started the animator if the sequence had not
        // ended. Setting currentPlayTime seeks it to the saved point instead of replaying from 0.
        // The return skips the fresh-start resets below.
        savedInstanceState?.run {
            animatorStarted = getBoolean(REWARDS_ANIMATOR_STARTED)
            animatorEnded = getBoolean(REWARDS_ANIMATOR_ENDED)
            // Restoring true here also restarts the pulse through the setter.
            canClickToNextChapter = getBoolean(CAN_CLICK_TO_NEXT_CHAPTER)
            if (animatorStarted && !animatorEnded) {
                rewardsAnimator.currentPlayTime = getLong(REWARDS_ANIMATOR_CURRENT_PLAY_TIME)
            }
            binding.rewardLayout.visibility = if (getBoolean(REWARDS_LAYOUT_VISIBLE)) View.VISIBLE else View.INVISIBLE
            return
        }

        animatorStarted = false
        animatorEnded = false
        badgeAnimatorStarted = false
        badgeAnimatorEnded = false
        // The reward layout stays hidden until the badge window first makes it visible.
        binding.rewardLayout.visibility = View.INVISIBLE
        canClickToNextChapter = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putBoolean(REWARDS_ANIMATOR_STARTED, animatorStarted)
            putBoolean(REWARDS_ANIMATOR_ENDED, animatorEnded)
            // For an ended sequence the full duration is stored. Restore only seeks when the
            // sequence has started but not ended.
            putLong(REWARDS_ANIMATOR_CURRENT_PLAY_TIME, if (animatorEnded) rewardsAnimator.duration else rewardsAnimator.currentPlayTime)
            putBoolean(REWARDS_LAYOUT_VISIBLE, binding.rewardLayout.visibility == View.VISIBLE)
            putBoolean(CAN_CLICK_TO_NEXT_CHAPTER, canClickToNextChapter)
        }
    }

    override fun onDestroyView() {
        // Listeners are removed before cancel, because cancel also delivers onAnimationEnd. That
        // would otherwise remove the fragment, advance the chapter, or touch the binding while the
        // view is being destroyed.
        rewardsAnimator.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        if (canClickToNextChapter) {
            if (currentChapter?.number == 2) {
                mainViewModel.unlockCamera()
            }

            (targetFragment as? ReaderFragment)?.run {
                bringRewardFrameToFront()
                if (!currentChapter?.badge.isNullOrBlank()) {
                    showTopNavBar(true, false)
                    val badgeRect = Rect()
                    this@RewardFragment.binding.badgeImage.getGlobalVisibleRect(badgeRect)
                    setupBadgeForAnimation(currentChapter?.badge, badgeRect)
                }
            }
            requireFragmentManager().beginTransaction()
                    .remove(this)
                    .commit()
            mainViewModel.moveToNextChapter()
        } else {
            // Before the sequence finishes, a click only hides the top bar; the chapter advances
            // at the end of the sequence or on the click after it.
            commonViewManager?.showTopNavBar(false, false)
        }
    }

    /**
     * The badge image is loaded from "<badge dir>/<badge>.png". The duration is 3000 ms with an
     * empty badge name, which leaves out the badge window, and 3750 ms otherwise.
     */
    private fun bindChapter(chapter: Chapter) {
        binding.youJustUnlockedText.text = requireContext().getString(R.string.reward_you_just_unlocked, chapter.badgeName)
        binding.badgeWindowText.text = chapter.badgeDescription
        binding.badgeImage.setImageURI(Uri.parse("${requireContext().getBadgeDir()}/${chapter.badge}.png"))
        if (!animatorEnded) {
            rewardsAnimator.duration = if (TextUtils.isEmpty(chapter.badgeName)) 3000L else 3750L
            rewardsAnimator.start()
        }
    }

    private fun hasEndOfChapterLightBox(currentChapter: Chapter?): Boolean {
        return currentChapter?.number == 2
    }

    /**
     * The windows are inclusive ranges, so at 750 ms fly-out gets its final value and fly-up its
     * first. Outside its window, each animation-view value is set to null.
     */
    private inner class RewardsAnimatorListener : AnimatorListenerAdapter(), ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            val playtime = animation?.currentPlayTime ?: 0L
            binding.animationView.currentPlayTime = playtime

            binding.animationView.flyOutValue =
                    if (playtime in 0L..750L) {
                        evaluator.fraction(playtime, 0L, 750L)
                    } else {
                        null
                    }

            binding.animationView.flyUpValue =
                    if (playtime in 750L..2000L) {
                        evaluator.fraction(playtime, 750L, 2000L)
                    } else {
                        null
                    }

            binding.animationView.coinTextValue =
                    if (playtime in 0L..2000L) {
                        evaluator.fraction(playtime, 0L, 2000L)
                    } else {
                        null
                    }

            // The top-bar counter shows the held coins plus the fraction of the earned coins,
            // truncated. For example, with 100 held, 20 earned and a fraction of 0.5 at 2500 ms,
            // it shows 110.
            if (playtime in 2000L..3000L) {
                val coins = userStats?.coinCount ?: 0
                val totalCoins = coins + (evaluator.fraction(playtime, 2000L, 3000L) * (currentChapter?.coins
                        ?: 0)).toInt()
                topNavBarView?.coinText?.text = totalCoins.toString()
            }

            // This is only reached when the duration was 3750 ms and the badge name is not blank.
            // The layout is made visible on the first frame in the window.
            if (!currentChapter?.badgeName.isNullOrBlank() && playtime in 3000L..3750L) {
                if (binding.rewardLayout.visibility != View.VISIBLE) {
                    binding.rewardLayout.visibility = View.VISIBLE
                }
                val value = evaluator.fraction(playtime, 3000L, 3750L)
                binding.badgeImage.scaleX = evaluator.evaluate(value, badgeFromScale, badgeToScale)
                binding.badgeImage.scaleY = evaluator.evaluate(value, badgeFromScale, badgeToScale)
                binding.badgeWindowText.translationX = evaluator.evaluate(value, textFromTransX, textToTransX)
                binding.sadeeCutoutImage.translationX = evaluator.evaluate(value, sadeeFromTransX, sadeeToTransX)
            }
        }

        override fun onAnimationStart(animation: Animator) {
            animatorStarted = true
        }

        override fun onAnimationEnd(animation: Animator) {
            animatorEnded = true

            // Chapter 2 always gets the light box, even without a badge name. A blank badge name
            // advances at once, using commitAllowingStateLoss because the end can arrive after
            // state has been saved. Any other chapter waits for a click.
            if (hasEndOfChapterLightBox(currentChapter)) {
                showLightBox(currentChapter)
            } else if (currentChapter?.badgeName.isNullOrBlank()) {
                requireFragmentManager().beginTransaction()
                        .remove(this@RewardFragment)
                        .commitAllowingStateLoss()
                mainViewModel.moveToNextChapter()
            } else {
                finalizeAnimations()
            }
        }
    }

    private fun showLightBox(currentChapter: Chapter?) {
        commonViewManager?.showTopNavBar(true, false)
        // The "you just unlocked" text is hidden, and the top bar is raised above the reward
        // layout. Only chapter 2 gets the coins light box text.
        binding.youJustUnlockedText.visibility = View.INVISIBLE
        binding.rewardLayout.visibility = View.VISIBLE
        topNavBarView?.bringToFront()
        if (currentChapter?.number == 2) {
            binding.topLightBox.setText(R.string.lightbox_coins)
            binding.topLightBox.visibility = View.VISIBLE
        }
        canClickToNextChapter = true
    }

    /**
     * Sets the coin total and the badge end values directly, so the result does not depend on the
     * last frame's rounding. It is also used after restore to undo the start offsets set by the
     * layout listener.
     */
    private fun finalizeAnimations() {
        topNavBarView?.coinText?.text = Integer.toString((userStats?.coinCount
                ?: 0) + (currentChapter?.coins ?: 0))

        binding.badgeImage.scaleX = badgeToScale
        binding.badgeImage.scaleY = badgeToScale
        binding.badgeWindowText.translationX = textToTransX
        binding.sadeeCutoutImage.translationX = sadeeToTransX
        canClickToNextChapter = true
    }

    /**
     * When attached, the end of the badge animation enables advancing to the next chapter.
     */
    private inner class BadgeAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            badgeAnimatorStarted = true
        }

        override fun onAnimationEnd(animation: Animator) {
            badgeAnimatorEnded = true
            canClickToNextChapter = true
        }
    }

    /**
     * These are the Bundle keys shared by onSaveInstanceState and onViewCreated.
     */
    companion object {
        private const val REWARDS_ANIMATOR_STARTED = "com.selnera.core.REWARDS_ANIMATOR_STARTED"
        private const val REWARDS_ANIMATOR_ENDED = "com.selnera.core.REWARDS_ANIMATOR_ENDED"
        private const val REWARDS_ANIMATOR_CURRENT_PLAY_TIME = "com.selnera.core.REWARDS_ANIMATOR_CURRENT_PLAY_TIME"
        private const val REWARDS_LAYOUT_VISIBLE = "com.selnera.core.REWARDS_LAYOUT_VISIBLE"
        private const val CAN_CLICK_TO_NEXT_CHAPTER = "com.selnera.core.CAN_CLICK_TO_NEXT_CHAPTER"
    }
}
