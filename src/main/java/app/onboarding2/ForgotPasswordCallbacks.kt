/*
 * Three outcome hooks: email sent, cancelled, or failed.
 */
package app.onboarding2

interface ForgotPasswordCallbacks {

    fun onEmailSent()

    fun onCancel()

    fun onError()
}
