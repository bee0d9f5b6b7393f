// Stand-in store behind the Google Play Billing stand-in: empty (no products, no purchases) unless a test adds to it.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Products and purchases live only in static maps in this process and are lost on restart or
 * reset(), whereas Google Play keeps a user's purchases on its servers; a purchase is owned here
 * only once takeQueuedPurchase moves it out of the queue.
 */
public final class StandInPlayStore {
    private static final Map<String, ProductDetails> products = new HashMap<>();
    private static final Map<String, String> ownedTypes = new HashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final Map<String, Purchase> queued = new HashMap<>();
    private static final List<String> acknowledgedTokens = new ArrayList<>();

    private StandInPlayStore() {
    }

    /** Test hook: offers a product, from its JSON ({"productId":..,"type":"subs"|"inapp","title":..}). */
    @NonNull
    public static synchronized ProductDetails addProduct(@NonNull String productJson) throws JSONException {
        ProductDetails details = new ProductDetails(productJson);
        products.put(key(details.getProductId(), details.getProductType()), details);
        return details;
    }

    /** Test hook: the next billing flow for this product completes with the given purchase. */
    public static synchronized void queuePurchase(@NonNull String productId, @NonNull String productType,
                                                  @NonNull Purchase purchase) {
        queued.put(key(productId, productType), purchase);
    }

    /** Test hook: the tokens acknowledged so far. */
    @NonNull
    public static synchronized List<String> getAcknowledgedTokens() {
        return new ArrayList<>(acknowledgedTokens);
    }

    /** Test hook: empties the store. */
    public static synchronized void reset() {
        products.clear();
        ownedTypes.clear();
        owned.clear();
        queued.clear();
        acknowledgedTokens.clear();
    }

    @Nullable
    static synchronized ProductDetails product(String productId, String productType) {
        return products.get(key(productId, productType));
    }

    @Nullable
    static synchronized Purchase takeQueuedPurchase(String productId, String productType) {
        Purchase purchase = queued.remove(key(productId, productType));
        if (purchase != null) {
            owned.add(purchase);
            ownedTypes.put(purchase.getPurchaseToken(), productType);
        }
        return purchase;
    }

    @NonNull
    static synchronized List<Purchase> purchasesOfType(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (productType.equals(ownedTypes.get(purchase.getPurchaseToken()))) {
                result.add(purchase);
            }
        }
        return result;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                if (!acknowledgedTokens.contains(purchaseToken)) {
                    acknowledgedTokens.add(purchaseToken);
                }
                return true;
            }
        }
        return false;
    }

    private static String key(String productId, String productType) {
        return productType + "/" + productId;
    }
}
