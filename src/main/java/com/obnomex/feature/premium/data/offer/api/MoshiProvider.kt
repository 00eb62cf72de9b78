package com.obnomex.feature.premium.data.offer.api

import com.obnomex.feature.premium.data.adapter.DateAdapter
import com.obnomex.feature.premium.data.adapter.NullableDateAdapter
import com.obnomex.feature.premium.data.subscription.model.Subscription
import com.obnomex.feature.premium.data.subscription.model.SubscriptionContract
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.utils.json.adapters.BigDecimalAdapter
import com.obnomex.utils.json.adapters.RatioJsonAdapter
import com.squareup.moshi.Moshi
import json.PolymorphicBuilder
import json.adapters.ClassAdapterFactory

/**
 * The Moshi the offer server reads its responses and error bodies with, built on first use.
 */
object MoshiProvider {
    val moshi: Moshi by lazy { Moshi.Builder().add(BigDecimalAdapter()).build() }

    /**
     * The subscription server's Moshi (the first commit's provider kind 2 in the listed
     * app/norremex/ModuleProviders.kt): value adapters first, then the payment method chosen by
     * its "type" label ("AppleStore" is ApplePay, "ExternalSignin" Partner, "FreeCoupons" MiroTra,
     * any other label Unknown), then the list factories that drop elements that cannot be read.
     */
    val subscriptionMoshi: Moshi by lazy {
        val paymentMethods = PolymorphicBuilder.Builder(SubscriptionContract.PaymentMethod::class.java, "type")
            .withSubtype(SubscriptionContract.PaymentMethod.GooglePlay::class.java, "GooglePlay")
            .withSubtype(SubscriptionContract.PaymentMethod.AmazonStore::class.java, "AmazonStore")
            .withSubtype(SubscriptionContract.PaymentMethod.ApplePay::class.java, "AppleStore")
            .withSubtype(SubscriptionContract.PaymentMethod.Partner::class.java, "ExternalSignin")
            .withSubtype(SubscriptionContract.PaymentMethod.CreditCard::class.java, "CreditCard")
            .withSubtype(SubscriptionContract.PaymentMethod.PayPal::class.java, "PayPal")
            .withSubtype(SubscriptionContract.PaymentMethod.MiroTra::class.java, "FreeCoupons")
        paymentMethods.defaultType = SubscriptionContract.PaymentMethod.Unknown::class.java
        Moshi.Builder()
            .add(RatioJsonAdapter())
            .add(BigDecimalAdapter())
            .add(DateAdapter())
            .add(NullableDateAdapter())
            .add(paymentMethods.build())
            .add(ClassAdapterFactory(SubscriptionContract.PaymentMethod::class.java))
            .add(ClassAdapterFactory(SubscriptionContract::class.java))
            .add(ClassAdapterFactory(Subscription::class.java))
            .add(ClassAdapterFactory(Offer.Variant.Psp::class.java))
            .add(ClassAdapterFactory(Offer.Variant::class.java))
            .build()
    }
}
