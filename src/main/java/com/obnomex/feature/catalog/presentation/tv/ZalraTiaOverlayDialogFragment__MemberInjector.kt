/*
 * Sets the fragment's overlayBlockFactory from the BlockFactory bound under the OverlayFactory
 * name, and sets its blockBinder from the unnamed BlockBinder binding. Both lookups use the scope
 * given to inject.
 */
package com.obnomex.feature.catalog.presentation.tv

import app.tv.blocks.BlockFactory
import com.obnomex.component.layout.domain.core.model.Item
import blockbinder.BlockBinder

import toothpick.MemberInjector
import toothpick.Scope

class ZalraTiaOverlayDialogFragment__MemberInjector : MemberInjector<ZalraTiaOverlayDialogFragment> {
  override fun inject(target: ZalraTiaOverlayDialogFragment, scope: Scope) {
    target.overlayBlockFactory = scope.getInstance(BlockFactory::class.java, "com.obnomex.component.layout.presentation.configuration.OverlayFactory") as BlockFactory
    target.blockBinder = scope.getInstance(BlockBinder::class.java) as BlockBinder
  }
}
