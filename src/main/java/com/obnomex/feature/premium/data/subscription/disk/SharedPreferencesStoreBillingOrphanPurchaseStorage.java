/*
 * Clears the stored pending-purchase data by removing three keys from the app's default
 * SharedPreferences.
 */
package com.obnomex.feature.premium.data.subscription.disk;

import storage.StoreBillingOrphanPurchaseStorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

public class SharedPreferencesStoreBillingOrphanPurchaseStorage implements StoreBillingOrphanPurchaseStorage {
    public static int counter;
    public final Context context;

    @Inject
    public SharedPreferencesStoreBillingOrphanPurchaseStorage(Context context) {
        this.context = context;
    }

    public final void clearPendingPurchases() {
        // Each key goes through its own editor and apply, so the three removals are queued
        // asynchronously as separate writes, not one atomic change. Removing a key that is absent
        // changes nothing.
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().remove("KEY_PENDING_SUBSCRIPTION_DATA").apply();
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().remove("KEY_PENDING_PRODUCT_ID").apply();
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().remove("KEY_PACK_RETRIEVE_ATTEMPTS").apply();
    }
}
