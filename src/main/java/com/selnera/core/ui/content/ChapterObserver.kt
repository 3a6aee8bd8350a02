package com.selnera.core.ui.content

import androidx.lifecycle.Observer
import com.selnera.core.model.Chapter
import com.selnera.core.model.Resource
import com.selnera.core.model.Status

/**
 * Shows each loaded chapter in the reader: the chapter and the top bar's seek bar move to it, the
 * next button follows it, and the lightbox or sign-up that the chapter brings is offered.
 */
class ChapterObserver(private val readerFragment: ReaderFragment) : Observer<Resource<Chapter>> {

    override fun onChanged(resource: Resource<Chapter>) {
        val chapter = resource.data ?: return

        if (resource.status != Status.SUCCESS) {
            return
        }

        with(readerFragment) {
            currentChapter = chapter
            binding.topNavBar.currentChapter = chapter.number
            bindNextChapterButton(chapter.number, binding.topNavBar.chapterCount)
            bindChapter(chapter)
            maybeShowLightbox(chapter.number)
        }
    }
}
