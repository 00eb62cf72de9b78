package util

import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

/**
 * The authentication method a social login with [provider] is tagged with; a provider the tags
 * have no method for (Amazon) is tagged with none.
 */
fun socialProviderTag(provider: SocialProvider): AuthenticationMethod? = when (provider) {
    SocialProvider.GOOGLE -> AuthenticationMethod.GOOGLE
    SocialProvider.FACEBOOK -> AuthenticationMethod.FACEBOOK
    SocialProvider.APPLE -> AuthenticationMethod.APPLE
    SocialProvider.AMAZON -> null
}
