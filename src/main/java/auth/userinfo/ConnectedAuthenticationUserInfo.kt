package auth.userinfo

/**
 * A data class gives equals, hashCode and toString; prefixedUid defaults to uid.
 */
data class ConnectedAuthenticationUserInfo @JvmOverloads constructor(
    override val uid: String,
    override val prefixedUid: String = uid
) : AuthenticatedUserInfo()
