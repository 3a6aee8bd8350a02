/*
 * Runs a profile screen that shows the user's portrait, name, coin and zurcon counts, a badge grid
 * built from chapter progress, a grid of card packs and a row of invite slots. All data comes from
 * a MainViewModel shared with the host activity; LiveData observers set up in onViewCreated call
 * the bind methods, which clear and rebuild each grid. Tapping an active invite slot runs
 * onInviteClick, which starts SMS listening, stamps inviteStartTime and opens the SMS app. On
 * return, onStart stops listening and counts the invite as sent only if the user was away long
 * enough. inviteStartTime and inviteCount are kept in the saved instance state so they survive
 * recreation.
 */
package com.selnera.core.ui.profile

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnera.core.R
import com.selnera.core.getBadgeDir
import com.selnera.core.getSputnikDir
import com.selnera.core.getStorefrontDir
import com.selnera.core.databinding.FragmentProfileBinding
import com.selnera.core.model.Badge
import com.selnera.core.model.Card
import com.selnera.core.model.CardData
import com.selnera.core.model.Chapter
import com.selnera.core.model.Profile
import com.selnera.core.model.Status
import com.selnera.core.model.StoreItem
import com.selnera.core.model.UserStats
import com.selnera.core.session.UserSessionManager
import com.selnera.core.ui.main.ErrorDialogFragment
import com.selnera.core.ui.main.GenericOnboardingDialogFragment
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.ui.main.NoSmsDialogFragment
import com.selnera.core.util.BitmapUtils
import com.selnera.core.util.UiUtils

import dagger.android.support.AndroidSupportInjection

import java.io.File

import javax.inject.Inject

import kotlin.math.max

/**
 * Each grid child registers this fragment as its click listener, so one onClick dispatches on the
 * view's id and reads its view tags.
 */
