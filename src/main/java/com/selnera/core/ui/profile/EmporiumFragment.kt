/*
 * Runs the store screen. onViewCreated binds the buttons and fills a StoreAdapter from the shared
 * MainViewModel's content. It also rewrites the balances from the view model's user stats and
 * listens for billing updates until onDestroyView. A tap on an item's price button opens the
 * parents' dialog; its answer, through onActivityResult, opens the purchase dialog, whose answer
 * calls purchase. purchase starts a billing flow for zurcon, with onPurchasesUpdated refreshing
 * the view model afterwards, or otherwise asks the view model to buy and shows the outcome in a
 * result dialog.
 */
package com.selnera.core.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnera.core.R
import com.selnera.core.billing.BillingManager
import com.selnera.core.databinding.FragmentEmporiumBinding
import com.selnera.core.getStorefrontDir
import com.selnera.core.model.Message
import com.selnera.core.model.Resource
import com.selnera.core.model.Status
import com.selnera.core.model.StoreGroup
import com.selnera.core.model.StoreItem
import com.selnera.core.model.UserStats
import com.selnera.core.session.UserSessionManager
import com.selnera.core.ui.main.MainViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The store: the content list's store groups, each a titled row of items. Buying an item passes
 * the parents' gate, then the purchase dialog; coins are spent through the server, zurcon is
 * bought through the billing client.
 */
class EmporiumFragment : Fragment(), View.OnClickListener, PurchasesUpdatedListener {

    /**
     * All the injected fields are set in onAttach, before onViewCreated reads them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This fragment is registered as a listener on the manager only while its view exists.
     */
    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Its user decides whether the register button shows and which items count as owned.
     */
    @Inject
    lateinit var userSessionManager: UserSessionManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var binding: FragmentEmporiumBinding

    /**
     * Made anew in each onViewCreated. onStart, bindUserStats and onClick use it, so they need the
     * view to exist.
     */
    private lateinit var adapter: StoreAdapter

