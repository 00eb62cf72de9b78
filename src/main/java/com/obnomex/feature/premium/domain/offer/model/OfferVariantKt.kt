/*
 * Finds the PSP entry in a variant whose code equals the given code; the first match wins, and the
 * result is null when nothing matches.
 */
@file:JvmName("OfferVariantKt")

package com.obnomex.feature.premium.domain.offer.model

fun Offer.Variant.findPsp(pspCode: String): Offer.Variant.Psp? =
    psps.firstOrNull { it.code == pspCode }
