/*
 * Builds navigation directions for account menu screens through companion factory methods. History
 * and account details need no arguments and use ActionOnlyNavDirections. The message screen
 * delegates to the global graph directions. The email check screen is a private data class whose
 * getArguments packs optional navigation params into a new Bundle.
 */
package com.cyvator.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.auth.NavigationParams
import java.io.Serializable
import navigation.NavGraphDirections as GlobalDirections

class AccountMenuScreens {

    companion object AccountMenuFactory {
        fun historyScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_history)

        fun accountDetailsScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_account_details)

        fun emailCheckScreen(navParams: NavigationParams? = null): NavDirections =
            EmailCheckScreen(navParams)


        fun messageScreen(title: String, message: String, actionId: Int): NavDirections =
            GlobalDirections.messageScreen(title, message, actionId)
    }

    private data class EmailCheckScreen(val navParams: NavigationParams? = null) :
        NavDirections {
        override fun getActionId() = R.id.display_email_check

        override fun getArguments(): Bundle = Bundle().apply {
                // The branch depends on the declared type NavigationParams, not on the runtime
                // value, so a null navParams is still written as a null entry under nav_params.
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    putParcelable("nav_params", navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    putSerializable("nav_params", navParams as Serializable?)
                }
            }
    }
}
