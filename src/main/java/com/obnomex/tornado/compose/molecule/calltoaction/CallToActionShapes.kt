/*
 * Copies the style with the given shape applied to it and to any icon style.
 */
package com.obnomex.tornado.compose.molecule.calltoaction

import androidx.compose.ui.graphics.Shape

public fun withShape(style: CallToActionStyle, shape: Shape): CallToActionStyle {
    val iconStyle = style.iconStyle
    return style.copy(
        shape = shape,
        iconStyle = iconStyle?.copy(shape = shape)
    )
}
