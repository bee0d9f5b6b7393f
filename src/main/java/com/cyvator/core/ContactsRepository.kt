package com.cyvator.core

import android.content.ContentResolver
import android.provider.ContactsContract
import app.common.PhoneNumberFormatter
import invite.ContactItem
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.NumberParseException

class ContactsRepository {

    private val phoneUtil = PhoneNumberUtil.getInstance()

    /**
     * Checks if a [ContactItem]'s name or number match the [query]
     * @param contact the contact to check
     * @param query the query to look for
     * @return true if the query matches the contact's name or number, false otherwise
     */
    private fun matchesQuery(contact: ContactItem, query: String): Boolean {
        return contact.contactFullName.contains(query, true) ||
                contact.contactPhoneNumber.contains(query)
    }

    /**
     * Tries each allowed region in turn and returns the first valid national format; null means no
     * region accepts the number.
     */
    private fun toNationalNumber(phone: String): String? {
        // Restricts parsing to these five regions out of all supported ones.
        val regions = phoneUtil.supportedRegions.filter { array ->
            array == "US" || array == "CA" ||
                    array == "AU" || array == "NZ" || array == "GB"
        }
        try {
            regions.forEach {
                if (phoneUtil.isPossibleNumber(phone, it)) {
                    val number = phoneUtil.parse(phone, it)
                    if (phoneUtil.isValidNumberForRegion(number, it)) {
                        return phoneUtil.format(
                            number,
                            PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                        )
                    }
                }
            }

        } catch (e: NumberParseException) {
            // A parse failure stops the loop for all remaining regions, and the contact is
            // skipped.
            e.printStackTrace()
        }

        return null
    }

    /**
     * Loads all contacts from the device
     * @return a list of [ContactItem] or [String] if it's the first letter of the contact's name
     * @param contentResolver the resolver to access the contacts provider
     * @param query an optional query to filter the contacts
     * @see [ContactItem]
     */
    fun loadContacts(
        contentResolver: ContentResolver,
        query: String?
    ): List<Any> {
        val phoneBookArray = mutableListOf<ContactItem>()

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        val phones =
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} COLLATE NOCASE ASC"
            )

        if (phones != null) {
            while (phones.moveToNext()) {
                val contactFullName =
                    phones.getString(
                        phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        ).coerceAtLeast(0)
                    )
                val contactPhoneNumber =
                    phones.getString(
                        phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        ).coerceAtLeast(0)
                    )

                // Contacts whose number fits none of the allowed regions are dropped entirely.
                toNationalNumber(contactPhoneNumber)?.let {
                    val formattedNumber =
                        PhoneNumberFormatter().formatNational(contactPhoneNumber)
                    phoneBookArray.add(
                        ContactItem(
                            it,
                            contactFullName,
                            formattedNumber
                        )
                    )
                }
            }
            phones.close()
        }

        val filteredList = mutableListOf<Any>()
        // Groups by the name's first character, upper-cased; groupBy keeps the sorted order, so
        // "anna" and "Adam" share section "A".
        phoneBookArray.groupBy { it.contactFullName.first().toString().uppercase() }.forEach { (key, value) ->
            if (query == null || query.isBlank()) {
                filteredList.add(key)
                filteredList.addAll(value)
            } else {
                filteredList.addAll(
                    value.filter { contact ->
                        matchesQuery(
                            contact,
                            query
                        )
                    })
            }
        }

        return filteredList
    }
}
