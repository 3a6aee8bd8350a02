/* Stands in for the Play billing client's (1.x API) connection listener; see BillingClient. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(int responseCode);

  void onBillingServiceDisconnected();
}
