package auth.userinfo

import dev.drewhamilton.poko.Poko

/**
 * Poko generates equals, hashCode and toString; prefixedUid defaults to uid.
 */
@Poko
class ConnectedAuthenticationUserInfo @JvmOverloads constructor(
    override val uid: String,
    override val prefixedUid: String = uid
) : AuthenticatedUserInfo()
