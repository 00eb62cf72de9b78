package app.premium7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.basicbutton.BasicButton
import app.basicbutton.ButtonStyle
import app.basicbutton.ButtonVariants
import app.image5.ImageContent
import app.tornado2.ActionItem
import app.ui.content.OfferCardItemModel
import coil3.compose.AsyncImage
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import premium.offers.ContentPremiumOffersModel

/**
 * The offers page on TV (PremiumOffersStateCollector's ContentSuccess): the background and logo, the page
 * title, a row of offer cards, then the login button over the privacy and terms links (the order of the
 * first commit's LoginScreen, whose three callbacks these buttons take: the account action, the privacy
 * link opened as a uri, the terms opened in the web view), and the coupon link when a coupon unlocks offers.
 */
@Composable
fun PremiumOffersScreen(content: TvOfferPageContent, fragment: DefaultPremiumOffersFragment, model: ContentPremiumOffersModel) {
    val context = LocalContext.current
    val composer = currentComposer
    val variants = remember(context) { ButtonVariants(context) }
    val primary = variants.primary().handle(composer) as ButtonStyle
    val link = variants.text().handle(composer) as ButtonStyle
    val foreground = ButtonVariants.themeColor(context, android.R.attr.colorForeground)
    val viewModel = fragment.viewModel

    Box(Modifier.fillMaxSize().background(content.backgroundColor)) {
        AsyncImage(content.backgroundImage, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(
            Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AsyncImage(content.image, null, Modifier.size(74.dp))
            Spacer(Modifier.height(12.dp))
            BasicText(content.title, style = TextStyle(color = foreground, fontSize = 28.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center))
            // A card's pill or promo end date takes a line above every title, so the cards keep their rows aligned.
            val withHeader = content.arePillOrPromoEndDateDisplayed
            Spacer(Modifier.height(24.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                items(content.items.filterIsInstance<OfferCardItemModel>()) { offer ->
                    OfferCard(offer, withHeader, foreground, primary)
                }
            }
            Spacer(Modifier.weight(1f))
            BasicButton(content.alreadyLoginButton, { viewModel.onAccountClick() }, Modifier, primary)
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(48.dp), verticalAlignment = Alignment.CenterVertically) {
                BasicButton(content.confidentialityButton, {
                    model.privacyButton.url?.let { viewModel.sendEffect(PremiumOffersViewModel.Effect.OpenUri(it)) }
                }, Modifier, link)
                BasicButton(content.termsButton, {
                    model.termsButton.url?.let { viewModel.sendEffect(PremiumOffersViewModel.Effect.OpenUrl(it)) }
                }, Modifier, link)
                // Offers that a coupon unlocks get no card: the coupon link (the reducer's wording for it) opens the
                // coupon submission.
                if (model.hasMiroTra) {
                    BasicButton(context.getString(R.string.premium_offers_reducer_title), { viewModel.onMiroTraSubmissionLinkClick() }, Modifier, link)
                }
            }
        }
    }
}

/**
 * One offer: its pill (or promo end date), title and image, free trial, price and periodicity, duration,
 * features, then its action button (a Simple action only; disabled when the offer is not actionable).
 */
@Composable
private fun OfferCard(offer: OfferCardItemModel, withHeader: Boolean, foreground: Color, buttonStyle: ButtonStyle) {
    val text = TextStyle(color = foreground, fontSize = 16.sp, textAlign = TextAlign.Center)
    Column(
        Modifier.width(280.dp).background(foreground.copy(alpha = 0.08f), RoundedCornerShape(12.dp)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (withHeader) BasicText(offer.pill ?: offer.promoEndDate ?: "", style = text.copy(fontWeight = FontWeight.Bold))
        offer.title?.let { BasicText(it, style = text.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold)) }
        offer.image?.let { ImageContent(it, Modifier.fillMaxWidth().height(120.dp)) }
        offer.freeTrial?.let { BasicText(it, style = text) }
        offer.pricePeriodicity?.let { BasicText(it, style = text.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold)) }
        offer.duration?.let { BasicText(it, style = text) }
        offer.features?.forEach { BasicText(it, style = text) }
        val action = offer.action as? ActionItem.Simple
        if (action != null) {
            BasicButton(
                action.text,
                offer.onActionClick ?: {},
                Modifier,
                buttonStyle,
                if (offer.actionEnabled) BasicButtonState.Enabled else BasicButtonState.Disabled,
            )
        }
    }
}
