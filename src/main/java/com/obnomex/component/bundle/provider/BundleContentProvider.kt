/*
 * Serves bundle info and a one-shot flag from static companion fields that other code sets;
 * instances hold no state.
 */
package com.obnomex.component.bundle.provider

import model.BundleInfo

class BundleContentProvider : BundleContentProviderBase() {
    // Returns the pending flag and resets it.
    override fun consumeFlag(): Boolean {
        // For example, if pendingFlag is true, the first call returns true and clears it, and
        // later calls return false until the flag is set again.
        val pendingFlag = Companion.pendingFlag
        if (pendingFlag) Companion.pendingFlag = false
        return pendingFlag
    }

    override fun getBundleInfo(): BundleInfo? {
        return Companion.bundleInfo
    }

    companion object {
        @JvmField
        var bundleInfo: BundleInfo? = null
        @JvmField
        @Volatile
        var pendingFlag = false
    }
}
