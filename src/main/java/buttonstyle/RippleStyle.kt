/*
 * Describes a ripple and builds one RippleNode per interaction source. The color comes either from
 * an explicit ColorProducer or from a fixed Color, and the two secondary constructors pick which
 * one is set. Equality compares all five fields.
 */
package buttonstyle

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp
import ui.lambdas.ColorProducerLambda

/**
 * Defines the appearance of ripple indications.
 */
class RippleStyle(
    val enabled: Boolean,
    val radius: Dp,
    val colorProducer: ColorProducer?,
    val color: androidx.compose.ui.graphics.Color,
    val bounded: Boolean
) : IndicationNodeFactory {
    /**
     * Keeps the given producer and leaves color as Unspecified, so create uses the producer
     * directly.
     */
    constructor(enabled: Boolean, radius: Dp, colorProducer: ColorProducer, bounded: Boolean = false):
        this( enabled, radius, colorProducer, androidx.compose.ui.graphics.Color.Unspecified, bounded)

    /**
     * Leaves colorProducer null, so create falls back to a producer built from this style.
     */
    constructor(enabled: Boolean, radius: Dp, color: androidx.compose.ui.graphics.Color, bounded: Boolean = false):
        this(enabled, radius, null, color, bounded)

    /**
     * Each call returns a new node that holds the style's current enabled, radius and bounded
     * values.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // Without an explicit producer, the color comes from this style.
        val producer = colorProducer ?: ColorProducerLambda(this, 20)
        return RippleNode(interactionSource, enabled, radius, producer, bounded)
    }

    // bounded takes part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleStyle) return false
        if (enabled != other.enabled) return false
        if (radius != other.radius) return false
        // Compares producers with their own equals, and null matches only null.
        if (colorProducer != other.colorProducer) return false
        if (color != other.color) return false
        return bounded == other.bounded
    }

    /**
     * Leaves bounded out; styles that compare equal still hash alike.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + (colorProducer?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        return result
    }
}
