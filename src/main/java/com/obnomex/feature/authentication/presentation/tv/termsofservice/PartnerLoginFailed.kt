/*
 * Terms-of-service view model event sent when partner login fails.
 */
package com.obnomex.feature.authentication.presentation.tv.termsofservice

object PartnerLoginFailed : TermsOfServiceViewModel.Event()
