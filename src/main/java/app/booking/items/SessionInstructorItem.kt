/*
 * Shows one class session as a card: bind builds a ClassCardViewModel from the SessionClassDto and
 * the SessionInstructorFlags and hands it to the layout. Taps go back to the caller, with the
 * whole card going to the optional onClassClick, and the book button and the photo going to
 * actionClickHandler with BookingTab.BOOK and BookingTab.MORE. Rows are matched by sessionId, and
 * content compares the whole DTO together with the flags.
 */
package app.booking.items

import adapter.AdapterItem
import android.view.View
import androidx.annotation.LayoutRes
import app.booking.events.BookingTab
import app.booking.model.SessionClassDto
import booking.viewmodel.ClassCardViewModel
import com.myperformanceiq.yogasix.R

class SessionInstructorItem(
    private val classDto: SessionClassDto,
    private val onClassClick: ((SessionClassDto) -> Unit)?,
    private val actionClickHandler: (SessionClassDto, BookingTab) -> Unit,
    private val flags: SessionInstructorFlags,
) :
    AdapterItem<SessionInstructorViewHolder>() {
    @LayoutRes
    override fun getLayoutRes(): Int = layoutRes

    @LayoutRes
    private val layoutRes: Int = R.layout.item_session_instructor

    override fun isContentSame(newItem: AdapterItem<*>): Boolean =
        newItem is SessionInstructorItem && newItem.classDto == classDto && newItem.flags == flags

    override fun isItemSame(newItem: AdapterItem<*>): Boolean =
        newItem is SessionInstructorItem && newItem.classDto.sessionId == classDto.sessionId

    override fun createViewHolder(view: View) = SessionInstructorViewHolder(view)

    override fun bind(viewHolder: SessionInstructorViewHolder) {
        viewHolder.itemBinding.run {
            root.context.let { context ->
                val classCardVm = ClassCardViewModel(context, classDto).apply {
                    isFavorite = flags.isFavoriteFlag
                    isExpanded = flags.showBorder
                    isPinned = flags.showHeroImage
                    isLoading = flags.isFavoriteFlag
                }

                setClassInfo(classCardVm)
            }

            root.setOnClickListener(::onClassClicked)
            bookButton.setOnClickListener {
                onBookClicked(it)
            }

            photoView.setOnClickListener {
                onMoreClicked(it)
            }
        }
    }

    private fun onClassClicked(view: View) {
        // onClassClick may be null, in which case a tap on the card does nothing.
        onClassClick?.invoke(classDto)
    }

    private fun onBookClicked(view: View) {
        actionClickHandler(classDto, BookingTab.BOOK)
    }

    private fun onMoreClicked(view: View) {
        actionClickHandler(classDto, BookingTab.MORE)
    }
}
