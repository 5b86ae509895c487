package unnamed

/**
 * DTO for passing arguments to [PrecheckStepFragment].
 */
data class PrecheckStepFragmentArgs(
    val checkId: String,
    val requestId: String,
    val guestToken: String
)
