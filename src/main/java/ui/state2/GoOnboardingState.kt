package ui.state2

/**
 * The GO onboarding screen keeps no state of its own.
 */
class GoOnboardingState
