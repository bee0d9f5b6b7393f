/*
 * Maps each of the three onboarding pages, in the order brands, studios, account, to its top text,
 * bottom text, button title and illustration resource ids.
 */
package app.model

import com.myperformanceiq.yogasix.R

enum class OnboardingPage {
    BRANDS,
    STUDIOS,
    ACCOUNT;

    /**
     * Each getter is an exhaustive when, so a new page will not compile until it has a bottom
     * text, button, image and top text branch. BRANDS to ACCOUNT use images 1 to 3.
     */
    val bottomText: Int
        get() = when (this) {
            BRANDS -> R.string.xpass_onboarding_brands_bottom_text
            STUDIOS -> R.string.xpass_onboarding_studios_bottom_text
            ACCOUNT -> R.string.xpass_onboarding_account_bottom_text
        }

    val buttonTitle: Int
        get() = when (this) {
            BRANDS -> R.string.xpass_onboarding_brands_btn_title
            STUDIOS -> R.string.xpass_onboarding_studios_btn_title
            ACCOUNT -> R.string.xpass_onboarding_account_btn_title
        }

    val image: Int
        get() = when (this) {
            BRANDS -> R.drawable.img_onboarding_1
            STUDIOS -> R.drawable.img_onboarding_2
            ACCOUNT -> R.drawable.img_onboarding_3
        }

    val topText: Int
        get() = when (this) {
            BRANDS -> R.string.xpass_onboarding_brands_top_text
            STUDIOS -> R.string.xpass_onboarding_studios_top_text
            ACCOUNT -> R.string.xpass_onboarding_account_top_text
        }
}
