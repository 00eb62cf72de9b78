/*
 * Singleton-annotated injectable class with a no-argument constructor and no members.
 */
package com.obnomex.utils.playstore.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StartApplicationPlayStoreActivityUseCase @Inject constructor()
