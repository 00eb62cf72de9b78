/*
 * Delta that the offer reducer sets when only the account button text is refreshed.
 */
package com.obnomex.feature.premium.presentation.mirotra

data object AccountButtonText : MiroTraOfferViewModel.Delta()
