/*
 * Creates DefaultPartnerSubscriptionOfferCodesProvider instances for the Toothpick injector. Each
 * createInstance call builds a new object with no dependencies. Every annotation check reports
 * false, and the target scope is the one passed in.
 */
package com.obnomex.feature.consent.device.domain

import toothpick.Factory
import toothpick.Scope

class DefaultPartnerSubscriptionOfferCodesProvider__Factory : Any(), Factory<DefaultPartnerSubscriptionOfferCodesProvider> {
    override fun hasReleasableAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): DefaultPartnerSubscriptionOfferCodesProvider = DefaultPartnerSubscriptionOfferCodesProvider()
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
