/*
 * Sets only the UriLauncher field of RetrieveSubscriptionsDialogFragment from the given Toothpick
 * scope, replacing any value already held.
 */
package com.obnomex.feature.premium.presentation.subscription.retrieve

import com.obnomex.component.urilauncher.UriLauncher
import toothpick.MemberInjector
import toothpick.Scope

class RetrieveSubscriptionsDialogFragment__MemberInjector : MemberInjector<RetrieveSubscriptionsDialogFragment> {

  override fun inject(target: RetrieveSubscriptionsDialogFragment, scope: Scope) {
    target.uriLauncher = scope.getInstance(UriLauncher::class.java) as UriLauncher

  }

}
