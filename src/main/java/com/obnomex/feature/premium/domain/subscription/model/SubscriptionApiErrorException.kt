/*
 * Wraps a SubscriptionApiError in an Exception whose message embeds the error's data-class
 * toString.
 */
package com.obnomex.feature.premium.domain.subscription.model

class SubscriptionApiErrorException(val error: SubscriptionApiError) : Exception("premium api error: $error")
