package com.cyvator.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh container of the schedule screens: pulling the list down calls the
 * [OnRefreshListener]; [setRefreshing] shows or hides the spinner.
 */
class PullRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    fun interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener
}