    /**
     * Scoped to the activity, so the content and stats observed here are the ones the activity's
     * other fragments see.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field is ready for the lifecycle
        // steps that follow.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emporium, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnClickListener(this)
        binding.registerBtn.setOnClickListener(this)
        binding.buyCoinsBtn.setOnClickListener(this)
        binding.buyZurconBtn.setOnClickListener(this)

        adapter = StoreAdapter()
        binding.emporiumRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.emporiumRecycler.adapter = adapter

        // Only a successful load replaces the rows; loading and error states leave the current
        // rows as they are. The groups come from the store data's characters list.
        mainViewModel.contentResourceData.observe(viewLifecycleOwner, Observer { resource ->
            if (resource.status == Status.SUCCESS) {
                resource.data?.storeData?.characters?.let { groups -> adapter.setGroups(groups) }
            }
        })
        // Each new stats value rewrites both balances and redraws every row.
        mainViewModel.userStatsData.observe(viewLifecycleOwner, Observer { userStats -> bindUserStats(userStats) })

        // Paired with the removal in onDestroyView, so billing updates reach this fragment only
        // while its view exists.
        billingManager.addPurchasesUpdatedListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Back from registration, the user may now be signed in and own other things.
        binding.registerBtn.visibility = if (userSessionManager.user == null) View.VISIBLE else View.GONE
        // Rows are redrawn because owns() reads the current user at each bind, not a stored copy.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        billingManager.removePurchasesUpdatedListener(this)
    }

    /**
     * Needs binding and adapter to be set, so a call before onViewCreated throws because those
     * lateinit fields are not yet initialized.
     */
    fun bindUserStats(userStats: UserStats) {
        binding.buyCoinsBtn.text = userStats.coinCount.toString()
        binding.buyZurconBtn.text = userStats.zurconCount.toString()
        // The stats follow a refreshed user, so the rows show what was just bought as owned.
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when {
            v === binding.closeBtn -> {
                if (!Navigation.findNavController(requireActivity(), R.id.profile_nav_fragment).popBackStack())
                    requireActivity().finish()
            }
            // Opens the sign-in flow by its implicit action; onStart checks the user again on
            // return.
            v === binding.registerBtn -> startActivity(Intent("com.selnera.core.intent.action.AUTHENTICATION"))
            v === binding.buyCoinsBtn || v === binding.buyZurconBtn -> {
                // Coins and zurcon are sold in the same group.
                val position = adapter.positionOf(StoreItem.StoreItemType.ZURCON)
                // positionOf gives -1 when there is no zurcon row, for example before the content
                // has loaded, and then the list does not move.
                if (position >= 0) binding.emporiumRecycler.scrollToPosition(position)
            }
            else -> (v?.getTag(R.id.store_item) as? StoreItem)?.let { storeItem ->
                if (!adapter.owns(storeItem)) {
                    // Any other view tagged with a StoreItem is a price button. Items that are
                    // already owned are skipped here as well as disabled in their row. The
                    // parents' dialog answers this fragment under ASK_YOUR_PARENTS_REQUEST.
                    AskYourParentsDialogFragment.newInstance(storeItem).apply {
                        setTargetFragment(this@EmporiumFragment, ASK_YOUR_PARENTS_REQUEST)
                    }.show(parentFragmentManager, AskYourParentsDialogFragment.FRAGMENT_TAG)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each request code belongs to one of the three dialogs this fragment opens. Unknown codes
        // go to the default handling.
        when (requestCode) {
            ASK_YOUR_PARENTS_REQUEST -> when (resultCode) {
                // OK carries the item under PENDING_PURCHASE and leads on to the purchase dialog,
                // which answers under PURCHASE_REQUEST.
                Activity.RESULT_OK -> data?.getParcelableExtra<StoreItem>("com.selnera.core.PENDING_PURCHASE")?.let { storeItem ->
                    EmporiumPurchaseDialogFragment.newInstance(storeItem).apply {
                        setTargetFragment(this@EmporiumFragment, PURCHASE_REQUEST)
                    }.show(parentFragmentManager, EmporiumPurchaseDialogFragment.FRAGMENT_TAG)
                }
                // RESULT_FIRST_USER stands for a wrong answer. Any other code, such as a cancel,
                // does nothing.
                Activity.RESULT_FIRST_USER ->
                    IncorrectAnswerDialogFragment().show(parentFragmentManager, IncorrectAnswerDialogFragment.FRAGMENT_TAG)
            }
            PURCHASE_REQUEST -> if (resultCode == Activity.RESULT_OK) {
                // The purchase dialog hands the item back under its EXTRA_STORE_ITEM key. If the
                // item is missing, the flow ends silently.
                data?.getParcelableExtra<StoreItem>(EmporiumPurchaseDialogFragment.EXTRA_STORE_ITEM)?.let { purchase(it) }
            }
            // Listed so that this code is taken here and not passed to the default handler.
            RESULT_REQUEST -> { /* The result was only shown. */ }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Zurcon is bought for money through the billing client; every other type is bought through
     * the view model.
     */
    private fun purchase(storeItem: StoreItem) {
        if (storeItem.type == StoreItem.StoreItemType.ZURCON) {
            // The activity is fetched before the callback is passed on, so the lambda does not
            // call requireActivity itself.
            val activity = requireActivity()
            billingManager.startServiceConnection {
                // The item's contentLink serves as the SKU of a one-time in-app product. The
                // outcome arrives in onPurchasesUpdated, not here.
                billingManager.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setSku(storeItem.contentLink)
                    .setType(BillingClient.SkuType.INAPP)
                    .build())
            }
        } else {
            // Each purchase observes its own LiveData from the view model, which stays observed
            // until this view is destroyed.
            mainViewModel.purchase(storeItem).observe(viewLifecycleOwner, Observer { resource -> onPurchase(storeItem, resource) })
        }
    }

    private fun onPurchase(storeItem: StoreItem, resource: Resource<Message>) {
        when (resource.status) {
            // Nothing is shown while loading; the screen waits for success or error.
            Status.LOADING -> Unit
            Status.SUCCESS -> {
                // The same success is logged to both analytics services, with the item's contentId
                // as its identifier.
                appEventsLogger.logEvent("Purchase", Bundle().apply { putString("content_id", storeItem.contentId) })
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, storeItem.contentId)
                    // isSoft picks the currency name: soft items cost coins and the rest cost
                    // zurcon. If the price has a fraction, toLong drops it.
                    putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, if (storeItem.isSoft) "coins" else "zurcon")
                    putLong(FirebaseAnalytics.Param.VALUE, storeItem.price.toLong())
                })
                // Shows the item's title with the server's message, or with empty text when no
                // message came back.
                TrackingResultDialogFragment.show(this, RESULT_REQUEST, storeItem.title, resource.data?.message ?: "")
            }
            // On error the server's message is shown when present; otherwise a general
            // purchase-failed text is used.
            Status.ERROR -> TrackingResultDialogFragment.show(this, RESULT_REQUEST,
                getString(R.string.register_error_dialog_title), resource.message ?: getString(R.string.emporium_purchase_failed))
        }
    }

