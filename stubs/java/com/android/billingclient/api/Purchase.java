/*
 * Stands in for the Play billing client's (1.x API) purchase; see BillingClient. The stand-in never
 * grants one, so none is ever made.
 */
package com.android.billingclient.api;

public class Purchase {
  private Purchase() {}
}
