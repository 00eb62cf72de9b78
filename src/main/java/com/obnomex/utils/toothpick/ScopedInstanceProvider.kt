package com.obnomex.utils.toothpick

import javax.inject.Provider
import toothpick.Scope

/**
 * Provides the instance of [clazz] from [scope], so that a binding of another scope (or of another
 * type) shares the instance that [scope] holds.
 */
class ScopedInstanceProvider<T>(
    private val scope: Scope,
    private val clazz: Class<T>,
) : Provider<T> {
    override fun get(): T = scope.getInstance(clazz)
}
