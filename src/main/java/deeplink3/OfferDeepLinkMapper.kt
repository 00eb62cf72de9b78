package deeplink3

import com.obnomex.component.deeplink.domain.model.DeepLinkDestination
import deeplink.DeepLinkParamSanitizer

/**
 * The offer destination of an offer path (kind 0) or premium offer path (kind 1): the offer code
 * goes through [handler] before it becomes the offer link; the voucher and plan come as query
 * parameters.
 */
class OfferDeepLinkMapper(private val handler: DeepLinkParamSanitizer, val kind: Int) : (Map<String, String>) -> DeepLinkDestination {

    override fun invoke(parameters: Map<String, String>): DeepLinkDestination =
        DeepLinkDestination.Offer(
            handler.sanitizeParam(parameters["offerCode"]).orEmpty(),
            parameters["voucherCode"],
            parameters["planId"],
        )
}
