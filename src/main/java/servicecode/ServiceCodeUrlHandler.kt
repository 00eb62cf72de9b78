package servicecode

import android.net.Uri
import com.obnomex.component.bundle.domain.usecase.BundleServiceConfigRepository
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlFilterFactory
import deeplink.DeepLinkMatcher

/**
 * The deep link table's handlers of the service code parameters named in [target]. Kind 28 is the
 * filter (payload: a ServiceCodeUrlFilterFactory), given to a redirect as its condition; kind 29
 * is the transformer (payload: a ServiceCodeUrlTransformerFactory), whose target and payload
 * DeepLinkResolverImpl reads to turn a service code URL into the service code.
 */
class ServiceCodeUrlHandler(val kind: Int, val target: Array<String>, val payload: Any) : DeepLinkMatcher {

    /**
     * Only parameters whose key is in [target] are checked, and each must name a known service
     * (by code or code URL). With none, the URI is accepted; with no service config loaded, any
     * checked parameter rejects it.
     */
    override fun matches(uri: Uri, parameters: Map<String, String>): Boolean {
        val checked = parameters.filterKeys { it in target }
        if (checked.isNotEmpty()) {
            val useCase = (payload as ServiceCodeUrlFilterFactory).doesServiceExist
            val config = (useCase.repository as BundleServiceConfigRepository).serviceConfig.value
            for ((_, code) in checked) {
                if (config == null || config.services.none { it.code.equals(code, ignoreCase = true) || it.codeUrl.equals(code, ignoreCase = true) }) {
                    return false
                }
            }
        }
        return true
    }
}
