package com.obnomex.feature.premium.data.offer.api

import com.obnomex.feature.premium.data.offer.model.OfferApiError

/**
 * A failed offers call, with the error the server sent in its body (null when it sent none).
 */
class OfferApiErrorException(val error: OfferApiError?) : Exception("premium offer api error: $error")
