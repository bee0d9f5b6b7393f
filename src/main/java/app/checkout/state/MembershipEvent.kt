/*
 * A closed set of membership screen events; ViewMembership is the only one that carries data, the
 * purchase to show.
 */
package app.checkout.state

import com.cyvator.api.entities.Purchase

sealed class MembershipEvent {
    object Opened : MembershipEvent()
    object Refreshed : MembershipEvent()
    object Cancelled : MembershipEvent()
    data class ViewMembership(val purchase: Purchase) : MembershipEvent()
    object Closed : MembershipEvent()
}
