/*
 * Stands in for the Play billing client (1.x API), which is not served. It answers unpaid: the
 * connection is set up, every purchase flow comes back USER_CANCELED with no purchases, and nothing
 * is ever granted. Answers arrive on the main thread, as the real client's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {

  public interface BillingResponse {
    int OK = 0;
    int USER_CANCELED = 1;
  }

  public interface SkuType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final PurchasesUpdatedListener listener;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(final BillingClientStateListener stateListener) {
    mainHandler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
  }

  /** Opens no purchase screen: the buyer always cancels. */
  public int launchBillingFlow(Activity activity, BillingFlowParams params) {
    mainHandler.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
    return BillingResponse.OK;
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }
}