    /**
     * Zurcon bought through the billing client; the server then holds the new balance.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Only a successful update with at least one purchase counts; cancels, errors and null or
        // empty lists are ignored.
        if (responseCode == BillingClient.BillingResponse.OK && !purchases.isNullOrEmpty()) {
            mainViewModel.refresh()
        }
    }

    /**
     * The groups flattened into rows: each group's name, then its items by row order.
     */
    private inner class StoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds group names and StoreItems mixed together in one list; getItemViewType tells them
         * apart by type.
         */
        private val rows = ArrayList<Any>()

        fun setGroups(groups: List<StoreGroup>) {
            rows.clear()
            for (group in groups) {
                // Each group is read as name and items pairs, so one group can add several
                // headers. sortedBy keeps the original order for equal rowOrder values. For
                // example, a pair "A" with items of rowOrder 2 and 1 gives the rows "A", the item
                // with rowOrder 1, then the item with rowOrder 2.
                for ((name, items) in group) {
                    rows.add(name)
                    rows.addAll(items.sortedBy { it.rowOrder })
                }
            }
            // The whole list is redrawn, since every position after a changed group shifts.
            notifyDataSetChanged()
        }

        /**
         * Returns the index of the first item of that type, or -1 when there is none.
         */
        fun positionOf(type: StoreItem.StoreItemType) = rows.indexOfFirst { it is StoreItem && it.type == type }

        /**
         * Coin and zurcon packs never count as owned, so they can always be bought. Other items
         * count as owned when the signed-in user's content has the same contentId. With no user
         * signed in, nothing is owned.
         */
        fun owns(storeItem: StoreItem) = storeItem.type != StoreItem.StoreItemType.ZURCON &&
            storeItem.type != StoreItem.StoreItemType.COIN &&
            userSessionManager.user?.content?.any { it.contentId == storeItem.contentId } == true

        override fun getItemCount() = rows.size

        /**
         * 0 marks a group header and 1 a store item; onCreateViewHolder picks the layout by this
         * value.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is StoreItem) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 0) R.layout.emporium_group_item else R.layout.emporium_store_item
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            if (viewType == 1) {
                // The listener is set once per holder, because holders are reused. onClick then
                // finds the item through the tag that onBindViewHolder puts on the button.
                view.findViewById<View>(R.id.price_btn).setOnClickListener(this@EmporiumFragment)
            }
            // An anonymous holder, so each bind looks up its views by id.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val view = holder.itemView
            if (row !is StoreItem) {
                // Headers show the group name in the layout's standard text1 view.
                view.findViewById<AppCompatTextView>(android.R.id.text1).text = row.toString()
                return
            }
            // Owned rows get a disabled button and half opacity.
            val owned = owns(row)
            view.findViewById<AppCompatTextView>(R.id.name).text = row.title
            view.findViewById<AppCompatImageView>(R.id.image).setImageBitmap(
                BitmapFactory.decodeFile("${view.context.getStorefrontDir()}/${row.storeIcon}"))
            view.findViewById<AppCompatButton>(R.id.price_btn).apply {
                setTag(R.id.store_item, row)
                isEnabled = !owned
                text = when {
                    // Zurcon packs show their description in place of a price. Other items show
                    // the price as a whole number, for example 50.0 as 50, in coins if soft and in
                    // zurcon otherwise.
                    row.type == StoreItem.StoreItemType.ZURCON -> row.storeDescription
                    row.isSoft -> getString(R.string.emporium_price_coins, row.price.toInt())
                    else -> getString(R.string.emporium_price_zurcon, row.price.toInt())
                }
            }
            view.alpha = if (owned) 0.5f else 1f
        }
    }

    companion object {
        /**
         * These request codes tell apart the three dialogs whose results come back to
         * onActivityResult, so they must all differ.
         */
        private const val ASK_YOUR_PARENTS_REQUEST = 1
        private const val PURCHASE_REQUEST = 2
        private const val RESULT_REQUEST = 3
    }
}
