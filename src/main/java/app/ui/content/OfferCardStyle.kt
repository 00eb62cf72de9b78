/*
 * Groups the colours, text styles, paddings, inner gaps and sizes that set how an offer card
 * looks, together with a flag for big screens.
 */
package app.ui.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import text.CardTextStyle

/**
 * priceStyleAlternative defaults to priceStyle, because a Kotlin default may read an earlier
 * parameter, so the two differ only when a caller passes both; containerBorderStroke is the only
 * property that may be null.
 */
data class OfferCardStyle(
    val containerBackground: Color,
    val containerBorderStroke: BorderStroke?,
    val promoEndDateStyle: CardTextStyle,
    val titleStyle: CardTextStyle,
    val freeTrialStyle: CardTextStyle,
    val priceStyle: CardTextStyle,
    val priceStyleAlternative: CardTextStyle = priceStyle,
    val periodicityStyle: CardTextStyle,
    val promoPricePeriodicityStyle: CardTextStyle,
    val durationStyle: CardTextStyle,
    val moreInfoStyle: CardTextStyle,
    val externalPadding: Dp,
    val containerAWidth: Dp,
    val containerAPaddings: PaddingValues,
    val containerARadius: Dp,
    val containerAInnerGap: Dp,
    val containerBInnerGap: Dp,
    val containerCInnerGap: Dp,
    val containerDInnerGap: Dp,
    val pillPadding: PaddingValues,
    val titlePadding: PaddingValues,
    val imageHeight: Dp,
    val actionPaddings: PaddingValues,
    val isBigScreen: Boolean
)
