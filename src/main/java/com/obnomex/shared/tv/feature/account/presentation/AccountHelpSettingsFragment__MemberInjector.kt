/*
 * Fills the fragment's config property from the given scope; it runs after construction, so config
 * is unset until then.
 */
package com.obnomex.shared.tv.feature.account.presentation

import com.obnomex.component.config.domain.Config
import toothpick.MemberInjector
import toothpick.Scope

class AccountHelpSettingsFragment__MemberInjector : MemberInjector<AccountHelpSettingsFragment> {

  override fun inject(target: AccountHelpSettingsFragment, scope: Scope) {
    target.config = scope.getInstance(Config::class.java)
  }
}
