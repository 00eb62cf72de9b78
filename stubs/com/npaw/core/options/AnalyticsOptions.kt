// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// the options of an analytics session, kept as set; nothing is sent anywhere.
package com.npaw.core.options

class AnalyticsOptions {
    var enabled: Boolean = true
    var isOffline: Boolean = false
    var autoDetectBackground: Boolean = true
    var appName: String? = null
    var appReleaseVersion: String? = null
    var username: String? = null
    var deviceCode: String? = null
    var contentTitle: String? = null
    var isLive: Boolean? = null
    var contentResource: String? = null
    var contentDuration: Double? = null
    var contentType: String? = null
    var contentChannel: String? = null
    var contentId: String? = null
    var program: String? = null
    var contentCustomDimension1: String? = null
    var contentCustomDimension3: String? = null
    var contentCustomDimension4: String? = null
    var contentCustomDimension5: String? = null
    var contentCustomDimension6: String? = null
    var contentCustomDimension7: String? = null
    var contentCustomDimension9: String? = null
    var contentCustomDimension10: String? = null
    var contentCustomDimension12: String? = null
    var contentCustomDimension16: String? = null
    var contentCustomDimension18: String? = null
    var nonFatalErrors: Array<String>? = null
}
