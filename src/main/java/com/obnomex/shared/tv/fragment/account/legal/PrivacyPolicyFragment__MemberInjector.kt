/*
 * Fills the config field of a PrivacyPolicyFragment by resolving Config from the given Toothpick
 * scope.
 */
package com.obnomex.shared.tv.fragment.account.legal

import com.obnomex.component.config.domain.Config
import toothpick.MemberInjector
import toothpick.Scope

class PrivacyPolicyFragment__MemberInjector : MemberInjector<PrivacyPolicyFragment> {
    override fun inject(target: PrivacyPolicyFragment, scope: Scope) {
        target.config = scope.getInstance(Config::class.java) as Config
    }
}
