/*
 * Delta object for offer states with no specific change marked.
 */
package com.obnomex.feature.premium.presentation.mirotra

data object NoDelta : MiroTraOfferViewModel.Delta()
