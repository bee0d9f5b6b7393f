/*
 * Wraps the RevenueCat Purchases singleton around the user session held in PreferenceStore. The
 * constructor sets up the SDK only when the build supplies a non-empty API key, and the public
 * methods check that result before doing anything. logIn builds one of two app user IDs from the
 * session's clubreadyId and brand slug. logInAndRestore forces the subscription ID, then restores
 * purchases. Results reach callers through callbacks, not return values.
 */
package app.services

import android.app.Application
import android.util.Base64
import app.config.BuildInfo
import app.preferences.PreferenceStore
import logging.debug
import logging.error
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.restorePurchasesWith

class RevenueCatService(
  application: Application,
  private val buildInfo: BuildInfo,
  private val preferenceStore: PreferenceStore,
) {
  /**
   * Set once in init; when false, logIn and logInAndRestore report an error and logOut does
   * nothing.
   */
  private val configured: Boolean

  init {
    val apiKey = buildInfo.apiKey
    configured = apiKey.isNotEmpty()
    if (configured) {
      Purchases.logLevel = LogLevel.DEBUG
      Purchases.configure(
        PurchasesConfiguration.Builder(application, apiKey).build()
      )

      // If the user is currently logged in, log the user in as well
      if (preferenceStore.userSession != null) {
        // The callbacks are empty, so a failed startup login shows up only in the log.
        logIn(false, {}, {})
      }
    }
  }

  fun logIn(
    forceXPlusLogIn: Boolean,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
  ) {
    if (!configured) {
      onError("RevenueCat is not available")
      return
    }

    val clubReadyId = preferenceStore.userSession?.clubreadyId
    if (clubReadyId != null) {
      val brandSlug = buildInfo.brand.slug
      // Both IDs carry the same encoded brand and clubready ID. For example, brand "x" with id 5
      // gives {"brand": "x", "clubready_id": "5"}, which is encoded once and then prefixed with
      // "cr_user_" or "brand_app_".
      val fields = """{"brand": "$brandSlug", "clubready_id": "$clubReadyId"}"""
      // NO_WRAP keeps line breaks out of the encoded text and so out of the user ID.
      val encodedFields = Base64.encodeToString(fields.toByteArray(), Base64.NO_WRAP)
      val clubReadyUserId = "cr_user_$encodedFields"
      val subscriptionUserId = "brand_app_$encodedFields"

      // If X+ was already activated for this user (or the subscription login is forced),
      // log in as the subscription user ID; otherwise, log in as the ClubReady user ID
      val userId = if (forceXPlusLogIn || preferenceStore
          .isXplusActivated(clubReadyId, brandSlug)
      ) {
        subscriptionUserId
      } else {
        clubReadyUserId
      }

      debug(
        TAG,
        "Logging into RC as: $userId, clubReadyId: $clubReadyId brand slug: $brandSlug"
      )

      // If the SDK is already using this ID, onSuccess runs at once and setXplusActivated is
      // skipped.
      if (Purchases.sharedInstance.appUserID != userId) {
        Purchases.sharedInstance.logInWith(
          appUserID = userId,
          onError = {
            error(TAG, "Failed to login to RC: ${it.message}")
            onError(it.message)
          },
          onSuccess = { _, _ ->
            debug(TAG, "Successfully logged in to RC")
            if (forceXPlusLogIn) {
              // Stored only after a forced login succeeds, so later logins without forcing also
              // choose the subscription ID.
              preferenceStore.setXplusActivated(clubReadyId, brandSlug)
            }
            onSuccess()
          }
        )
      } else {
        onSuccess()
      }
    } else {
      onError("Please login")
    }
  }

  fun logOut() {
    if (configured) {
      Purchases.sharedInstance.logOut()
    }
  }

  fun logInAndRestore(onSuccess: () -> Unit, onError: (String) -> Unit) {
    if (!configured) {
      onError("RevenueCat is not available")
      return
    }

    logIn(forceXPlusLogIn = true, onSuccess = {
      restorePurchases(onSuccess = onSuccess, onError = onError)
    }, onError = onError)
  }

  private fun restorePurchases(onSuccess: () -> Unit, onError: (String) -> Unit) {
    Purchases.sharedInstance.restorePurchasesWith(
      onError = { error -> onError(error.message) },
      onSuccess = { info ->
        if (info.activeSubscriptions.isEmpty()) {
          onError("No subscription found")
        } else {
          onSuccess()
        }
      }
    )
  }

  private companion object {
    const val TAG = "RevenueCatService"
  }
}
