/*
 * Joins the rationale and data-change callbacks into a single type with no members of its own.
 */
package app.healthcheck.waiver

import com.cyvator.core.DataChangeListener
import com.cyvator.core.RationaleCallback

interface HealthCheckWaiverView : RationaleCallback, DataChangeListener
