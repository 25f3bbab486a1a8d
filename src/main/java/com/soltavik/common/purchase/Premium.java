/*
 * Reports whether the premium SKU is owned by asking BillingService on each call; isFreeUser is
 * the negation. SKU_PREMIUM is shared with InAppPurchaseActivity.
 */
package com.soltavik.common.purchase;

import android.content.Context;

import billing.BillingService;

public class Premium {
    static final String SKU_PREMIUM = "premium";

    public static boolean isPremiumUser(Context context) {
        return BillingService.isOwned(SKU_PREMIUM);
    }

    public static boolean isFreeUser(Context context) {
        return !isPremiumUser(context);
    }
}
