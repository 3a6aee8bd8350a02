/*
 * A custom top bar view that shows the user's latest badge, their coin and zircon counts, and a
 * seek bar for choosing a chapter. Each constructor inflates the layout, binds the child views,
 * makes itself the seek bar and badge button listener, and starts a DisplayCutoutHelper on the
 * content group. Assigning userStats refreshes the badge and counters. currentChapter and
 * chapterCount turn 1-based chapters into 0-based seek bar values. Badge taps and seek bar
 * releases go to topNavBarListener, and a release past userStats.furthestChapter is snapped back.
 */
package com.selnera.core.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.selnera.core.R
import com.selnera.core.getBadgeDir
import com.selnera.core.model.User
import com.selnera.core.model.UserStats
import com.selnera.core.util.DisplayCutoutHelper

class TopNavBarView : FrameLayout, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * All three constructors repeat the same binding because the vals below are assigned only here
     * and must be set before any setter or listener touches them.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.top_nav_bar, this)
        backgroundImage = findViewById(R.id.background_image)
        displayContent = findViewById(R.id.content)
        badgeBtn = findViewById(R.id.badge_btn)
        chapterSeekBar = findViewById(R.id.chapter_seek_bar)
        coinImage = findViewById(R.id.coin_icon)
        hardImage = findViewById(R.id.hard_icon)
        coinText = findViewById(R.id.coin_text)
        zirconText = findViewById(R.id.hard_text)

        chapterSeekBar.setOnSeekBarChangeListener(this)
        badgeBtn.setOnClickListener(this)
        // The helper is built with the same flag values in every constructor and is started once
        // per instance.
        DisplayCutoutHelper(displayContent, false, true, false, false).startListening()

        initTopNavBarView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.top_nav_bar, this)
        backgroundImage = findViewById(R.id.background_image)
        displayContent = findViewById(R.id.content)
        badgeBtn = findViewById(R.id.badge_btn)
        chapterSeekBar = findViewById(R.id.chapter_seek_bar)
        coinImage = findViewById(R.id.coin_icon)
        hardImage = findViewById(R.id.hard_icon)
        coinText = findViewById(R.id.coin_text)
        zirconText = findViewById(R.id.hard_text)

        chapterSeekBar.setOnSeekBarChangeListener(this)
        badgeBtn.setOnClickListener(this)
        DisplayCutoutHelper(displayContent, false, true, false, false).startListening()

        initTopNavBarView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.top_nav_bar, this)
        backgroundImage = findViewById(R.id.background_image)
        displayContent = findViewById(R.id.content)
        badgeBtn = findViewById(R.id.badge_btn)
        chapterSeekBar = findViewById(R.id.chapter_seek_bar)
        coinImage = findViewById(R.id.coin_icon)
        hardImage = findViewById(R.id.hard_icon)
        coinText = findViewById(R.id.coin_text)
        zirconText = findViewById(R.id.hard_text)

        chapterSeekBar.setOnSeekBarChangeListener(this)
        badgeBtn.setOnClickListener(this)
        DisplayCutoutHelper(displayContent, false, true, false, false).startListening()

        initTopNavBarView(context, attrs, defStyleAttr)
    }

    private val backgroundImage: AppCompatImageView
    private val displayContent: ViewGroup
    val badgeBtn: AppCompatImageButton
    private val chapterSeekBar: SeekBarEx
    val coinImage: AppCompatImageView
    private val hardImage: AppCompatImageView
    val coinText: AppCompatTextView
    private val zirconText: AppCompatTextView

    /**
     * A null or blank latestBadge clears the button image. Otherwise the image is loaded from the
     * badge directory, so "gold" becomes "<badge dir>/gold.png". The initial UserStats() is stored
     * directly, without running this setter.
     */
    var userStats : UserStats = UserStats()
    set(value) {
        field = value
        if (value.latestBadge.isNullOrBlank())
            badgeBtn.setImageDrawable(null)
        else
            badgeBtn.setImageURI(Uri.parse(context.getBadgeDir() +"/"+value.latestBadge+".png"))

        coinText.text = value.coinCount.toString()
        zirconText.text = value.zurconCount.toString()
    }

    /**
     * Chapters are 1-based and progress is 0-based, so chapter 1 maps to progress 0. The default
     * of 1 does not go through the setter.
     */
    var currentChapter:Int = 1
    set(value) {
        field = value
        chapterSeekBar.progress = currentChapter-1
    }

    /**
     * The max is the count minus one, so 100 chapters give progress 0..99, which covers chapters
     * 1..100.
     */
    var chapterCount:Int = 100
    set(value) {
        field = value
        chapterSeekBar.max = chapterCount-1
    }

    /**
     * Only stored here. Nothing in this class reads it.
     */
    var user : User? = null

    var topNavBarListener: TopNavBarListener? = null

    /**
     * Only the badge button registers this listener. The check compares references.
     */
    override fun onClick(v: View?) {
        if (v == badgeBtn) {
            topNavBarListener?.onBadgeClick(this, userStats.latestBadge)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Drags report nothing, and a chapter is only sent on release. Example: with furthestChapter
     * 5, a release at progress 7 gives chapter 8, which is greater than 5. That posts a reset to
     * progress 4 and reports chapter 5 instead.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val chapter = seekBar.progress+1
        val unlockedChapter = userStats.furthestChapter
        // chapter not unlocked yet: snap back to the furthest unlocked one
        if (chapter > unlockedChapter) {
            // The posted block runs after this callback returns and reads furthestChapter at that
            // time, not the value captured above.
            seekBar.post {
                seekBar.progress = userStats.furthestChapter-1
                topNavBarListener?.onChapterChanged(this, userStats.furthestChapter)
            }
            return
        }
        topNavBarListener?.onChapterChanged(this, chapter)
    }

    interface TopNavBarListener {
        fun onBadgeClick(topNavBar:TopNavBarView, latestBadge:String)
        fun onChapterChanged(topNavBar:TopNavBarView, chapter:Int)
    }

    /**
     * The defaults let the shorter constructors fall back to topNavBarViewStyle. The typed array
     * is recycled as soon as it is obtained.
     */
    private fun initTopNavBarView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.topNavBarViewStyle, defStyleRes: Int = 0) {
        context.obtainStyledAttributes(attrs, R.styleable.TopNavBarView, defStyleAttr, defStyleRes).apply{
            recycle()
        }
    }

    /**
     * This colours the background image child, not the FrameLayout itself.
     */
    fun setBackgroundImageColor(color:Int){
        backgroundImage.setBackgroundColor(color)
    }
}
