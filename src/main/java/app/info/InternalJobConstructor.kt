package app.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.basicbutton.DrawableIcon
import app.callaction.CallToActionState
import app.common.ThemeUtils
import app.compose.calltoaction.CallToActionStyleFactory
import app.ui.icons.DrawableIds
import com.obnomex.tornado.compose.molecule.calltoaction.CallToAction
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle

/**
 * The info button of a call-to-action row: the theme's info icon as a call-to-action that runs
 * [onClick]; without a [style] the theme's secondary call-to-action style.
 */
@Composable
fun InternalJobConstructor(onClick: () -> Unit, modifier: Modifier?, style: CallToActionStyle?) {
    val context = LocalContext.current
    CallToAction(
        CallToActionState(onClick = onClick, icon = ThemeUtils.drawableOrNull(context, DrawableIds.ic_info)?.let { DrawableIcon(it) }),
        modifier ?: Modifier,
        style ?: CallToActionStyleFactory.buildSecondaryStyle(currentComposer),
    )
}
