/*
 * Declares an injectable implementation of DaiResourceCreator with no body of its own.
 */
package com.obnomex.feature.player.domain.dai

import app.player.dai.DaiResourceCreator

import javax.inject.Inject

class DefaultDaiResourceCreator @Inject constructor() : DaiResourceCreator
