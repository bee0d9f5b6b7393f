package xpass.model

/**
 * Both fields are required, unlike the account lookup result.
 */
data class XpassEmailResultModel(
    val email: String,
    val message: String
)
