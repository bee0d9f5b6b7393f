/*
 * Supplies the four xpass tab pages to a ViewPager2. Each position maps to a fragment class, and
 * the class is created by name through the fragment factory.
 */
package com.cyvator.xpass.screens.xpass

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.FragmentCreatorFactory
import app.xpass.settings.XpassSettingsFragment
import com.cyvator.xpass.screens.search.XpassSearchFragment
import discover.DiscoverFragment
import xpass.home.HomeFragment2

/**
 * The xpass tabs in setupTabs order: home, search, brands, settings. Each page is made by the
 * fragment factory, so pages get their constructor dependencies.
 */
class TabsPagerAdapter(
    private val fragment: Fragment,
    private val fragmentFactory: FragmentCreatorFactory
) : FragmentStateAdapter(fragment) {

    /**
     * The position of each class here is its tab position; moving an entry moves that tab.
     */
    private val pages = listOf(
        HomeFragment2::class.java,
        XpassSearchFragment::class.java,
        DiscoverFragment::class.java,
        XpassSettingsFragment::class.java
    )

    override fun getItemCount() = pages.size

    /**
     * Calls requireContext, so it throws if the host fragment is not attached.
     */
    override fun createFragment(position: Int): Fragment =
        fragmentFactory.instantiate(fragment.requireContext().classLoader, pages[position].name)
}
