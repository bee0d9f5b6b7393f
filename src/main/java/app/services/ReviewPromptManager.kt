package app.services

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.Task

/**
 * Requests an in-app Google Play review after a critical amount of app launches
 *
 * The review is requested at most once per instance; the outcome of the review flow is not checked.
 */
class ReviewPromptManager {
    private lateinit var reviewManager: ReviewManager
    private var reviewRequested = false
    private var promptCounter = 0

    private fun onReviewInfoComplete(activity: Activity, task: Task<*>) {
        // reviewRequested stays false when the ReviewInfo request fails, so a later call retries.
        if (task.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = task.result as ReviewInfo
            reviewManager.launchReviewFlow(
                activity,
                reviewInfo
            )
            // Set review requested to done for this app cycle
            reviewRequested = true
        }
    }

    fun maybeRequestReview(activity: Activity) {
        // At least 5 launches must be recorded, and the flow runs at most once per instance.
        if (!reviewRequested && promptCounter >= 5) {
            // Created lazily from the application context, so no Activity is retained.
            if (!::reviewManager.isInitialized) {
                reviewManager = ReviewManagerFactory.create(activity.applicationContext)
            }
            reviewManager.requestReviewFlow().addOnCompleteListener { onReviewInfoComplete(activity, it) }
        }
    }

    fun recordLaunch() {
        // The counter stops growing once the review has been requested.
        if (!reviewRequested) {
            promptCounter += 1
        }
    }
}
