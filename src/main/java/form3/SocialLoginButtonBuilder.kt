/*
 * Builds a SocialLoginButton from label, provider and navigation, then stores callback in the
 * built button's cache property. provider and navigation must both be set before build. Each
 * missing one throws FormDslErrorException with the same message, and provider is checked first.
 */
package form3

import com.obnomex.feature.form.data.FormDslErrorException
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialLoginButton
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

public class SocialLoginButtonBuilder : FormItemBase() {
    public var provider: SocialProvider? = null
    public var navigation: NavigationAction.NavigateToScreen? = null
    /**
     * callback is a val fixed to an empty lambda, so every built button gets that no-op.
     */
    public val callback: () -> Unit = {}

    public override fun build(): SocialLoginButton {
        val provider = this.provider ?: throw FormDslErrorException(
            SocialLoginButtonBuilder::class.java.simpleName,
            "A required parameter of the builder has not been set"
        )
        val navigation = this.navigation ?: throw FormDslErrorException(
            SocialLoginButtonBuilder::class.java.simpleName,
            "A required parameter of the builder has not been set"
        )
        return SocialLoginButton(label, provider, navigation).apply {
            cache = callback
        }
    }
}
