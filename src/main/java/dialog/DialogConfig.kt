package dialog

/** Configuration data for a dialog. */
class DialogConfig(
    val code: Int,
    val title: String,
    val body: String,
    val buttonText: String,
    val action: DialogListener? = null,
    val destination: Destination? = null,
    val isPrimary: Boolean = false,
    val isCancellable: Boolean = false,
    val isShowIcon: Boolean = false,
    val isShowButton: Boolean = true
)
