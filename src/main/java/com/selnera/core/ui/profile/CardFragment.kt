/*
 * Shows one card passed in the arguments bundle and lets the user page through its images.
 * onViewCreated wires the four buttons to onClick and fills in the name and bio. It gives the
 * pager an ImageAdapter over full file paths and observes the activity-wide MainViewModel's
 * content to find the stats image. onClick and onPageSelected both lead back to updateArrows,
 * which hides an arrow at either end. Images, stats and video are all read from the same
 * storeContentDir, so those files must sit together there.
 */
package com.selnera.core.ui.profile

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selnera.core.R
import com.selnera.core.databinding.FragmentCardBinding
import com.selnera.core.model.Card
import com.selnera.core.model.ContentFileType
import com.selnera.core.util.getBaseStorageDir
import com.selnera.core.ui.main.MainViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * An owned character card: its name, bio, a pager of its images with arrows, its stats image and
 * a button that plays its video. The card comes in the arguments as "com.selnera.core.CARD".
 */
class CardFragment : Fragment(), View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Set by AndroidSupportInjection in onAttach. mainViewModel reads it, so it must not be
     * touched before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentCardBinding

    /**
     * Scoped to the activity, so this fragment shares one MainViewModel, and its content data,
     * with the activity's other fragments.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Read from the arguments on first use and then kept. It is null when no card was passed; then
     * onViewCreated stops after the buttons, and the video button does nothing.
     */
    private val card: Card? by lazy { arguments?.getParcelable<Card>("com.selnera.core.CARD") }

    /** Where the bought cards' files are downloaded. */
    private val storeContentDir by lazy {
        // Needs an attached context, so it is first read from onViewCreated onward.
        requireContext().getBaseStorageDir() + "/" + ContentFileType.STORE_CONTENT.directory
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the fields are set before any later lifecycle
        // step can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnClickListener(this)
        binding.arrowLeftBtn.setOnClickListener(this)
        binding.arrowRightBtn.setOnClickListener(this)
        binding.videoBtn.setOnClickListener(this)

        // The listeners are set before this early return, so the close button still works when no
        // card was passed.
        val card = card ?: return
        binding.name.text = card.name
        binding.bioText.text = card.bio
        // Each image name becomes a full path; for example, "a.png" becomes
        // <storeContentDir>/a.png.
        binding.imagePager.adapter = ImageAdapter(card.images.map { "$storeContentDir/$it" })
        binding.imagePager.addOnPageChangeListener(this)
        // Called once here because onPageSelected fires only on a change, not for the first page
        // shown.
        updateArrows()

        // The stats image is named after the card's key in the content list.
        mainViewModel.contentResourceData.observe(viewLifecycleOwner, Observer { resource ->
            resource.data?.cardData?.entries?.firstOrNull { it.value == card }?.key?.let { key ->
                binding.statsImg.setImageBitmap(BitmapFactory.decodeFile("$storeContentDir/${key}_stats.png"))
            }
        })
        // The spinner is hidden at once, without waiting for the content data; only the stats
        // image waits for it.
        binding.progressCircular.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        val pager = binding.imagePager
        // Views are matched by identity. Any other view falls through with no effect.
        when {
            v === binding.closeBtn -> {
                // If the nav graph has nothing left to pop, this card is its first screen, so the
                // whole activity is closed instead.
                if (!Navigation.findNavController(requireActivity(), R.id.profile_nav_fragment).popBackStack())
                    requireActivity().finish()
            }
            // There is no bounds check here because ViewPager clamps the index, so pressing left
            // at page 0 stays at 0.
            v === binding.arrowLeftBtn -> pager.currentItem = pager.currentItem - 1
            v === binding.arrowRightBtn -> pager.currentItem = pager.currentItem + 1
            // Hands the video screen the card's video as a full path under storeContentDir, using
            // the key VIDEO_PATH.
            v === binding.videoBtn -> card?.let { card ->
                Navigation.findNavController(requireActivity(), R.id.profile_nav_fragment).navigate(R.id.action_card_to_video, Bundle().apply {
                    putString("com.selnera.core.VIDEO_PATH", "$storeContentDir/${card.video}")
                })
            }
        }
    }

    /**
     * Setting currentItem from an arrow also selects a page, so swipes and arrow presses both come
     * through here.
     */
    override fun onPageSelected(position: Int) = updateArrows()

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * An arrow shows only where there is a picture to go to.
     */
    private fun updateArrows() {
        // With no adapter the count is 0 and both arrows hide: position 0 hides the left arrow,
        // and 0 < -1 is false for the right one. With 3 images at position 1 both arrows show; at
        // position 2 only the left one does.
        val count = binding.imagePager.adapter?.count ?: 0
        val position = binding.imagePager.currentItem
        binding.arrowLeftBtn.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        binding.arrowRightBtn.visibility = if (position < count - 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Builds a new image view each time the pager asks for a page and removes it when the page
     * leaves. The view itself is the page's key, which isViewFromObject checks by identity.
     */
    private class ImageAdapter(private val paths: List<String>) : PagerAdapter() {

        override fun getCount() = paths.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = AppCompatImageView(container.context).apply {
                // A missing or unreadable file gives a null bitmap and an empty page, not an
                // error.
                setImageBitmap(BitmapFactory.decodeFile(paths[position]))
            }
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
