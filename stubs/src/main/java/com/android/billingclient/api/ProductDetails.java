// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails (SDK not served here): read from the product's JSON.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only id, type and title are read, whereas the library's class also exposes name, description and
 * offer details.
 */
public final class ProductDetails {
    private final String jsonString;
    private final JSONObject parsedJson;

    ProductDetails(@NonNull String jsonString) throws JSONException {
        this.jsonString = jsonString;
        this.parsedJson = new JSONObject(jsonString);
        if (getProductId().isEmpty() || getProductType().isEmpty()) {
            throw new IllegalArgumentException("Product id and type cannot be empty.");
        }
    }

    @NonNull
    public String getProductId() {
        return parsedJson.optString("productId");
    }

    @NonNull
    public String getProductType() {
        return parsedJson.optString("type");
    }

    @NonNull
    public String getTitle() {
        return parsedJson.optString("title");
    }

    @NonNull
    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + jsonString + "'}";
    }
}
