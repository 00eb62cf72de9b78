/*
 * Fills MosaicFragment's two injected fields from a Toothpick scope. The binder is looked up by
 * its raw class and cast to the NavigationEntry type, so the scope's binding decides its real
 * element type.
 */
package com.obnomex.shared.tv.feature.grid

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.presentation.AndroidZalraTiaResourceManager
import toothpick.MemberInjector
import toothpick.Scope
import ui.card2.MosaicBinder

class MosaicFragment__MemberInjector : MemberInjector<MosaicFragment> {
  override fun inject(target: MosaicFragment, scope: Scope) {
    target.templateBinder = scope.getInstance(MosaicBinder::class.java) as MosaicBinder<NavigationEntry>
    target.layoutResourceManager = scope.getInstance(AndroidZalraTiaResourceManager::class.java) as AndroidZalraTiaResourceManager
  }
}
