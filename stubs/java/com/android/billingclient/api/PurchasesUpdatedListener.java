/* Stands in for the Play billing client's (1.x API) purchase listener; see BillingClient. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
