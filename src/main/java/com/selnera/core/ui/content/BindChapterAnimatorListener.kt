package com.selnera.core.ui.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.selnera.core.model.Chapter

/**
 * Once the reward badge has flown onto the top bar, puts the badge view back in place, hidden,
 * and binds the chapter that waited for it.
 */
class BindChapterAnimatorListener(
        private val readerFragment: ReaderFragment,
        private val chapter: Chapter
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        with(readerFragment.binding.animatedBadge) {
            animate().setListener(null)
            visibility = View.INVISIBLE
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
        }
        readerFragment.binding.chapterText.visibility = View.VISIBLE
        readerFragment.doBindChapter(chapter)
    }
}
