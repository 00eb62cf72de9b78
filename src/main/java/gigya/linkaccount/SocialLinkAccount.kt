/*
 * Invoking the object starts loginWithSocial for the stored provider through the repository's
 * gigyaManager, and returns the result untyped.
 */
package gigya.linkaccount

import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.plugin.gigya.linkaccount.GigyaSocialLinkAccountRepository

internal class SocialLinkAccount(
    private val repository: GigyaSocialLinkAccountRepository,
    private val provider: SocialProvider,
    private val regToken: String
) {
    suspend operator fun invoke() : Any? {
        // Extra parameters go as one string-keyed map: loginMode is always the literal link, and
        // only regToken varies per instance.
        return repository.gigyaManager.loginWithSocial(
            provider,
            mapOf("regToken" to regToken, "loginMode" to "link")
        )
    }
}
