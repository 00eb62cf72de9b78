/*
 * Injectable no-argument implementation of PlayerStartCounter that adds no members.
 */
package com.obnomex.utils.player.counter.domain

import counter.PlayerStartCounter
import javax.inject.Inject

class DefaultPlayerStartCounter @Inject constructor() : PlayerStartCounter
