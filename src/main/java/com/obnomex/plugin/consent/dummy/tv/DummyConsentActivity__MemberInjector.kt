/*
 * Sets the activity's injected field from the scope it is given.
 */
package com.obnomex.plugin.consent.dummy.tv

import toothpick.MemberInjector
import toothpick.Scope

/**
 * Injects the consent storage into [DummyConsentActivity].
 */
class DummyConsentActivity__MemberInjector : MemberInjector<DummyConsentActivity> {
    override fun inject(target: DummyConsentActivity, scope: Scope) {
        // The storage factory targets the root scope, so every activity receives the same
        // singleton storage.
        target.deviceConsentStorage = scope.getInstance(DummyDeviceConsentStorage::class.java) as DummyDeviceConsentStorage
    }
}
