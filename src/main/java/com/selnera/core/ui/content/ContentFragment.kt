/*
 * Hosts a two-page pager, contents at position 0 and the reader at position 1, under a bottom bar
 * whose buttons switch pages, open the camera screen or open profile screens by intent action. It
 * shares the activity-scoped main view model, whose two unlock flags turn the contents button,
 * swiping and the camera button on or off. Injection in onAttach must happen before onViewCreated
 * first reads the lazy view model. On a fresh start without the stored flag it shows the
 * onboarding dialog, and only an OK result for that request stores the flag.
 */
package com.selnera.core.ui.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.ar.core.ArCoreApk
import com.selnera.core.R
import com.selnera.core.databinding.FragmentContentBinding
import com.selnera.core.getStorefrontDir
import com.selnera.core.model.Profile
import com.selnera.core.model.UserStats
import com.selnera.core.ui.camera.CameraActivity
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.widget.BottomNavBarView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The reading screen: a pager with the table of contents left of the reader, and the bottom bar
 * over both. The contents can be swiped to only once they are unlocked.
 */
class ContentFragment : Fragment(), BottomNavBarView.OnBottomNavViewActionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var arCoreApk: ArCoreApk

    private lateinit var binding: FragmentContentBinding

    /**
     * Scoped to the activity, so TocFragment and this fragment get the same instance; the first
     * read needs viewModelFactory to be injected already.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Fields are set before super.onAttach, so they are in place before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the other
        // page stops at started.
        binding.readerPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2

            // The adapter asks for a page only when childFragmentManager holds none for that
            // position, so pages restored after recreation are reused rather than built again.
            override fun getItem(position: Int): Fragment = if (position == TOC_PAGE) TocFragment() else ReaderFragment()
        }
        // Only a fresh start jumps to the reader; after recreation the pager keeps the page it
        // restored.
        if (savedInstanceState == null) {
            binding.readerPager.currentItem = READER_PAGE
        }
        binding.bottomNavBar.onBottomNavViewActionListener = this

        // A null value counts as locked, the same as false, because of the == true checks; swiping
        // is tied to the contents flag, so a locked contents page can't be swiped to.
        mainViewModel.tocUnlockedData.observe(viewLifecycleOwner, Observer { unlocked ->
            binding.bottomNavBar.tocEnabled = unlocked == true
            binding.readerPager.pagingEnabled = unlocked == true
        })
        mainViewModel.cameraUnlockedData.observe(viewLifecycleOwner, Observer { unlocked ->
            binding.bottomNavBar.cameraEnabled = unlocked == true
        })

        // The first time the reading screen opens, the onboarding overlay walks through it.
        if (savedInstanceState == null && !sharedPreferences.getBoolean(ONBOARDING_SEEN, false)) {
            // The target fragment and ONBOARDING_REQUEST route the dialog's result back to
            // onActivityResult here.
            OnboardingDialogFragment().apply {
                setTargetFragment(this@ContentFragment, ONBOARDING_REQUEST)
            }.show(parentFragmentManager, OnboardingDialogFragment.FRAGMENT_TAG)
        }
    }

    override fun onResume() {
        // This runs on every resume, so the button updates after returning from another screen.
        super.onResume()
        // Register shows while no user is stored: sign-up and log-in happen on other screens.
        binding.bottomNavBar.findViewById<View>(R.id.register_btn).visibility =
                if (mainViewModel.getUuid() == null) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other outcome, a cancel included, leaves the flag unset, so the dialog shows again
        // on the next fresh start.
        if (requestCode == ONBOARDING_REQUEST && resultCode == Activity.RESULT_OK) {
            sharedPreferences.edit().putBoolean(ONBOARDING_SEEN, true).apply()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Leaves the contents for the reader, after a chapter was chosen there.
     */
    fun showReader() {
        binding.readerPager.currentItem = READER_PAGE
    }

    override fun onTocClick(bottomNavBarView: BottomNavBarView) {
        binding.readerPager.currentItem = TOC_PAGE
    }

    override fun onCameraClick(bottomNavBarView: BottomNavBarView) {
        startActivity(Intent(requireContext(), CameraActivity::class.java))
    }

    /**
     * Every profile destination sends the same action and differs only in category: EMPORIUM
     * becomes com.selnera.core.intent.category.EMPORIUM.
     */
    override fun onEmporiumClick(bottomNavBarView: BottomNavBarView) = startProfile("EMPORIUM")

    override fun onFiltersClick(bottomNavBarView: BottomNavBarView) = startProfile("CHALLENGE")

    override fun onSputnikClick(bottomNavBarView: BottomNavBarView) = startProfile("SPUTNIK")

    override fun onProfileClick(bottomNavBarView: BottomNavBarView) = startProfile("PROFILE")

    override fun onShopClick(bottomNavBarView: BottomNavBarView) = startProfile("SHOP")

    override fun onRegisterClick(bottomNavBarView: BottomNavBarView) {
        startActivity(Intent("com.selnera.core.intent.action.AUTHENTICATION"))
    }

    private fun startProfile(destination: String) {
        // Before stats have loaded, a default UserStats stands in, so the profile comes from its
        // default selectedProfile.
        val userStats = mainViewModel.userStatsData.value ?: UserStats()
        // The portrait path is the storefront dir, a slash, the profile name and _portrait.png:
        // for a profile named nova it ends in /nova_portrait.png.
        val profile = Profile(userStats.selectedProfile, requireContext().getStorefrontDir() + "/" + userStats.selectedProfile + "_portrait.png", true)
        startActivity(Intent("com.selnera.core.intent.action.SELNERA_PROFILE").apply {
            addCategory("com.selnera.core.intent.category.$destination")
            putExtra("com.selnera.core.intent.extra.PROFILE", profile)
        })
    }

    companion object {
        private const val TOC_PAGE = 0
        private const val READER_PAGE = 1
        /**
         * Equal in value to READER_PAGE, but unrelated: one is a request code, the other a pager
         * position.
         */
        private const val ONBOARDING_REQUEST = 1
        /**
         * Preference key, so the flag outlives the fragment and the process.
         */
        private const val ONBOARDING_SEEN = "com.selnera.core.ONBOARDING_SEEN"
    }
}
