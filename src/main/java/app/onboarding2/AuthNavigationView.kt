/*
 * Joins RationaleCallback and DataChangeListener into one interface that declares no members of
 * its own.
 */
package app.onboarding2

import com.cyvator.core.DataChangeListener
import com.cyvator.core.RationaleCallback

interface AuthNavigationView : RationaleCallback, DataChangeListener
