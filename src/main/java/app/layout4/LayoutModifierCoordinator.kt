/*
 * Wraps a layout modifier as one coordinator in a layout node's chain, measuring, placing and
 * drawing by handing work to the modifier with the wrapped coordinator as its measurable. When the
 * node has a lookahead root, an inner MeasureCoordinator runs the same modifier against the
 * wrapped coordinator's lookahead delegate. That inner coordinator also caches alignment lines,
 * which the outer coordinator reads back. Measure, intrinsics and commitDraw branch on whether
 * layerHolder is set.
 */
package app.layout4

import com.torvetia.app.sdk.V_2
import androidx.compose.ui.graphics.Canvas
import graphics.Color
import androidx.compose.ui.graphics.Paint
import graphics.PaintStyle
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.AlignmentLine
import measure.ApproachScope
import androidx.compose.ui.layout.Placeable
import modifier.ModifierNode
import sizing.Sizes
import unit.Constraints

/**
 * Requires wrapped to be set before measuring, drawing or querying intrinsics, since each of these
 * dereferences it with !!.
 */
class LayoutModifierCoordinator(
    layoutNode: LayoutNode,
    modifier: LayoutModifier
) : Coordinator(layoutNode) {
    /**
     * Assigning a value different from the current modifier also resets layerHolder to null;
     * assigning an equal value keeps it.
     */
    var modifier: LayoutModifier = modifier
        set(value) {
            if (value != field) {
                if (((value as ModifierNode).node.kindSet and 0x200) != 0) {
                    throw ClassCastException()
                }
                layerHolder = null
            }
            field = value
        }

    /**
     * Created at construction only under a lookahead root; otherwise it is created later on demand
     * by ensureLookaheadDelegateCreated.
     */
    var innerCoordinator: MeasureCoordinator? =
        if (layoutNode.lookaheadRoot != null) MeasureCoordinator() else null

    var layerHolder: ApproachScope? = run {
        var holder: ApproachScope? = null
        if (((modifier as ModifierNode).node.kindSet and 0x200) != 0) {
            if (modifier != null) {
                throw ClassCastException()
            }
            holder = ApproachScope(this, null)
        }
        holder
    }

    /**
     * The tail is the node behind the modifier, read anew on each call, so it follows any later
     * assignment to modifier.
     */
    override fun tail(): ModifierNode = (modifier as ModifierNode).node

    /**
     * Constraints are recorded before measuring, and the modifier's result is stored before
     * onMeasured runs. The coordinator itself is then returned as the Placeable.
     */
    override fun measure(constraints: Long): Placeable {
        updateConstraints(constraints)
        val holder = layerHolder
        if (holder == null) {
            setMeasureResult(modifier.measure(this, wrapped!!, constraints))
            onMeasured()
            return this
        }
        val result = holder.coordinator.innerCoordinator!!.measureResult()
        Sizes.intSize(result.width, result.height)
        throw NullPointerException()
    }

    override fun lookaheadDelegate(): LookaheadDelegate? = innerCoordinator

    override fun ensureLookaheadDelegateCreated() {
        if (innerCoordinator == null) {
            innerCoordinator = MeasureCoordinator()
        }
    }

    /**
     * Each intrinsic query without a layerHolder is answered by the modifier with the wrapped
     * coordinator as its measurable; the three methods below follow the same pattern.
     */
    override fun maxIntrinsicHeight(width: Int): Int {
        if (layerHolder != null) {
            wrapped!!
            throw NullPointerException()
        }
        return modifier.maxIntrinsicHeight(this, wrapped!!, width)
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        if (layerHolder != null) {
            wrapped!!
            throw NullPointerException()
        }
        return modifier.maxIntrinsicWidth(this, wrapped!!, height)
    }

    override fun minIntrinsicWidth(height: Int): Int {
        if (layerHolder != null) {
            wrapped!!
            throw NullPointerException()
        }
        return modifier.minIntrinsicWidth(this, wrapped!!, height)
    }

    override fun minIntrinsicHeight(width: Int): Int {
        if (layerHolder != null) {
            wrapped!!
            throw NullPointerException()
        }
        return modifier.minIntrinsicHeight(this, wrapped!!, width)
    }

    /**
     * The wrapped content is drawn first, so the debug border lands on top of it; the border
     * appears only when the owner shows layout bounds.
     */
    override fun performDraw(canvas: Canvas, layer: GraphicsLayer?) {
        wrapped!!.draw(canvas, layer)
        if (Owners.requireOwner(layoutNode).showLayoutBounds) {
            drawBorder(canvas, boundsPaint)
        }
    }

    /**
     * Both placement paths place this coordinator and then commit. The first passes a layer block
     * and the second a ready layer, and each passes null for the other.
     */
    override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<*, Unit>?) {
        placeSelf(position, zIndex, layerBlock, null)
        commitDraw()
    }

    override fun placeWithLayer(position: Long, zIndex: Float, layer: GraphicsLayer) {
        placeSelf(position, zIndex, null, layer)
        commitDraw()
    }

    fun commitDraw() {
        // A released coordinator does nothing. Otherwise onPlaced runs before the measure result
        // places its children.
        if (released) return
        onPlaced()
        if (layerHolder != null) {
            innerCoordinator!!
            throw NullPointerException()
        }
        measureResult().placeChildren()
        wrapped!!
    }

    override fun calculateAlignmentLine(line: AlignmentLine): Int {
        val delegate = innerCoordinator
        return if (delegate != null) {
            // With a lookahead delegate the value comes only from its cache, and a line not yet
            // cached gives Int.MIN_VALUE.
            val value = (delegate.cachedAlignmentLines[line] as Int?) ?: Int.MIN_VALUE
            value
        } else {
            V_2.g(this, line)
        }
    }

    companion object {
        /**
         * One paint is shared by every instance: a 1-pixel stroke in the highlight color, used by
         * performDraw.
         */
        val boundsPaint = Paint().apply {
            setColor(Color.highlight)
            setStrokeWidth(1f)
            setStyle(PaintStyle.stroke)
        }
    }

    /**
     * Each query below passes the wrapped coordinator's lookahead delegate as the measurable, so
     * that coordinator must have one, or the !! throws.
     */
    inner class MeasureCoordinator : LookaheadDelegate(this@LayoutModifierCoordinator) {
        override fun maxIntrinsicHeight(width: Int) =
            this@LayoutModifierCoordinator.modifier.maxIntrinsicHeight(
                this, this@LayoutModifierCoordinator.wrapped!!.lookaheadDelegate()!!, width
            )

        override fun maxIntrinsicWidth(height: Int) =
            this@LayoutModifierCoordinator.modifier.maxIntrinsicWidth(
                this, this@LayoutModifierCoordinator.wrapped!!.lookaheadDelegate()!!, height
            )

        override fun minIntrinsicWidth(height: Int) =
            this@LayoutModifierCoordinator.modifier.minIntrinsicWidth(
                this, this@LayoutModifierCoordinator.wrapped!!.lookaheadDelegate()!!, height
            )

        override fun minIntrinsicHeight(width: Int) =
            this@LayoutModifierCoordinator.modifier.minIntrinsicHeight(
                this, this@LayoutModifierCoordinator.wrapped!!.lookaheadDelegate()!!, width
            )

        /**
         * Each computed line is stored in cachedAlignmentLines, which is where the outer
         * coordinator reads it back.
         */
        override fun calculateAlignmentLine(line: AlignmentLine): Int =
            V_2.g(this, line).also { cachedAlignmentLines[line] = it }

        /**
         * Records the constraints and then applies the modifier's lookahead measurement to this
         * delegate, returning the delegate itself.
         */
        override fun measure(constraints: Long): Placeable {
            updateConstraints(constraints)
            Constraints(constraints)
            val outer = this@LayoutModifierCoordinator
            LookaheadDelegate.applyMeasureResult(
                this,
                outer.modifier.measure(this, outer.wrapped!!.lookaheadDelegate()!!, constraints)
            )
            return this
        }
    }
}
