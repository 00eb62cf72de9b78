// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads-api is not served by any
// registry here): an ad request with its custom targeting, built by its Builder.
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor(val customTargeting: Map<String, String>) {
    class Builder {
        private val targeting = LinkedHashMap<String, String>()

        fun addCustomTargeting(key: String, value: String): Builder {
            targeting[key] = value
            return this
        }

        fun build(): AdManagerAdRequest = AdManagerAdRequest(targeting.toMap())
    }
}
