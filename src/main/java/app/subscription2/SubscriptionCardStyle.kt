package app.subscription2

import E.n0_2
import a1.g_2
import app.basicbutton.ButtonStyle
import app.ui.text.TornadoTextStyle
import app.graphics2.D_2
import z.z_2

/**
 * invertDarkLight has a default but is followed by required parameters, so callers must pass it
 * positionally or name every later argument.
 */
data class SubscriptionCardStyle(val containerBackground:D_2,
                                 val containerBorderStroke:z_2?,
                                 val titleStyle:TornadoTextStyle,
                                 val priceStyle:TornadoTextStyle,
                                 val hintStyle:TornadoTextStyle,
                                 val subscriptionStateStyle:TornadoTextStyle,
                                 val messageStyle:TornadoTextStyle,
                                 val invertDarkLight:Boolean = true,
                                 val buttonStyle:ButtonStyle,
                                 val cardWidth:g_2,
                                 val cardRadius:g_2,
                                 val cardPaddings:n0_2,
                                 val titlePadding:n0_2,
                                 val imageHeight:g_2,
                                 val imageMaxWidth:g_2,
                                 val contentPadding:n0_2,
                                 val priceMarginTop:g_2,
                                 val stateMarginTop:g_2,
                                 val messageMarginTop:g_2,
                                 val actionPaddings:n0_2)
