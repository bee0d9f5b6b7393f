/*
 * Supplies the intro screen texts for two steps. Both share the top and bottom text, and only the
 * primary button text differs.
 */
package app.model

import com.myperformanceiq.yogasix.R

enum class IntroStep {
    INTRO,
    WELCOME;

    val topText: Int = R.string.xpass_intro_top_text
    val bottomText: Int = R.string.xpass_intro_bottom_text

    val primaryButtonText: Int
        get() = when (this) {
            INTRO -> R.string.xpass_intro_primary_btn_intro
            WELCOME -> R.string.xpass_intro_primary_btn_welcome
        }

    val buttonText: Int
        get() = primaryButtonText
}
