/*
 * Composable that connects the terms-of-service view model's grant and partner-accept handlers to
 * the TermsOfServiceActions overload that takes callbacks.
 */
package app.auth.tos

import androidx.compose.runtime.Composable
import com.obnomex.feature.authentication.presentation.tv.termsofservice.TermsOfServiceViewModel

@Composable
fun TermsOfServiceActions(viewModel: TermsOfServiceViewModel) {
    TermsOfServiceActions(
        onGrantTermsClick = viewModel::grantTerms,
        onPartnerAccept = viewModel::acceptTermsAuthorization
    )
}
