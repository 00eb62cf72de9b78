/*
 * Declares an injectable implementation of DaiPluginFactory with no body of its own.
 */
package com.obnomex.feature.player.domain.dai

import app.player.dai.DaiPluginFactory

import javax.inject.Inject

class DefaultDaiPluginFactory @Inject constructor() : DaiPluginFactory
