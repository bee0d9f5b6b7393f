/*
 * View holder for one instructor row. It looks up the root, image and name views once at
 * construction, then fills them and sets a click handler each time bind runs.
 */
package app.instructor

import android.view.View
import app.ui.CommonActionListener
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonView
import com.cyvator.xpass.models.common.XpassInstructorModel
import ui.extensions.loadImage

class InstructorViewHolder(view: View) : ScopedViewHolder(view) {

    private val layoutRoot: CommonView = itemView.findViewById(R.id.layoutRoot)
    private val imgBanner: CommonImageView = itemView.findViewById(R.id.imgBanner)
    private val lblInstructor: CommonLabel = itemView.findViewById(R.id.lblInstructor)


    fun bind(model: XpassInstructorModel, listener: InstructorClickListener) {
        imgBanner.loadImage(model.imageUrl)

        lblInstructor.setText(model.name)

        // Each bind replaces the previous click listener, so a recycled row reports the model it
        // currently shows.
        layoutRoot.setOnClickListener(CommonActionListener(500, this.scope){
            listener.onInstructorClick(model)
        })
    }
}
