/*
 * Lists the 50 states plus DC with their display names, and names() turns that list into a map
 * from code to name.
 */
package com.cyvator.api.entities

/**
 * US state codes as studios carry them, with the full state names that studio search also matches.
 */
enum class State(val fullName: String) {
    /**
     * Each constant's name is the two-letter code, so State.valueOf("TX") works, and a code that
     * is not listed, such as "PR", throws IllegalArgumentException.
     */
    AL("Alabama"), AK("Alaska"), AZ("Arizona"), AR("Arkansas"), CA("California"), CO("Colorado"),
    CT("Connecticut"), DE("Delaware"), DC("District of Columbia"), FL("Florida"), GA("Georgia"),
    HI("Hawaii"), ID("Idaho"), IL("Illinois"), IN("Indiana"), IA("Iowa"), KS("Kansas"),
    KY("Kentucky"), LA("Louisiana"), ME("Maine"), MD("Maryland"), MA("Massachusetts"),
    MI("Michigan"), MN("Minnesota"), MS("Mississippi"), MO("Missouri"), MT("Montana"),
    NE("Nebraska"), NV("Nevada"), NH("New Hampshire"), NJ("New Jersey"), NM("New Mexico"),
    NY("New York"), NC("North Carolina"), ND("North Dakota"), OH("Ohio"), OK("Oklahoma"),
    OR("Oregon"), PA("Pennsylvania"), RI("Rhode Island"), SC("South Carolina"),
    SD("South Dakota"), TN("Tennessee"), TX("Texas"), UT("Utah"), VT("Vermont"),
    VA("Virginia"), WA("Washington"), WV("West Virginia"), WI("Wisconsin"), WY("Wyoming");

    companion object {
        /** Full state name by state code. */
        fun names(): Map<String, String> = values().associate { it.name to it.fullName }
    }
}
