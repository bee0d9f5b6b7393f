package base

import androidx.lifecycle.ViewModel

/**
 * Base of the LiveData view models (Xpass, invite contacts); each keeps its own state and events.
 */
abstract class BaseViewModel2 : ViewModel()
