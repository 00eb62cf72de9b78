/*
 * Assigns the fragment's three dependencies from a Toothpick scope. Each one is looked up by its
 * class, and the result is cast to that class.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.presentation

import com.obnomex.component.urilauncher.UriLauncher
import form5.FormItemsViewsFactory
import com.obnomex.tornado.drawable.ServiceIconsProvider
import toothpick.MemberInjector
import toothpick.Scope

class DefaultPremiumOffersFragment__MemberInjector : MemberInjector<DefaultPremiumOffersFragment> {

  override fun inject(target: DefaultPremiumOffersFragment, scope: Scope) {
    // The factory calls this right after construction, so these fields hold values before the
    // fragment is first used.
    target.formItemsViewsFactory = scope.getInstance(FormItemsViewsFactory::class.java) as FormItemsViewsFactory
    target.uriLauncher = scope.getInstance(UriLauncher::class.java) as UriLauncher
    target.serviceIconsProvider = scope.getInstance(ServiceIconsProvider::class.java) as ServiceIconsProvider

  }

}
