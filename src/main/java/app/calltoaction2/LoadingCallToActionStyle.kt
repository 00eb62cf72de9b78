package app.calltoaction2

import androidx.compose.runtime.Composer
import app.callaction.CallToActionIconStyle
import app.callaction.ComposeKey
import app.handler.AbstractHandler
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.compose.molecule.calltoaction.withShape
import app.compose.calltoaction.CallToActionStyleFactory as StyleSource

/**
 * The handler returned by enterSpec. It starts from the fallback style and changes only its icon
 * style. Unlike the preview style, the button colours are kept. Kotlin form of the listed
 * LoadingCallToActionStyle.java.
 */
class LoadingCallToActionStyle(@JvmField val style: ComposeKey) : AbstractHandler() {

    override fun handle(composer: Composer): Any {
        composer.startReplaceGroup(1760734816)

        // step 1 resolve fallback style
        val resolved = StyleSource.selectFallbackStyle(style, composer).handle(composer) as CallToActionStyle

        // step 2 recolor the icon style and its border stroke when there is one
        val icon = resolved.iconStyle
        val resolvedIcon: CallToActionIconStyle? = if (icon == null) {
            // An empty group keeps the no-icon path structurally distinct from the icon path.
            composer.startReplaceGroup(1082669283)
            composer.endReplaceGroup()
            null
        } else {
            composer.startReplaceGroup(-1627643170)
            val colors = AccentColors.of(composer)
            // onAccent goes first and accent second, which is the reverse of the order used by the
            // preview style. useAccent picks accent when set and neutral otherwise; the same test
            // picks the border colour below, so the alternate and border colours always match.
            val alternateColor = if (colors.useAccent) colors.accent else colors.neutral
            val existingColors = StyleSource.buttonColors(colors.onAccent, colors.accent, alternateColor, colors.onAccent)
            // If the icon has no border stroke, none is added; one that is there takes the chosen
            // colour as its focused colour.
            val resolvedStroke = icon.borderStroke?.copy(focusedColor = alternateColor)
            // Applies the recoloured icon colours and stroke together, so both always come from
            // the same useAccent decision.
            val recoloured = icon.copy(basicButtonColors = existingColors, borderStroke = resolvedStroke)
            composer.endReplaceGroup()
            recoloured
        }

        // step 3 attach shape and assemble the result
        val styleOut = withShape(resolved.copy(iconStyle = resolvedIcon), CallToActionStyleFactory.shape)
        // Closes the group opened at the start of handle.
        composer.endReplaceGroup()
        return styleOut
    }
}
