/*
 * Shows the settings screen. setUpViews builds the list adapter around the view model, subscribes
 * to the content and setting events, then asks the view model to load. A published card fills the
 * name and email labels. A tapped setting is routed by its type to a navigation destination.
 * Observers are tied to viewLifecycleOwner so they stop with the view, and onDestroyView also
 * unbinds the fragment from AppNavigator.
 */
package app.xpass.settings

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.ViewBindingDelegate
import app.di.ViewModelFactory
import app.location.AppLogger
import app.location.AppNavigator
import app.model.AccountType2
import app.xpass.models.SettingsItem
import app.xpass.settings.adapter.SettingsAdapter
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.XpassFragmentSettingsBinding
import com.cyvator.xpass.models.common.CardSession
import com.cyvator.xpass.models.common.XpassScheduleModel

class XpassSettingsFragment(viewModelFactory: ViewModelFactory<XpassSettingsViewModel>)
    : BaseFragment(R.layout.xpass_fragment_settings) {

    /**
     * The view model is created lazily through the factory passed to the constructor, on first
     * access.
     */
    private val viewModel: XpassSettingsViewModel by viewModels { viewModelFactory }
    private val viewBinding : XpassFragmentSettingsBinding by ViewBindingDelegate.create(this, XpassFragmentSettingsBinding::bind)

    private lateinit var adapter : SettingsAdapter

    override fun setUpViews() {

        // The trailing lambda hands the adapter this fragment's lifecycleScope on request.
        adapter = SettingsAdapter(viewModel) {
            lifecycleScope
        }

        viewBinding.settingsList.adapter = adapter

        // These subscriptions are made before loadView is called, so they are in place when it
        // publishes.
        viewModel.getContentLiveData().observe(viewLifecycleOwner, contentObserver)
        viewModel.getSettingLiveData().observe(viewLifecycleOwner, settingObserver)

        viewModel.loadView()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Navigator binding is released when the view goes.
        AppNavigator.getInstance().unbind(this)
    }

    /**
     * Property initializers run at construction, so both observers exist before setUpViews
     * registers them.
     */
    private val contentObserver = Observer<CardSession> {
        bindContent(it)
    }

    private val settingObserver = Observer<SettingsItem> {
        handleSettingTap(it)
    }

    private fun bindContent(card : CardSession) {

        viewBinding.nameLabel.text = card.name
        viewBinding.emailLabel.text = card.email
        // The module label comes from resources, not from the card.
        viewBinding.xpassLabel.text = getString(R.string.xpass_module_name)
    }

    private fun handleSettingTap(item : SettingsItem) {
        AppLogger.log("handleTapSetting")
        when (item.type) {
            SettingType.SCHEDULE -> {
                // Schedule is the only destination given an argument: a schedule model for the
                // USER account type.
                val model = XpassScheduleModel(AccountType2.USER)
                AppNavigator.getInstance().navigateTo(this, R.id.xpass_schedule_fragment, model)
            }
            SettingType.PLANS -> {
                AppNavigator.getInstance().navigateTo(this, R.id.xpass_plans_fragment)
            }

            SettingType.BILLING_DETAILS -> {
                AppNavigator.getInstance().navigateTo(this, R.id.xpass_cards_fragment)
            }
        }
    }

}
