/*
 * Lists every chapter from the shared main view model and lets the reader jump to any chapter up
 * to the furthest one reached. Two observers feed the adapter, one with the chapter list and one
 * with the user stats, and each change rebinds every row. Choosing an unlocked row writes the
 * chapter number to both the view model and the app session, then asks the parent ContentFragment
 * to show its reader page.
 */
package com.selnera.core.ui.content

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnera.core.R
import com.selnera.core.databinding.FragmentTocBinding
import com.selnera.core.model.Chapter
import com.selnera.core.session.AppSessionManager
import com.selnera.core.session.UserSessionManager
import com.selnera.core.ui.main.MainViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The table of contents: every chapter of the book, those past the furthest one disabled.
 * Choosing a chapter makes it the current one and goes back to the reader.
 */
class TocFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSessionManager: AppSessionManager

    @Inject
    lateinit var userSessionManager: UserSessionManager

    private lateinit var binding: FragmentTocBinding

    /**
     * Created with the fragment, not the view; as an inner class it reads resources and getString
     * from this fragment.
     */
    private val adapter = ChapterAdapter()

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_toc, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tocRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.tocRecycler.adapter = adapter

        // A resource without data, such as one still loading, leaves the current list in place.
        mainViewModel.chapterListData.observe(viewLifecycleOwner, Observer { resource ->
            resource.data?.let { adapter.chapters = it }
        })
        // A higher furthest chapter re-enables the rows up to it on the next bind.
        mainViewModel.userStatsData.observe(viewLifecycleOwner, Observer { userStats ->
            adapter.furthestChapter = userStats.furthestChapter
        })
    }

    private fun openChapter(chapter: Chapter) {
        // The number goes to the view model and to the app session manager before the page switch.
        mainViewModel.setCurrentChapter(chapter.number)
        appSessionManager.setCurrentChapter(chapter.number)
        (parentFragment as? ContentFragment)?.showReader()
    }

    private inner class ChapterAdapter : RecyclerView.Adapter<ChapterViewHolder>() {
        var chapters: List<Chapter> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Starts at 1, so until user stats arrive only chapter 1 and below are enabled.
         */
        var furthestChapter = 1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = chapters.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
            // Each row is a plain text view filling the width, padded on all four sides by
            // reader_margin.
            val padding = resources.getDimensionPixelSize(R.dimen.reader_margin)
            return ChapterViewHolder(AppCompatTextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            })
        }

        override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
            val chapter = chapters[position]
            // With furthestChapter 3, chapters 1 to 3 are enabled and chapter 4 is shown disabled.
            val unlocked = chapter.number <= furthestChapter
            with(holder.textView) {
                text = getString(R.string.reader_chapter_title, chapter.number, chapter.title)
                isEnabled = unlocked
                setTextColor(ContextCompat.getColor(context, if (unlocked) R.color.reader_text else R.color.nav_button_disabled))
                // Locked rows get a null listener, so a recycled row loses the click handler from
                // its earlier chapter.
                setOnClickListener(if (unlocked) View.OnClickListener { openChapter(chapter) } else null)
            }
        }
    }

    private class ChapterViewHolder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)
}
