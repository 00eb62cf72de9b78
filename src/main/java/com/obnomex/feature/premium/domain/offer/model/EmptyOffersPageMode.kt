package com.obnomex.feature.premium.domain.offer.model

/**
 * How the offers page looks when there is no offer to show, from the app-launch key
 * "emptyOffersPageMode" (its value upper-cased).
 */
enum class EmptyOffersPageMode {
    STANDARD,
    DYNAMIC,
    MISCELLANEOUS_PARTNER,
}
