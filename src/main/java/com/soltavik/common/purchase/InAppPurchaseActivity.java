/*
 * Base activity that sells the premium version: clickUpgrade asks BillingService to buy the
 * premium SKU and shows success or failure in a long toast.
 */
package com.soltavik.common.purchase;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.tool.calculator.casio.fx991.es.plus.R;

import billing.BillingService;

/**
 * An activity that can sell the premium version.
 */
public class InAppPurchaseActivity extends AppCompatActivity {
    public void clickUpgrade() {
        boolean bought = BillingService.purchase(Premium.SKU_PREMIUM);
        Toast.makeText(this, bought ? R.string.purchase_done : R.string.purchase_failed, Toast.LENGTH_LONG).show();
    }
}
