package app.services

// Lets every state through except the one set while a connection is being set up.
object NotDisconnectedPredicate : (ConnectionState) -> Boolean {
    /**
     * Idle means setup is still in progress, so callers wait for the result.
     */
    override fun invoke(value: ConnectionState): Boolean = value != ConnectionState.Idle
}
