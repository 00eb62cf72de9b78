/*
 * Qualifier annotation that separates one injected binding from others of the same type.
 */
package com.obnomex.feature.player.domain.session

import javax.inject.Qualifier

@Qualifier
annotation class LiveSessionManager
