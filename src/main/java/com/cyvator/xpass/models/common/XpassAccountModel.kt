/*
 * Holds one studio account offered to the xpass user and builds it from JSON that may be flat or
 * may nest the address under "location". The accounts screen shows it through title, subtitle and
 * logoRes, and tracks the user's choice in isSelected. Two accounts are the same when their id
 * matches, so lists and sets hold one entry per id.
 */
package com.cyvator.xpass.models.common

import app.model.Brand
import org.json.JSONObject

/**
 * A studio account found for the xpass user (user lookups, claimed users); the user selects the
 * accounts to claim.
 */
class XpassAccountModel(
    var id: String = "",
    var clubReadyId: String = "",
    var name: String = "",
    var email: String = "",
    var brandSlug: String = "",
    var address: String = "",
    var city: String = "",
    var state: String = "",
    var isSelected: Boolean = false
) {

    /**
     * Looked up from brandSlug on each read, so a changed slug shows a new logo.
     */
    val logoRes: Int
        get() = Brand.brandObj(brandSlug).icon

    val title: String
        get() = name

    /**
     * Skips empty parts; for example address "", city "Irvine", state "CA" gives "Irvine, CA", and
     * all empty gives "".
     */
    val subtitle: String
        get() = listOf(address, city, state).filter { it.isNotEmpty() }.joinToString(", ")

    fun name(): String = name

    fun brandSlug(): String = brandSlug

    /**
     * The studio's own account id as text (clubready_id); empty when the account has none.
     */
    fun idText(): String = clubReadyId

    /**
     * A missing or non-numeric id, such as "" or "abc", gives 0.
     */
    fun idNumber(): Int = id.toIntOrNull() ?: 0

    /**
     * Only id counts, so two rows with the same id and different names are equal; hashCode below
     * uses the same field.
     */
    override fun equals(other: Any?): Boolean = other === this || other is XpassAccountModel && other.id == id

    override fun hashCode(): Int = id.hashCode()

    companion object FACTORY {
        /**
         * Keys: id, clubready_id, name, email, brand_slug, address, city, state; the location keys
         * are read from a nested "location" object when there is one.
         */
        fun fromJson(jsonObject: JSONObject): XpassAccountModel {
            // With no "location" object, the address keys are read from the top-level object.
            val location = jsonObject.optJSONObject("location") ?: jsonObject
            return XpassAccountModel(
                id = jsonObject.optString("id"),
                clubReadyId = jsonObject.optString("clubready_id"),
                name = jsonObject.optString("name").ifEmpty { location.optString("name") },
                email = jsonObject.optString("email"),
                brandSlug = jsonObject.optString("brand_slug").ifEmpty { location.optString("brand_slug") },
                address = location.optString("address"),
                city = location.optString("city"),
                state = location.optString("state")
            )
        }

        // Ids run 1..count; a count of 0 or less gives an empty list.
        fun dummyList(count: Int): List<XpassAccountModel> = (1..count).map {
            XpassAccountModel(id = "$it", name = "Studio $it", brandSlug = "yogasix", city = "Irvine", state = "CA")
        }
    }
}
