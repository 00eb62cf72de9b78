// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served by any registry here):
// what the SDK is initialised with.
package io.didomi.sdk

data class DidomiInitializeParameters(
    val apiKey: String,
    val noticeId: String? = null,
    val tvNoticeId: String? = null,
    val androidTvEnabled: Boolean = false,
    val countryCode: String? = null,
)
