/*
 * Sets the fragment's config field to the scope's Config instance. The factory calls this right
 * after it constructs the fragment.
 */
package com.obnomex.feature.parentalcontrol.presentation.tv

import com.obnomex.component.config.domain.Config
import toothpick.MemberInjector
import toothpick.Scope

class ParentalCodePromptFragment__MemberInjector : MemberInjector<ParentalCodePromptFragment> {
    override fun inject(target: ParentalCodePromptFragment, scope: Scope) {
        target.config = scope.getInstance(Config::class.java) as Config
    }
}
