/*
 * Builds a PairingToken for a five-character pairing code from values held by the injected use
 * case. The use case supplies the resource provider, deep link creator, device brand, platform
 * code and app deeplink. The QR-code URI joins the configured website domain, a resource path and
 * the URL-encoded code.
 */
package app.pairing3

import android.net.Uri
import app.core2.Result
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.feature.pairing.domain.tv.usecase.BedrockFetchPairingTokenUseCase
import com.obnomex.feature.pairing.presentation.tv.provider.AndroidPairingTokenResourceProvider
import pairing4.PairingToken
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class FetchPairingTokenLambda(
    private val fetchPairingTokenUseCase: BedrockFetchPairingTokenUseCase
) {
    suspend operator fun invoke(token: String): Result<PairingToken>{
        // Any other length, such as a four-character code, returns a Failure before any use case
        // value is read.
        if (token.length != 5) {
            return Result.Failure(IllegalStateException("Invalid token: $token"))
        }

        with(fetchPairingTokenUseCase){
            // Path segment of the pairing deep link, read from the app resources
            val deeplinkPath = (resourceProvider as AndroidPairingTokenResourceProvider).context.getString(2132017469)
            // These casts require the concrete implementations named here; any other
            // implementation throws ClassCastException.
            val websiteBaseUrl = ((deepLinkCreator as DeepLinkCreatorImpl).config as ConfigImpl).getString("domainNameWebSite")
            val encodedToken = try {
                URLEncoder.encode(token, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                token
            }

            // For example, code AB12C with a brand set and an empty platform code gives
            // <domain>/<path>/AB12C?brand=<brand>, with no platformCode parameter.
            val qrCodeUri = Uri.parse(websiteBaseUrl + "/" + deeplinkPath + "/" + encodedToken)
                .buildUpon().apply {
                    if (!deviceBrand.isNullOrEmpty()) {
                        appendQueryParameter("brand", deviceBrand)
                    }
                    if (!platformCode.isNullOrEmpty()) {
                        appendQueryParameter("platformCode", platformCode)
                    }
                }.build()

            return Result.Success(
                PairingToken(
                    token = token,
                    appDeeplink = pairingDeeplink,
                    qrCodeUri = qrCodeUri.toString()
                )
            )
        }
    }
}
