package app.compose.calltoaction

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.handler.AbstractHandler

/**
 * Flat variant of the secondary style, the fallback selectFallbackStyle gives CompactComposeKey.
 * Kotlin form of the listed CallToActionFlatStyle.java (its CallToActionStyle copy takes a default mask).
 */
class CallToActionFlatStyle : AbstractHandler() {
    override fun handle(composer: Composer): Any {
        composer.startReplaceGroup(1650741780)
        val style = CallToActionStyleFactory.buildSecondaryStyle(composer)
        // Height 32 is the same as the secondary style's own height.
        val result = style.copy(height = 32.dp, padding = PaddingValues(0.dp))
        composer.endReplaceGroup()
        return result
    }
}
