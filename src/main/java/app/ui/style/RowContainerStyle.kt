/*
 * Row settings used as a ContainerStyle: padding, horizontal arrangement and vertical alignment,
 * defaulting to zero padding with children at the start edge, aligned to the top.
 */
package app.ui.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment

data class RowContainerStyle(
    val paddingValues: PaddingValues = PaddingValues(Dp(0f)),
    val horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    val verticalAlignment: Alignment.Vertical = Alignment.Top,
) : ContainerStyle
