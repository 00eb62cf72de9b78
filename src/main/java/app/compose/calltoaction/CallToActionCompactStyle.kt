package app.compose.calltoaction

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.handler.AbstractHandler

/**
 * Compact variant of the primary style, picked by selectStyle for CompactComposeKey. Kotlin form of
 * the listed CallToActionCompactStyle.java (its CallToActionStyle copy takes a default mask).
 */
class CallToActionCompactStyle : AbstractHandler() {
    override fun handle(composer: Composer): Any {
        composer.startReplaceGroup(1992565065)
        val style = CallToActionStyleFactory.buildPrimaryStyle(composer)
        // Height 32 is the same as the primary style's own height.
        val result = style.copy(height = 32.dp, padding = PaddingValues(6.dp))
        composer.endReplaceGroup()
        return result
    }
}
