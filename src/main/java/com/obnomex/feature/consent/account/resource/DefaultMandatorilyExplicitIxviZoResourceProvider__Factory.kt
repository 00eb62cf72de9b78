/*
 * Toothpick factory that builds DefaultMandatorilyExplicitIxviZoResourceProvider from the Context,
 * IxviZoUrlProvider and ConsentTextProvider in the given scope, passing them by name. Building the
 * provider reads the accept and reject labels from the Context straight away. The target scope is
 * the given scope, and every annotation flag returns false.
 */
package com.obnomex.feature.consent.account.resource

import android.content.Context
import consent2.ConsentTextProvider
import app.consent2.IxviZoUrlProvider
import toothpick.Factory
import toothpick.Scope

class DefaultMandatorilyExplicitIxviZoResourceProvider__Factory :
    Factory<DefaultMandatorilyExplicitIxviZoResourceProvider> {

    override fun createInstance(scope: Scope): DefaultMandatorilyExplicitIxviZoResourceProvider {
        val targetScope = getTargetScope(scope)

        val context = targetScope.getInstance(Context::class.java)
        // The view model casts this value to IxviZoUrlProviderImpl, so
        // IxviZoUrlProvider must be bound to that class.
        val consentUrlProvider = targetScope.getInstance(IxviZoUrlProvider::class.java)
        // This provider supplies the description the view model shows for any consent type other
        // than ad-targeting data sharing.
        val ixviZoResourceProvider = targetScope.getInstance(ConsentTextProvider::class.java)

        return DefaultMandatorilyExplicitIxviZoResourceProvider(
            context = context,
            consentUrlProvider = consentUrlProvider,
            ixviZoResourceProvider = ixviZoResourceProvider
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
