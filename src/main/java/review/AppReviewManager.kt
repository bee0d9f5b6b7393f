package review

import app.services.ReviewPromptManager

/**
 * The name the activity uses for [ReviewPromptManager].
 */
typealias AppReviewManager = ReviewPromptManager
