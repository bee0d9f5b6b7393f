/*
 * Shows notification settings as a list of toggle rows built from the view states the view model
 * pushes, and turns user actions back into SettingEvent posts. onViewReady wires the list once the
 * view exists, and onViewStateUpdate rebuilds the header bindings and rows for every state. Each
 * time the fragment starts, it reports whether the system allows notifications for the app. The
 * error action either asks the view model to enable push notifications or opens the system screen
 * where the user can change that permission.
 */
package com.cyvator.account

import app.account.factory.NotificationActions
import adapter.AdapterItem
import adapter.DatePickerAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.NotificationSettingContract
import com.cyvator.core.mvp.MvpFragment
import app.notifications.core.ReminderType as NotificationType
import com.cyvator.databinding.FragmentNotificationSettingBinding
import app.di.ViewModelFactory
import app.ui.extensions.addDecorationIfAbsent
import app.performance.items.NotificationSettingItem
import app.profile.ui.SettingEvent
import com.cyvator.core.account.NotificationSettingContract.ViewState as SettingViewState
import app.binding.FragmentViewBindingProperty

class NotificationSettingFragment(
    viewModelFactory: ViewModelFactory<NotificationSettingContract.ViewModel>
) : MvpFragment<SettingViewState, SettingEvent>(), NotificationActions {

    override val viewModel by viewModels<NotificationSettingContract.ViewModel> { viewModelFactory }

    override val binding by FragmentViewBindingProperty<NotificationSettingFragment, FragmentNotificationSettingBinding>(R.layout.fragment_notification_setting)

    /**
     * Created once per fragment instance and reattached to the list each time onViewReady runs.
     */
    private val adapter = DatePickerAdapter()

    override val screenName = "NotificationSettingFragment"

    override fun onViewReady() {
        binding.apply {
            sortOption = this@NotificationSettingFragment
            // The list gets a vertical layout with a divider drawable between rows.
            list.apply {
                layoutManager =
                    LinearLayoutManager(requireContext())
                adapter = this@NotificationSettingFragment.adapter
                addDecorationIfAbsent(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        requireContext().resources.getDrawable(
                            R.drawable.divider
                        )
                    )
                })
            }
        }
    }

    override fun onViewStateUpdate(state: SettingViewState) {
        binding.apply {
            setError(state.userProfile == null || state.hasError)
            empty = state.hasError
            setLoading(state.userProfile != null && !state.isLoading)
            selected = state.isLoading
            title = state.userProfile?.email
            visible = state.userProfile == null
        }

        // A fresh list is built on every state, so rows reflect only the current settings. An
        // empty settings list submits no rows.
        adapter.submit(
            mutableListOf<AdapterItem<*>>().apply {
                addAll(
                    state.settings.map {
                        // Each row receives onToggle, so a switch change is reported with that
                        // row's notification type.
                        NotificationSettingItem(it, this@NotificationSettingFragment::onToggle)
                    }
                )
            },
            true
        )
    }

    override fun onErrorActionClick(status: Boolean) {
        // A true status only asks the view model to turn push notifications on. A false status
        // sends the user to the system settings instead, because the app cannot grant the
        // permission itself.
        if (status) postEvent(SettingEvent.PushNotificationsToggle(true))
        else {
            val intent = Intent()
            intent.run {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // This builds a URI of the form package:<app package>, which the app details
                // settings action needs to open this app's page.
                data = Uri.fromParts("package", requireContext().packageName, null)
            }
            startActivity(intent)
        }

    }

    override fun onStart() {
        super.onStart()
        // Running in onStart means that after returning from the system settings screen, the
        // current system permission is posted again and the view model sees any change.
        postEvent(SettingEvent.PushNotificationsToggle(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()))
    }

    /**************************************************************************************
     * Private
     **************************************************************************************/

    private fun onToggle(type: NotificationType, checked: Boolean) {
        // The view model receives the row's notification type together with its new checked value.
        postEvent(SettingEvent.NotificationToggleEvent(type, checked))
    }

}
