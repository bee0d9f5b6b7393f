package phone

/**
 * Callback interface for communicating login step outcomes.
 */
interface PhoneEventListener {
    /**
     * Called when the phone or code check succeeds.
     */
    fun onVerified()
    fun onNextStep()
    fun onError()
    fun onSkip()
}
