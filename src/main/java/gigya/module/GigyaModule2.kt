/*
 * Registers Toothpick bindings that map TokenProvider, EmailValidationRepository, UserSessionState
 * and Connector to the GigyaTokenProvider, GigyaEmailValidationRepository, GigyaUserStore and
 * GigyaAuthenticationRepository classes. These bindings apply wherever the module is installed.
 */
package gigya.module

import com.obnomex.plugin.gigya.authentication.GigyaAuthenticationRepository
import com.obnomex.plugin.gigya.common.GigyaTokenProvider
import com.obnomex.plugin.gigya.emailvalidation.GigyaEmailValidationRepository
import com.obnomex.plugin.gigya.manager.GigyaUserStore
import app.network.Connector
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import injection.withName
import app.user.state.UserSessionState
import token.TokenProvider
import toothpick.Scope
import toothpick.config.Module
import emailvalidation.EmailValidationRepository

class GigyaModule2(scope: Scope, tag: String? = null) : Module() {
    init {
        bind(TokenProvider::class.java).to(GigyaTokenProvider::class.java)

        bind(EmailValidationRepository::class.java).to(GigyaEmailValidationRepository::class.java)

        // UserSessionState is bound under the optional tag to a ScopedInstanceProvider built from
        // the passed scope and GigyaUserStore. providesSingleton makes the scope reuse the first
        // instance that provider returns.
        bind(UserSessionState::class.java)
            .withName(tag)
            .toProviderInstance(ScopedInstanceProvider(scope, GigyaUserStore::class.java))
            .providesSingleton()

        bind(Connector::class.java)
            .withName(tag)
            .to(GigyaAuthenticationRepository::class.java)
    }
}
