// Stand-in for Google Play Billing's com.android.billingclient.api.AcknowledgePurchaseResponseListener (SDK not served here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
