/*
 * Holds one nullable url in a single app-wide instance; @Volatile makes a write on one thread
 * visible to reads on others.
 */
package com.obnomex.component.brilebex.domain

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrileBexUrlStore @Inject constructor() {
    @Volatile
    var url: String? = null
}
