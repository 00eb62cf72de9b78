package com.obnomex.tornado.molecule.settings

/** What a subscriptions screen card shows: a current subscription, an offer open to it, or another offer. */
sealed interface SubscriptionStatus

object Subscribed : SubscriptionStatus

object Available : SubscriptionStatus

object Other : SubscriptionStatus
