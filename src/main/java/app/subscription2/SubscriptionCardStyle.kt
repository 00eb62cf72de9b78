/*
 * Groups the visual settings of a subscription card into one immutable value: the container
 * background and an optional border, five text styles, a button style, and the widths, radii,
 * heights, margins and paddings of its parts. As a data class it gets structural equality and
 * copy, so a variant can be made by changing single fields.
 */
package app.subscription2

import app.basicbutton.ButtonStyle
import app.ui.text.TornadoTextStyle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * invertDarkLight defaults to true, but the parameters after it have no defaults, so a caller that
 * leaves it out must pass all of those by name.
 */
data class SubscriptionCardStyle(val containerBackground:Color,
                                 val containerBorderStroke:BorderStroke?,
                                 val titleStyle:TornadoTextStyle,
                                 val priceStyle:TornadoTextStyle,
                                 val hintStyle:TornadoTextStyle,
                                 val subscriptionStateStyle:TornadoTextStyle,
                                 val messageStyle:TornadoTextStyle,
                                 val invertDarkLight:Boolean = true,
                                 val buttonStyle:ButtonStyle,
                                 val cardWidth:Dp,
                                 val cardRadius:Dp,
                                 val cardPaddings:PaddingValues,
                                 val titlePadding:PaddingValues,
                                 val imageHeight:Dp,
                                 val imageMaxWidth:Dp,
                                 val contentPadding:PaddingValues,
                                 val priceMarginTop:Dp,
                                 val stateMarginTop:Dp,
                                 val messageMarginTop:Dp,
                                 val actionPaddings:PaddingValues,
                                 val textsPadding:PaddingValues)
