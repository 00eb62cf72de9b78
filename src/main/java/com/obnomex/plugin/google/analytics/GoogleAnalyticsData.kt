package com.obnomex.plugin.google.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "googleAnalytics" node of a layout's analytics data: the values a page or an item reports to
 * Google Analytics, which the Tealium tagging plan also maps to its own keys. Any value may be
 * absent.
 */
@Parcelize
data class GoogleAnalyticsData(
    val gigyaId: String? = null,
    val deviceId: String? = null,
    val ipHashed: String? = null,
    val platformCode: String? = null,
    val authenticated: String? = null,
    val userType: String? = null,
    val freemiumPack: String? = null,
    val currentEntityType: String? = null,
    val service: String? = null,
    val publicationType: String? = null,
    val clipType: String? = null,
    val programCategory: String? = null,
    val programTitle: String? = null,
    val clipTitle: String? = null,
    val clipId: String? = null,
    val playerSubtitles: String? = null,
    val position: String? = null,
    val templateName: String? = null,
    val from: String? = null,
    val blockTitle: String? = null,
    val profileId: String? = null,
    val layoutId: String? = null,
    val userStatus: String? = null,
    val section: String? = null,
    val userSegments: String? = null,
    val blockRank: String? = null,
    val nextVideo: String? = null,
    val offersName: String? = null,
    val previousOffers: String? = null,
    val userAge: String? = null,
    val userGender: String? = null,
    val userOffer: String? = null,
    val userOffersNumber: String? = null,
    val ageRestriction: String? = null,
    val contentStatus: String? = null,
    val salesforceUserId: String? = null,
    val programCustomerKeyId: String? = null,
    val clipCustomerKeyId: String? = null,
    val pageName: String? = null,
    val eventAction: String? = null,
    val eventLabel: String? = null,
    val eventCategory: String? = null,
) : Parcelable
