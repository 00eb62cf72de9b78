package account

import profile.Profile

/**
 * The signed-in account: its identity, login providers and profile.
 */
interface Account {
    val profile: Profile
    val uid: String?
    val uidSignature: String?
    val signatureTimestamp: String?
    val loginProvider: String?
    val socialProviders: List<String>
    val creationTimestamp: Long?
    val lastLoginTimestamp: Long?
    val isValidated: Boolean
}
