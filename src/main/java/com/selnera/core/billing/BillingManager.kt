/*
 * Wraps one billing client and, as its listener, forwards purchase updates to every registered
 * listener that is still reachable. A successful setup sets serviceConnected and runs the caller's
 * callback, and a disconnect clears the flag. executeServiceRequest reads that flag to run work at
 * once or to connect first.
 */
package com.selnera.core.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.selnera.core.di.ForApplication
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillingManager
@Inject constructor(@ForApplication private val context: Context) : PurchasesUpdatedListener {

val billingClient: BillingClient =
    BillingClient
        .newBuilder(context)
        .setListener(this)
        .build()

    var serviceConnected = false
        private set

    // Listeners are held weakly so that registering here does not keep them alive.
    private val purchasesUpdatedListeners = HashSet<WeakReference<PurchasesUpdatedListener>>()

    // Listeners whose referents have been collected give null and are skipped, but their
    // references stay in the set.
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        for (listenerWeakRef in purchasesUpdatedListeners) {
            listenerWeakRef.get()?.onPurchasesUpdated(responseCode, purchases)
        }
    }

    /**
     * Connects to the billing service and runs [run] once the setup has succeeded.
     */
    fun startServiceConnection(run: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                // On any other response code the callback is not run and serviceConnected keeps
                // its previous value.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    serviceConnected = true
                    run()
                }
            }

            override fun onBillingServiceDisconnected() {
                serviceConnected = false
            }
        })
    }

    private fun executeServiceRequest(run: () -> Unit) {
        if (serviceConnected) {
            run()
        } else {
            // The work then runs only after a setup that returns OK.
            startServiceConnection(run)
        }
    }

    fun addPurchasesUpdatedListener(listener: PurchasesUpdatedListener) {
        // WeakReference equality is by identity, so the set cannot spot duplicates; comparing
        // referents keeps one entry per listener.
        purchasesUpdatedListeners.firstOrNull { listener == it.get() }
            ?: purchasesUpdatedListeners.add(WeakReference(listener))
    }

    fun removePurchasesUpdatedListener(listener: PurchasesUpdatedListener) {
        purchasesUpdatedListeners.firstOrNull { listener == it.get() }?.let {
            purchasesUpdatedListeners.remove(it)
        }
    }
}
