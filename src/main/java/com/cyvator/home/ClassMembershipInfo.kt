/*
 * Pairs a studio id and name with an optional membership, and derives that pair for a ClassData
 * row from its studio alone.
 */
package com.cyvator.home

import datepicker.ClassData

/**
 * The studio and membership a class row belongs to, for the membership info dialog. Class rows
 * carry no membership, so those stay null and the dialog is skipped.
 */
data class ClassMembershipInfo(
    val studioId: String,
    val studioName: String?,
    val membershipId: String? = null,
    val membershipName: String? = null
)

val ClassData.classInfo: ClassMembershipInfo
    get() = ClassMembershipInfo(studio.id, studio.name)
