/*
 * Toothpick factory for TemplateBinderImpl. It resolves the icon settings, icons helper, download
 * action factory, secondary action menu delegate and dispatcher provider from whichever scope
 * asks. It has no scope or singleton marking, so each request builds a new binder with its own
 * coroutine scope and job map. Templates bound by one binder are therefore not cancelled by
 * another binder's bind calls.
 */
package com.obnomex.component.layout.presentation.binder

import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.utils.coroutines.DispatcherProvider
import app.icons2.ServiceIconSettings
import layout.LegacySecondaryActionMenuDelegate
import toothpick.Factory
import toothpick.Scope
import app.tornado2.TemplateDownloadActionFactory

public class TemplateBinderImpl__Factory : Factory<TemplateBinderImpl> {
  /**
   * The scope that asks is used as it is, not the root scope, so dependencies come from that scope
   * and from its parents.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  @Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "USELESS_CAST"])
  override
      fun createInstance(scope: Scope): TemplateBinderImpl = getTargetScope(scope).run {
      TemplateBinderImpl(templateServiceIconTypeConfig = getInstance(ServiceIconSettings::class.java) as ServiceIconSettings, iconsHelper = getInstance(IconsHelper::class.java) as IconsHelper, downloadActionFactory = getInstance(TemplateDownloadActionFactory::class.java) as TemplateDownloadActionFactory, secondaryActionMenuDelegate = getInstance(LegacySecondaryActionMenuDelegate::class.java) as LegacySecondaryActionMenuDelegate, dispatcherProvider = getInstance(DispatcherProvider::class.java) as DispatcherProvider)
      }

  /**
   * This is false, so no instance is cached and every injection gets a new binder.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
