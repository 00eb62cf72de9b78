package com.obnomex.shared.common.component.monetization

/**
 * How the service is paid for: by ads, or by a premium subscription (the app launch config's
 * "monetizationModel" value "premium").
 */
enum class MonetizationModel {
    ADS,
    PREMIUM,
}
