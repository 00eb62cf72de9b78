package app.topnav

import androidx.compose.ui.unit.Dp
import app.basicbutton.ButtonStyle
import app.layout10.NavigationArrowStyle
import tabs.TabStyle

/**
 * TopNav style for EPG presentation
 */
data class TopNavEpgStyle(
    val buttonStyle: ButtonStyle,
    val floatingButtonStyle: ButtonStyle,
    val navigationArrowStyle: NavigationArrowStyle,
    val tabStyle: TabStyle,
    val endPadding: Dp,
    val tabGap: Dp,
    val gap: Dp,
    val buttonElevation: Dp,
    val topPadding: Dp,
)
