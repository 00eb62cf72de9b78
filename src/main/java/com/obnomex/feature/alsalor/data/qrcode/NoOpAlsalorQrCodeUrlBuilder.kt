package com.obnomex.feature.alsalor.data.qrcode

import app.premium.alsalor.AlsalorQrCodeUrlBuilder
import javax.inject.Inject

/**
 * It has no body, so every AlsalorQrCodeUrlBuilder member must carry a default implementation.
 */
class NoOpAlsalorQrCodeUrlBuilder @Inject constructor() : AlsalorQrCodeUrlBuilder
