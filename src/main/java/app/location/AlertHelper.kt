package app.location

import androidx.fragment.app.Fragment
import app.model.ResultStatus
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CyvatorApplication
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.models.common.XpassAlertModel
import ui.extensions.openUrl

/**
 * Singleton class for app related alerts & display
 */
class AlertHelper {

    /**
     * Creates a standard booking dialog for "booking in progress".
     */
    fun createProgressLostAlert(
        fragment: Fragment,
        confirmAction: () -> Unit
    ): XpassAlertModel {
        val alert = XpassAlertModel.create(
            ResultStatus.ERROR,
            R.string.xpass_alert_error_title_booking,
            fragment.getString(R.string.xpass_alert_progress_lost_text)
        ).apply {
            // The primary button takes no listener, so "nevermind" only dismisses; confirmAction
            // runs only from the secondary button.
            setPrimaryButton(textResId = R.string.xpass_alert_primary_nevermind)
            setSecondaryButton(
                textResId = R.string.xpass_alert_secondary_cancel_progress,
                action = { confirmAction() }
            )
        }
        return alert
    }

    /**
     * Shows an alert during "guest" errors, offering to open the member login page.
     */
    fun showGuestErrorAlert(source: Fragment, customTab: ChromeCustomTab) {
        val alert = XpassAlertModel.create(
            ResultStatus.ERROR,
            R.string.xpass_alert_error_title_guest,
            source.getString(R.string.xpass_alert_error_message_guest)
        ).apply {
            setPrimaryButton(textResId = R.string.xpass_alert_primary_started) {
                customTab.openUrl("https://members.fitpass.example/auth/login?mobile=true&brand=demo")
            }
            // A title resource of 0 is passed on purpose for the secondary button, so this alert
            // offers one real action.
            setSecondaryButton(textResId = 0)
        }
        AppNavigator.get().showAlert(source, R.id.xpass_alert_fragment, alert)
    }

    /**
     * Standard method for opening a URL in this app.
     */
    fun openUrl(url: String) {
        AppLogger.log("openUrl: $url")
        // With no application instance the URL is only logged and the call returns without opening
        // anything.
        val customTabs = CyvatorApplication.instance ?: return
        customTabs.openUrl(url)
    }

    /**
     * Opens the contact page
     */
    fun openContactPage() = openUrl("https://contact.fitpass.example")

    /**
     * Shows the alert warning that the booking progress will be lost.
     */
    fun showProgressLostAlert(fragment: Fragment, confirmAction: () -> Unit) {
        // Reuses the same builder as createProgressLostAlert, so the shown and returned alerts
        // always match.
        val alert = createProgressLostAlert(fragment, confirmAction)
        AppNavigator.get().showAlert(fragment, R.id.xpass_alert_fragment, alert)
    }

    companion object {

        // safely retrieve the AlertHelper instance
        val defaultInstance get() = instance ?: createInstance()

        /**
         * Volatile makes an instance written under the lock visible to threads that read it in
         * defaultInstance without locking.
         */
        @Volatile
        private var instance: AlertHelper? = null

        //
        // PRIVATE
        //

        // instantiates a new instance
        private fun createInstance(): AlertHelper {
            // The lock plus the null re-check keeps two threads racing through defaultInstance
            // from each creating an AlertHelper; the loser reuses the winner's instance.
            synchronized(this) {
                if (instance == null) {
                    instance = AlertHelper()
                }
            }
            // Only reached after the synchronized block has assigned instance, and nothing here
            // resets it to null, so the non-null assertion cannot fail.
            return instance!!
        }
    }
}
