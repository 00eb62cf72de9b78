/*
 * Injectable class that receives a PushSolution through its constructor without storing it, and
 * declares no members.
 */
package com.obnomex.feature.pushnotification.data

import javax.inject.Inject
import app.push.PushSolution

class FcmTokenManager @Inject constructor(pushSolution: PushSolution)