class ProfileFragment : Fragment(), View.OnClickListener {
    @Inject
    lateinit var appEventsLogger: AppEventsLogger
    private lateinit var binding: FragmentProfileBinding
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * This is used in [bindUserStats] to detect whether we should update the invites grid or not
     */
    private var inviteCount: Int = 0
    /**
     * Save the epoch time corresponding to the time the 'invite' button was pressed.
     * This is set by [onInviteClick] and used by [onStart] to determine whether or not
     * the user successfully sent the invitation.
     */
    private var inviteStartTime: Long = -1
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var userSessionManager: UserSessionManager
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity rather than the fragment, so the chapter, stats and content data are
     * shared with the activity and other fragments using the same factory.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Lazy because requireContext only works once the fragment is attached; the path is read when
     * an invite intent is built.
     */
    private val archInvite by lazy {
        requireContext().getSputnikDir() + "/archinvite.mp4"
    }
    /**
     * Saturation 0 turns the invite icon grayscale; updateInvites applies this to slots that are
     * already used.
     */
    private val bwColorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
        setSaturation(0F)
    })

    /**
     * Injection runs before super.onAttach, so the injected fields are set before any later
     * lifecycle callback reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // There are situations (e.g. configuration changes) in which the invite is
        // actually preserved across onDestroy/onCreate
        inviteStartTime = savedInstanceState?.getLong("com.selnera.core.INVITE_START_TIME") ?: -1L
        // -1 and 0 are the "nothing pending" defaults on a fresh start.
        inviteCount = savedInstanceState?.getInt("com.selnera.core.INVITE_COUNT") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only these fixed views are wired here; grid items get their listener when the grids are
        // rebuilt.
        binding.closeBtn.setOnClickListener(this)
        binding.changeProfilePicBtn.setOnClickListener(this)
        binding.coinsTxt.setOnClickListener(this)
        binding.zurconTxt.setOnClickListener(this)

        /* If we passed a profile in the intent, bind that now. */
        requireActivity().intent.getParcelableExtra<Profile>("com.selnera.core.intent.extra.PROFILE")?.apply {
            bindProfile(this)
        }

        // Progress needs both chapters and stats, but only chapter changes trigger it; a stats
        // change alone goes through bindUserStats, which refreshes just the invites.
        mainViewModel.chapterListData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.also { chapters ->
                        // If there are no stats yet, pass in a pristine UserStats
                        val userStats = mainViewModel.userStatsData.value ?: UserStats()
                        bindProgress(chapters, userStats)
                    }
                }
                Status.LOADING -> {
                    // Do nothing
                }
                Status.ERROR -> {
                    // Do nothing
                }
            }
        })

        mainViewModel.userStatsData.observe(viewLifecycleOwner, Observer { userStats ->
            bindUserStats(userStats)
        })

        mainViewModel.contentResourceData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.cardData?.also { cardData ->
                        bindCards(cardData)
                    }
                }
                Status.LOADING -> {
                    // Do nothing
                }
                Status.ERROR -> {
                    // Do nothing
                }
            }
        })

        mainViewModel.errorLiveData.observe(viewLifecycleOwner, Observer { error ->
            if (error == true) {
                // Claim the error so it isn't shown more than once
                mainViewModel.errorLiveData.value = false

                ErrorDialogFragment().show(requireFragmentManager(), ErrorDialogFragment.FRAGMENT_TAG)
            }
        })

        // A non-null savedInstanceState means the fragment is being recreated, so the onboarding
        // check is skipped.
        if (savedInstanceState == null) {
            /* Onboarding dialog.  Only show if --
             * - It's a cold(ish) start, ie. we're not restoring state (savedInstanceState is null).  As this is the first
             *   time this fragment would be created, we show the onboarding dialog.
             * - The corresponding flag in the shared preferences is not set
             * */
            if (!sharedPreferences.getBoolean("com.selnera.core.ONBOARDING_COLLECTION_SEEN", false)) {
                // The flag is written before the dialog is shown, so the dialog appears at most
                // once even if it is dismissed without interaction.
                sharedPreferences.edit().putBoolean("com.selnera.core.ONBOARDING_COLLECTION_SEEN", true).apply()
                GenericOnboardingDialogFragment
                    .newInstance(R.drawable.ob_collection)
                    .show(requireFragmentManager(), GenericOnboardingDialogFragment.FRAGMENT_TAG)
            }
        }
    }

    /**
     * SMS listening is stopped on every start, whether or not an invite was launched.
     */
    override fun onStart() {
        super.onStart()
        mainViewModel.stopListeningToSms()
        if (inviteStartTime >= 0) {
            // Elapsed time is the only signal used: left at t=1000 ms and back at 9000 gives 8000
            // > 7500, so the invite counts; back at 5000 gives 4000, so it does not.
            if (System.currentTimeMillis() - inviteStartTime > 7500) {
                Log.i("ProfileFragment", "onStart: inviteStartTime=$inviteStartTime, assuming invite sent")
                appEventsLogger.logEvent("Invites")
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, Bundle().apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "app")
                    putString(FirebaseAnalytics.Param.METHOD, "SMS")
                })

                // Increment the invite count in the main view model.
                mainViewModel.incrementInviteCount()
            } else {
                Log.i("ProfileFragment", "onStart: inviteStartTime=$inviteStartTime, assuming invite NOT sent")
            }
            // Reset in both branches, so a single return from the SMS app is judged at most once.
            inviteStartTime = -1
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 1 matches the target code set on the portrait dialog in onClick.
            1 -> { // From SelectPortraitDialogFragment
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<StoreItem>("com.selnera.core.intent.extra.PORTRAIT_STORE_ITEM")?.also { storeItem ->
                        // Update our title and portrait.
                        binding.profileName.text = storeItem.title
                        // The portrait file is found by naming convention from the item title
                        // inside the storefront directory.
                        val portraitFilename = "${storeItem.title}_portrait.png"
                        val portraitPath = requireContext().getStorefrontDir() + "/$portraitFilename"
                        setPortraitBitmap(BitmapUtils.saferDecodeFile(portraitPath))

                        // Set the newly selected profile
                        mainViewModel.setSelectedProfile(storeItem.title)
                    }
                }
            }
            else ->
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // On this request code a granted first result replays the invite flow. lastIndex >= 0
            // guards against an empty result array, which a cancelled request produces.
            2 -> {
                if (grantResults.lastIndex >= 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // We now have the permission, trigger the original intent.
                    onInviteClick()
                }
            }
            else ->
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("com.selnera.core.INVITE_START_TIME", inviteStartTime)
        outState.putInt("com.selnera.core.INVITE_COUNT", inviteCount)
    }

    /**
     * Identity comparisons (===) pick out the fixed views; anything else is treated as a grid
     * child and told apart by its id.
     */
    override fun onClick(v: View?) {
        when {
            v === binding.closeBtn -> {
                // Pop our backstack ourselves so that if that fails, at least
                // we finish the activity
                if (!Navigation.findNavController(requireActivity(), R.id.profile_nav_fragment).popBackStack())
                    requireActivity().finish()
            }
            v === binding.changeProfilePicBtn -> {
                // The dialog reports back through onActivityResult with request code 1 because
                // this fragment is its target.
                SelectPortraitDialogFragment.newInstance().apply {
                    setTargetFragment(this@ProfileFragment, 1)
                }.also { dialog ->
                    dialog.show(requireFragmentManager(), SELECT_PORTRAIT_FRAGMENT_TAG)
                }
            }
            v === binding.coinsTxt ||
            v === binding.zurconTxt -> {
                Navigation.findNavController(v).navigate(R.id.action_profile_to_emporium)
            }
            else -> { // Something in the grids
                when (v?.id) {
                    // The badge tag is only set on views built in updateBadges, and only unlocked
                    // badges have a listener, so the cast here sees a Badge.
                    R.id.badge -> {
                        val badge = v.getTag(R.id.badge) as Badge
                        BadgeDialogFragment.newInstance(badge)
                            .show(requireFragmentManager(), BADGE_FRAGMENT_TAG)
                    }
                    // Both tags are set in bindCards. Only owned cards navigate to the card
                    // screen; the log line runs for every tap.
                    R.id.character_card -> {
                        val card = v.getTag(R.id.character_card) as Card
                        val userOwns = v.getTag(R.id.user_owns) as Boolean
                        if (userOwns) {
                            Navigation.findNavController(requireActivity(), R.id.profile_nav_fragment).navigate(R.id.action_profile_to_card, Bundle().apply {
                                putParcelable("com.selnera.core.CARD", card)
                            })
                        }
                        Log.d("ProfileFragment", "Character card ${card.name} clicked. userOwns=$userOwns")
                    }
                    // Tags on invite views are always non-negative indexes; the as? cast with -1
                    // fallback means a missing or non-Int tag is ignored.
                    R.id.invite -> {
                        val position = v.getTag(R.id.invite_position) as? Int ?: -1
                        if (position >= 0) {
                            onInviteClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts fall back to a fresh UserStats when stats have not loaded yet. The title resource
     * depends on whether the profile is the user's own.
     */
    fun bindProfile(profile: Profile) {
        val userStats = mainViewModel.userStatsData.value ?: UserStats()
        binding.title.setText(
            if (profile.isYours) R.string.your_profile else R.string.profile
        )
        setPortraitBitmap(BitmapUtils.saferDecodeFile(profile.filename))
        binding.profileName.text = profile.name
        binding.coinsTxt.text = userStats.coinCount.toString()
        binding.zurconTxt.text = userStats.zurconCount.toString()
    }

    /**
     * A chapter contributes a badge only if its badgeName is non-blank. A badge is unlocked when
     * furthestChapter is strictly greater than the chapter number: with furthestChapter 3,
     * chapters 1 and 2 are unlocked and chapter 3 is not.
     */
    fun bindProgress(chapters: List<Chapter>, userStats: UserStats) {
        val badges = mutableListOf<Badge>()
        var numBadgesTotal = 0
        var numBadgesUnlocked = 0
        for (chapter in chapters) {
            if (!chapter.badgeName.isNullOrBlank()) {
                ++numBadgesTotal
                if (userStats.furthestChapter > chapter.number) {
                    ++numBadgesUnlocked
                }
                badges.add(
                    Badge(
                        chapter.badge,
                        chapter.badgeName,
                        chapter.badgeDescription,
                        userStats.furthestChapter > chapter.number
                    )
                )
            }
        }
        binding.badgeBorderTop.text = getString(
            R.string.badge_border_top_text, numBadgesUnlocked, numBadgesTotal
        )
        // Force update invites
        updateInvites(binding.invitesGrid.columnCount, userStats)
        updateBadges(badges)
    }

    /**
     * The cached inviteCount avoids rebuilding the invites grid when a stats update leaves the
     * invite count unchanged.
     */
    fun bindUserStats(userStats: UserStats) {
        if (inviteCount != userStats.inviteCount) {
            Log.d("ProfileFragment", "bindUserStats: inviteCount (before)=$inviteCount, inviteCount (after)=${userStats.inviteCount}")
            inviteCount = userStats.inviteCount
            updateInvites(binding.invitesGrid.columnCount, userStats)
        }
    }

    /**
     * Rebuilds the packs grid from scratch. Entries are sorted by map key, so the order stays the
     * same between updates. Ownership is true only when the session user holds CARD content whose
     * name equals the card's name; a null user or null content counts as not owned.
     */
    fun bindCards(cardData: CardData) {
        binding.packsGrid.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val storefrontDir = requireContext().getStorefrontDir()
        cardData.toSortedMap().iterator().forEach { (name, card) ->
            val packTitle = card.name
            val userOwns = userSessionManager.user?.content?.any { content ->
                content.contentType == StoreItem.StoreItemType.CARD && content.contentName == packTitle
            } == true
            val imageView = inflater.inflate(
                R.layout.profile_card_item,
                binding.packsGrid,
                false
            ) as AppCompatImageView
            imageView.id = R.id.character_card
            imageView.setTag(R.id.user_owns, userOwns)
            imageView.setTag(R.id.character_card, card)
            imageView.setOnClickListener(this)
            val uri = Uri.parse("$storefrontDir/${name}_sheet_icon.png")
            // The first decode only reads the image bounds, so the sample size can be chosen
            // before any pixel memory is allocated.
            var options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(uri.toString(), options)
            // Target width is the screen width divided by the badge grid's column count, and the
            // sample size is at least 3, so icons are always decoded at a third of their size or
            // less per side.
            val width = resources.displayMetrics.widthPixels / binding.badgeGrid.columnCount
            options.inSampleSize = UiUtils.calculateInSampleSize(options, width, width).coerceAtLeast(3)
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFile(uri.toString(), options)
            imageView.setImageBitmap(bitmap)
            imageView.alpha = if (userOwns) 1.0F else 0.2F
            // Width 0 with column weight 1 makes every item take an equal share of the row.
            val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            layoutParams.width = 0
            binding.packsGrid.addView(imageView, layoutParams)
        }
    }

    /**
     * Crops a portrait into the shape of the mask drawable.
     */
    fun setPortraitBitmap(original: Bitmap) {
        val mask = BitmapFactory.decodeResource(resources, R.drawable.profile_black_circle)
        // Using the larger ratio makes the scaled image cover the mask in both dimensions. For a
        // 200x200 mask and a 400x300 portrait, scale = max(0.5, 0.667) = 0.667, giving 266x200.
        // Drawn at the origin, the right-hand 66 pixels fall outside the result.
        val scale = max(
            mask.width.toFloat() /original.width,
            mask.height.toFloat() / original.height
        )
        val scaledSrc = Bitmap.createScaledBitmap(
            original, (original.width * scale).toInt(),
            (original.height * scale).toInt(), true
        )

        val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // DST_IN keeps the portrait already drawn only where the mask is opaque, scaled by the
            // mask's alpha. So the portrait must be drawn first and the mask second.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
        canvas.drawBitmap(scaledSrc, 0f, 0f, null)
        canvas.drawBitmap(mask, 0f, 0f, paint)
        paint.xfermode = null
        binding.profileAvatar.setImageBitmap(result)
    }

    /**
     * Draws one row of invitesAcross slots. The first inviteCount % invitesAcross slots are greyed
     * and not clickable, and the rest stay active. With 3 columns and 4 invites, slot 0 is grey
     * and slots 1 and 2 are active. With 3 invites the count wraps to 0 and all slots are active
     * again.
     */
    private fun updateInvites(invitesAcross: Int, userStats: UserStats) {
        binding.invitesGrid.removeAllViews()
        val invitesGreyed = userStats.inviteCount % invitesAcross
        val inflater = LayoutInflater.from(requireContext())
        for (invite in 0 until invitesAcross) {
            val view = inflater.inflate(
                R.layout.profile_invite_item,
                binding.invitesGrid,
                false
            ).apply {
                // The container and its image both get the invite id and position tag, but only
                // the image of an active slot gets a click listener.
                id = R.id.invite
                setTag(R.id.invite_position, invite)
            }
            view.findViewById<AppCompatImageView>(R.id.image).apply {
                id = R.id.invite
                setTag(R.id.invite_position, invite)
                if (invite >= invitesGreyed) {
                    setOnClickListener(this@ProfileFragment)
                    clearColorFilter()
                    alpha = 1.0F
                } else {
                    setOnClickListener(null)
                    colorFilter = bwColorFilter
                    alpha = 0.6F
                }
                setTag(R.id.invite_position, invite)
            }
            val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            layoutParams.width = 0
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.invitesGrid.addView(view, layoutParams)
        }
    }

    /**
     * Rebuilds the badge grid in chapter order. Locked badges are dimmed to 0.2 alpha and have no
     * listener, so only unlocked badges open BadgeDialogFragment.
     */
    private fun updateBadges(badges: List<Badge>) {
        binding.badgeGrid.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())

        val badgeDir = requireContext().getBadgeDir()

        for ((position, badge) in badges.withIndex()) {
            val view = inflater.inflate(
                R.layout.profile_badge_item,
                binding.badgeGrid,
                false
            ).apply {
                id = R.id.badge
                setTag(R.id.badge, badge)
                setTag(R.id.badge_position, position)
            }
            val imageView = view.findViewById<AppCompatImageView>(R.id.badge_foreground)
            // Each badge image is looked up by the badge field's name as a PNG in the badge
            // directory, then sized the same way as the pack icons.
            val uri = Uri.parse("$badgeDir/${badge.badge}.png")
            var options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(uri.toString(), options)
            val width = resources.displayMetrics.widthPixels / binding.badgeGrid.columnCount
            options.inSampleSize = UiUtils.calculateInSampleSize(options, width, width).coerceAtLeast(3)
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFile(uri.toString(), options)
            imageView.setImageBitmap(bitmap)
            imageView.alpha = if (badge.unlocked) 1.0F else 0.2F
            val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            layoutParams.width = 0
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (badge.unlocked) {
                view.setOnClickListener(this)
            } else {
                view.setOnClickListener(null)
            }
            binding.badgeGrid.addView(view, layoutParams)
        }
    }

    /**
     * If no activity resolves the intent, the NoSms dialog is shown and inviteStartTime is left
     * unchanged. In that case the next onStart still evaluates whatever value it held before.
     */
    private fun onInviteClick() {
        // Start listening to SMS.  Listening stops again in onStart, once we return
        // from the Messages app.
        mainViewModel.startListeningToSms()

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("smsto:")  // This ensures only SMS apps respond
            putExtra("subject", "SELNERA")
            putExtra("sms_body", getString(R.string.profile_share_sms_body))
            // Telephony.Sms.getDefaultSmsPackage exists from KitKat onwards. When it returns null,
            // the package is left unset and any matching app may handle the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val defaultSmsAppPackage = Telephony.Sms.getDefaultSmsPackage(requireContext())
                if (defaultSmsAppPackage != null)
                    setPackage(defaultSmsAppPackage)
            }
            // The video goes as a content Uri of the app's file provider, readable by the SMS app.
            val archInviteUri = FileProvider.getUriForFile(requireContext(), "com.selnera.core.fileprovider", File(archInvite))
            putExtra(Intent.EXTRA_STREAM, archInviteUri)
            // The URI is also set as ClipData so the read-permission flag below applies to it; the
            // grant covers the intent's data and ClipData URIs.
            clipData = ClipData.newRawUri(null, archInviteUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra("exit_on_sent", true)
        }
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // Stamped when leaving for the SMS app, so onStart can measure how long the user was
            // away.
            inviteStartTime = System.currentTimeMillis()
            startActivity(intent)
        } else {
            // No default SMS app found.
            NoSmsDialogFragment().show(requireFragmentManager(), NoSmsDialogFragment.FRAGMENT_TAG)
        }
    }

    /**
     * Each tag is built from its dialog's class name, so the two dialogs get different tags.
     */
    companion object {
        private val SELECT_PORTRAIT_FRAGMENT_TAG =
            SelectPortraitDialogFragment::class.java.name + ".FRAGMENT_TAG"

        private val BADGE_FRAGMENT_TAG =
            BadgeDialogFragment::class.java.name + ".FRAGMENT_TAG"
    }
}
