/*
 * Plays a frame-by-frame image animation. A ValueAnimator counts frame indexes at 24 fps, and each
 * update decodes a PNG from the context's sputnik directory, named by the egg plus the frame
 * number, and shows it. The animator's start and end are forwarded to the optional listener.
 * Saving instance state records the egg, the frame count and the animator's play time, and
 * restoring calls animate again from that time.
 */
package com.selnera.core.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.selnera.core.getSputnikDir
import com.selnera.core.util.BitmapUtils

class SputnikAnimatedImageView : AppCompatImageView, Animator.AnimatorListener,
    ValueAnimator.AnimatorUpdateListener {
    interface SputnikAnimationListener {
        fun onSputnikAnimationStart(sputnikView: SputnikAnimatedImageView)
        fun onSputnikAnimationEnd(sputnikView: SputnikAnimatedImageView)
    }

    var sputnikAnimationListener: SputnikAnimationListener? = null
    private var sputnikAnimator: ValueAnimator? = null
    private var egg: String? = null
    private var eggFrames: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        val eggToReplay = state.egg
        // A play time of -1 means no animator existed when the state was saved, because
        // onAnimationEnd clears it. In that case a finished animation is not replayed.
        if (eggToReplay != null && state.currentPlayTime >= 0) {
            animate(eggToReplay, state.eggFrames, state.currentPlayTime)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.egg = egg
        savedState.eggFrames = this.eggFrames
        // -1 marks that no animation is running.
        savedState.currentPlayTime = sputnikAnimator?.currentPlayTime ?: -1
        return savedState
    }

    override fun onAnimationRepeat(animation: Animator) { /*don't care*/
    }

    override fun onAnimationEnd(animation: Animator) {
        sputnikAnimationListener?.onSputnikAnimationEnd(this)
        // Clearing the animator here is what makes a later save record -1. Cancelling a started
        // Android animator also fires its end callback, so calling animate during playback reports
        // an end for the old run.
        sputnikAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) { /*don't care*/
    }

    override fun onAnimationStart(animation: Animator) {
        sputnikAnimationListener?.onSputnikAnimationStart(this)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // ofInt(0, eggFrames) yields 0 through eggFrames. For example, with egg "a" and frame 5,
        // the path ends in a5.png.
        val frame = animation.animatedValue as Int
        val path = "${context.getSputnikDir()}/$egg$frame.png"
        setImageBitmap(BitmapUtils.saferDecodeFile(path))
    }

    /**
     * Time between frames 24fps
     */
    private val FRAME_TIME = (1000 / 24f)

    fun animate(egg: String, eggFrames: Int, currentPlayTime: Long = 0) {
        this.egg = egg
        this.eggFrames = eggFrames
        sputnikAnimator?.let {
            it.cancel()
        }
        val animator = ValueAnimator.ofInt(0, eggFrames)
        // For example, 48 frames times about 41.67 ms each gives a duration of 2000 ms.
        val durationTime = (eggFrames * FRAME_TIME)
        animator.duration = durationTime.toLong()
        animator.addListener(this)
        animator.addUpdateListener(this)
        // Setting the play time before start seeks into the run, which is how a restored view
        // resumes mid-animation instead of starting from frame 0.
        animator.currentPlayTime = currentPlayTime
        animator.start()
        this.sputnikAnimator = animator
    }

    class SavedState : BaseSavedState {
        /**
         * These fields must be read in the same order that writeToParcel writes them, after the
         * superclass data.
         */
        constructor(source: Parcel) : super(source) {
            this.egg = source.readString()
            this.eggFrames = source.readInt()
            this.currentPlayTime = source.readLong()
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader)
        constructor(superState: Parcelable?) : super(superState)

        var egg: String? = null
        var eggFrames: Int = 0
        var currentPlayTime: Long = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(this.egg)
            out.writeInt(this.eggFrames)
            out.writeLong(this.currentPlayTime)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
