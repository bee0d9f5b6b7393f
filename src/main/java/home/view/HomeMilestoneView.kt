/*
 * Adds milestone selection and page changes with position and total count.
 */
package home.view

import com.cyvator.core.home.entities.Milestone

interface HomeMilestoneView : HomeBaseView {

    fun onMilestoneSelected(milestone: Milestone)

    fun onPageChanged(position: Int, count: Int)
}
