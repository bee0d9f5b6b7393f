package app.instructor

import com.cyvator.xpass.models.common.XpassInstructorModel

/**
 * Callback that receives the model of a tapped instructor row.
 */
interface InstructorClickListener {
    fun onInstructorClick(instructor: XpassInstructorModel)
}
