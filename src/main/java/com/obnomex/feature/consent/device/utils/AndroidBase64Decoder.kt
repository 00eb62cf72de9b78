/*
 * Injectable Base64Decoder implementation that adds no members of its own.
 */
package com.obnomex.feature.consent.device.utils

import decoder.Base64Decoder

import javax.inject.Inject

class AndroidBase64Decoder @Inject constructor() : Base64Decoder
