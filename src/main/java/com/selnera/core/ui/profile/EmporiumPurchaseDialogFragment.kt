/*
 * Shows a confirmation dialog for one store item. The item is read from the arguments in onCreate
 * and shown in onViewCreated, next to a balance read from the JSON user stats in shared
 * preferences. The buttons only set resultCode and dismiss. onDismiss is the single place that
 * reports back, so closing by button, by cancel or by dismiss() all end there.
 */
package com.selnera.core.ui.profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.selnera.core.R
import com.selnera.core.databinding.FragmentDialogEmporiumPurchaseBinding
import com.selnera.core.model.StoreItem
import com.selnera.core.model.UserStats
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Asks to confirm the purchase of a store item, showing its price. Buying is offered only when the
 * saved user stats hold enough coins (or zurcon) for it. The answer goes to the target fragment:
 * RESULT_OK with the item for "buy", RESULT_CANCELED otherwise.
 */
class EmporiumPurchaseDialogFragment : AppCompatDialogFragment(), View.OnClickListener {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var gson: Gson

    private lateinit var binding: FragmentDialogEmporiumPurchaseBinding

    private var storeItem: StoreItem? = null

    /**
     * Stays RESULT_CANCELED unless a purchase button is clicked; onDismiss reads it.
     */
    private var resultCode = Activity.RESULT_CANCELED

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, the usual order for this injector;
        // sharedPreferences and gson are first read in onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storeItem = arguments?.getParcelable(EXTRA_STORE_ITEM)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.PurchaseDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_emporium_purchase, container, false)
        // The transparent window background leaves only the layout's own background visible around
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.purchaseBtn.setOnClickListener(this)
        binding.purchasePriceBtn.setOnClickListener(this)
        binding.actionBtn.setOnClickListener(this)

        // With no item in the arguments the listeners are still set, but the texts and enabled
        // states stay as the layout defines them.
        val storeItem = storeItem ?: return
        binding.title.text = getString(R.string.emporium_purchase_title, storeItem.title)
        // The price is truncated to a whole number for both the label and the balance check: 49.9
        // becomes 49, so a balance of 49 counts as enough.
        val price = storeItem.price.toInt()
        binding.purchasePriceBtn.text = getString(
            if (storeItem.isSoft) R.string.emporium_price_coins else R.string.emporium_price_zurcon, price)

        val userStatsJson = sharedPreferences.getString("com.selnera.core.USER_STATS", "") ?: ""
        // A missing or blank entry gives a default UserStats.
        val userStats = if (userStatsJson.isBlank()) UserStats() else gson.fromJson(userStatsJson, UserStats::class.java)
        val balance = if (storeItem.isSoft) userStats.coinCount else userStats.zurconCount
        // An item whose type is ZURCON counts as affordable whatever the balance.
        val affordable = storeItem.type == StoreItem.StoreItemType.ZURCON || balance >= price
        binding.message.text = if (affordable) storeItem.storeDescription else getString(R.string.emporium_not_enough)
        binding.purchaseBtn.isEnabled = affordable
        binding.purchasePriceBtn.isEnabled = affordable
    }

    override fun onClick(v: View?) {
        // Compares by identity with the bound buttons; the action button leaves resultCode as it
        // is before dismissing.
        if (v === binding.purchaseBtn || v === binding.purchasePriceBtn) {
            resultCode = Activity.RESULT_OK
        }
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel, such as a back press, resets resultCode before the dismissal that follows it
        // sends the result.
        resultCode = Activity.RESULT_CANCELED
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // isAdded keeps the result from being sent once the fragment is detached; the item is put
        // in the intent for either result code.
        if (isAdded) {
            targetFragment?.onActivityResult(targetRequestCode, resultCode,
                Intent().putExtra(EXTRA_STORE_ITEM, storeItem))
        }
    }

    companion object {
        const val EXTRA_STORE_ITEM = "com.selnera.core.STORE_ITEM"

        val FRAGMENT_TAG: String = "${EmporiumPurchaseDialogFragment::class.java.name}.FRAGMENT_TAG"

        fun newInstance(storeItem: StoreItem) = EmporiumPurchaseDialogFragment().apply {
            // Keeping the item in the arguments lets the framework restore it when the fragment is
            // recreated.
            arguments = Bundle().apply { putParcelable(EXTRA_STORE_ITEM, storeItem) }
        }
    }
}
