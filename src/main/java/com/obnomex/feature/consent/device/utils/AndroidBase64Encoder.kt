/*
 * Injectable Base64Encoder implementation that adds no members of its own.
 */
package com.obnomex.feature.consent.device.utils

import encoder.Base64Encoder

import javax.inject.Inject

class AndroidBase64Encoder @Inject constructor() : Base64Encoder
