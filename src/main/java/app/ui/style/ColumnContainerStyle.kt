/*
 * Column settings used as a ContainerStyle: padding, horizontal alignment and vertical
 * arrangement, defaulting to zero padding with children placed from the top-start corner.
 */
package app.ui.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment

data class ColumnContainerStyle(
    val paddingValues: PaddingValues = PaddingValues(Dp(0f)),
    val horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top,
) : ContainerStyle
