/*
 * Account model that Moshi reads and writes under the JSON names shown, with isValidated stored
 * under the key isVerified. A secondary constructor builds it from a Gigya SDK account plus a
 * Profile the caller has already built.
 */
package com.obnomex.plugin.gigya.account

import com.gigya.android.sdk.account.models.GigyaAccount
import account.Account
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import profile.Profile

@JsonClass(generateAdapter = true)
class AccountImpl(
    @Json(name = "profile")
    override val profile: Profile,
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "uidSignature")
    override val uidSignature: String?,
    @Json(name = "signatureTimestamp")
    override val signatureTimestamp: String?,
    @Json(name = "loginProvider")
    override val loginProvider: String?,
    @Json(name = "socialProviders")
    override val socialProviders: List<String>,
    @Json(name = "creationTimestamp")
    override val creationTimestamp: Long?,
    @Json(name = "lastLoginTimestamp")
    override val lastLoginTimestamp: Long?,
    @Json(name = "isVerified")
    override val isValidated: Boolean

) : Account {
    /**
     * signatureTimestamp is converted to its string form. The comma-separated socialProviders
     * string is split without trimming, so "google,facebook" becomes [google, facebook] and "a, b"
     * becomes [a, " b"]. A null string becomes an empty list, so the non-null field is always set.
     */
    internal constructor(gigyaAccount: GigyaAccount, profile: Profile) :
        this(
            profile = profile,
            uid = gigyaAccount.uid,
            uidSignature = gigyaAccount.uidSignature,
            signatureTimestamp = gigyaAccount.signatureTimestamp?.toString(),
            loginProvider = gigyaAccount.loginProvider,
            socialProviders = gigyaAccount.socialProviders?.split(",") ?: emptyList(),
            creationTimestamp = gigyaAccount.createdTimestamp,
            lastLoginTimestamp = gigyaAccount.lastLoginTimestamp,
            isValidated = gigyaAccount.isVerified
        )

    companion object
}
