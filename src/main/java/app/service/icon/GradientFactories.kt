package app.service.icon

import android.view.View
import app.common.resolveBackgroundColor

/**
 * Gradient stops for the scrims drawn over a card's image: the theme's background colour fading
 * to transparent, so the image blends into the page behind the card.
 */
fun View.gradientFactory(): GradientBuilder = GradientBuilder(context.theme.resolveBackgroundColor())
