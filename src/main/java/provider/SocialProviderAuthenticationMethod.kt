package provider

import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import util.socialProviderTag

/**
 * The authentication method a social login with this provider is tagged with (socialProviderTag,
 * the one mapping; the link-account tags call it this way).
 */
fun SocialProvider.toAuthenticationMethod(): AuthenticationMethod? = socialProviderTag(this)
