package invite

/**
 * One phone-book contact as the invite list shows it (built by com.cyvator.core.ContactsRepository):
 * the number in national form, the display name and the number formatted for display and SMS.
 */
data class ContactItem(
    val nationalNumber: String,
    val contactFullName: String,
    val contactPhoneNumber: String,
)
