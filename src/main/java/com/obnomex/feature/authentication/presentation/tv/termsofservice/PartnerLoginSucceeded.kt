/*
 * Terms-of-service view model event sent when partner login succeeds.
 */
package com.obnomex.feature.authentication.presentation.tv.termsofservice

object PartnerLoginSucceeded : TermsOfServiceViewModel.Event()
