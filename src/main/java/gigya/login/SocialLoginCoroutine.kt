/*
 * Signs in through a social provider using the repository's account manager.
 */
package gigya.login

import app.auth.gigya.GigyaAccountService
import app.gigya3.GigyaResult
import com.obnomex.plugin.gigya.login.GigyaSocialLoginRepository
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

class SocialLoginCoroutine(
    private val repository: GigyaSocialLoginRepository,
    private val provider: SocialProvider,
) {
    /**
     * Passes an empty parameter map, and a gigyaManager of another type throws ClassCastException.
     */
    suspend fun invoke(): GigyaResult =
        (repository.gigyaManager as GigyaAccountService).loginWithSocial(provider, emptyMap())
}
