package app.atom

import androidx.compose.foundation.progressSemantics
import android.graphics.PathMeasure
import app.heartbeat4.SwitchLambda
import progressstyle.ProgressStyle
import theme.AppColors
import theme.ThemeLocals
import y.M0_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.ui.Alignment

object ProgressIndicators {

    val indicatorSize = 40f

    private val sweepEasing = CubicBezierEasing(0.2f, 0.0f, 0.8f, 1.0f)

    private val fastSpinEasing = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f)

    private val tailEasing = CubicBezierEasing(0.0f, 0.0f, 0.65f, 1.0f)

    private val constantSweepEasing = CubicBezierEasing(0.1f, 0.0f, 0.45f, 1.0f)

    val headEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

    fun drawDeterminateSegment(progress: Float, modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1018140051)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(progress)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(color)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(strokeWidth)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(trackColor)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            // This sixth slot has no matching argument. It is set here so the skip test can pass,
            // and it is cleared again before flags is used.
            dirty = dirty or 0x10000
        }
        // Every argument slot is tested against 2 shifted into place, which sums to 0x12492 =
        // 74898, with bit 0 clear. The body is skipped through T() only when all slots read that
        // way and D() returns true.
        if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
            }
            val flags = dirty and 0x70000.inv()
            composerImpl.endDefaults()
            val fraction = progress.coerceIn(0.0f, 1.0f)
            val density = composerImpl.consume(LocalDensity) as Density
            val stroke = p0.j_2(density.W(strokeWidth), 0.0f, 0, 0, null, 26, null)
            val progressModifier = modifier.progressSemantics(fraction).size(Dp(indicatorSize))
            val invalid = ((flags and 0xe000) == 16384) or composerImpl.changed(fraction) or composerImpl.changedInstance(stroke) or
                (((flags and 0x380) xor 0x180) > 256 && composerImpl.changed(color) || (flags and 0x180) == 256)
            var drawProgress = composerImpl.rememberedValue()
            // The draw object is rebuilt only when a captured input reports a change or the slot
            // still holds Composer.Empty. Otherwise the stored object is reused.
            if (invalid || drawProgress === Composer.Empty) {
                val draw = DeterminateCircularDraw(fraction, trackColor, stroke, color)
                composerImpl.updateRememberedValue(draw)
                drawProgress = draw
            }
            Xu.j_2.c(progressModifier, drawProgress as Function1<Any?, Any?>, composerImpl, 0)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart object captures the arguments as passed, along with the original
            // changed, so a rerun repeats this call.
            scope.updateScope(ComposeBoxLambda(progress, modifier, color, strokeWidth, trackColor, changed))
        }
    }

    fun indeterminateIndicator(strokeWidth: Float, strokeCap: Int, changed: Int, defaults: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier?) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-784054685)
        var strokeWidthValue = strokeWidth
        var strokeCapValue = strokeCap
        var colorValue = color
        var trackColorValue = trackColor
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 6) == 0) {
            currentModifier = modifier
            dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changed(colorValue)) 32 else 16)
        }
        val strokeWidthDefault = defaults and 4
        if (strokeWidthDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(strokeWidthValue)) 256 else 128)
        }
        val trackColorDefault = defaults and 8
        if (trackColorDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(trackColorValue)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or 0x2000
        }
        if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            val flags: Int
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                flags = (if ((defaults and 2) != 0) dirty and 0x70.inv() else dirty) and 0xe000.inv()
            } else {
                currentModifier = if (modifierDefault != 0) Modifier else currentModifier
                if ((defaults and 2) != 0) {
                    // Bit 2 of defaults takes color from the theme. Its slot is cleared so the
                    // draw object compares color again rather than relying on a slot computed for
                    // the argument.
                    colorValue = (composerImpl.consume(ThemeLocals.LocalAppColors) as AppColors).indicatorColor
                    dirty = dirty and 0x70.inv()
                }
                if (strokeWidthDefault != 0) {
                    strokeWidthValue = ProgressDefaults.strokeWidth
                }
                if (trackColorDefault != 0) {
                    trackColorValue = Color.j
                }
                // strokeCapValue is replaced here whatever defaults holds. The strokeCap argument
                // survives only on the restart branch above.
                strokeCapValue = n0.y0_2.c
                flags = dirty and 0xe000.inv()
            }
            composerImpl.endDefaults()
            val density = composerImpl.consume(LocalDensity) as Density
            val stroke = p0.j_2(density.W(strokeWidthValue), 0.0f, strokeCapValue, 0, null, 26, null)
            val rotation = animateRotationState(composerImpl)
            val currentRotation = rotation.currentRotation
            val baseRotation = rotation.baseRotation
            val endAngle = rotation.endAngle
            val startAngle = rotation.startAngle
            val progressModifier = currentModifier.progressSemantics().size(Dp(indicatorSize))
            val invalid = ((flags and 0x1c00) == 2048) or composerImpl.changedInstance(stroke) or composerImpl.changed(currentRotation) or
                composerImpl.changed(endAngle) or composerImpl.changed(startAngle) or composerImpl.changed(baseRotation) or
                ((flags and 0x380) == 256) or
                (((flags and 0x70) xor 0x30) > 32 && composerImpl.changed(colorValue) || (flags and 0x30) == 32)
            var drawProgress = composerImpl.rememberedValue()
            if (invalid || drawProgress === Composer.Empty) {
                val draw = IndeterminateCircularDraw(trackColorValue, stroke, currentRotation, endAngle, startAngle, baseRotation, strokeWidthValue, colorValue)
                composerImpl.updateRememberedValue(draw)
                drawProgress = draw
            }
            Xu.j_2.c(progressModifier, drawProgress as Function1<Any?, Any?>, composerImpl, 0)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Resolved values are captured with the original defaults, so a rerun resolves the
            // defaulted arguments again.
            scope.updateScope(ComposeRowLambda(currentModifier, colorValue, strokeWidthValue, trackColorValue, strokeCapValue, changed, defaults))
        }
    }

    fun circularProgressIndicator(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1461814867)
        var currentModifier = modifier
        val modifierDefault = defaults and 1
        val dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composerImpl.changed(currentModifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            // A null modifier is accepted only when bit 1 of defaults is set; otherwise this !!
            // throws NullPointerException.
            val boxModifier = currentModifier!!.h(Modifier.fillMaxSize())
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composerImpl, boxModifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composerImpl.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // Emit the box layout node that hosts the indicator
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                app.helpers.M_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
            // defaults 31 sets every default bit. The theme colour, ProgressDefaults.strokeWidth,
            // the default track colour and the default modifier replace the zero and null
            // arguments.
            indeterminateIndicator(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
            composerImpl.endNode()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ComposeTextLambda(currentModifier, changed, defaults))
        }
    }

    fun progressIndicatorWithStyle(progress: Int, style: ProgressStyle, modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1711316298)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(progress)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(style)) 32 else 16)
        }
        val modifierDirty = if ((changed and 0x180) == 0) dirty or (if (composerImpl.changed(modifier)) 256 else 128) else dirty
        if ((modifierDirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val indicatorModifier = modifier.height(Dp(style.height)).fillMaxWidth(1.0f)
            val trackColor = style.trackColor
            val color = style.color
            // progress is a percentage. Dividing by 100.0f keeps it a float, so 50 gives 0.5.
            // Values above 100 or below 0 are clamped inside determinateIndicator. With defaults
            // 0, the style's colours and cap are used as given.
            determinateIndicator(progress / 100.0f, style.strokeCap, 0, 0, color, trackColor, composerImpl, indicatorModifier)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(settings.DispatchLambda(progress, style, modifier, changed))
        }
    }

    fun determinateIndicator(progress: Float, strokeCap: Int, changed: Int, defaults: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-910607517)
        var strokeCapValue = strokeCap
        var colorValue = color
        var trackColorValue = trackColor
        // Here progress, modifier and color are compared on every call, whatever bits changed
        // carries for them.
        var dirty = (if (composerImpl.changed(progress)) 4 else 2) or changed or (if (composerImpl.changed(modifier)) 32 else 16) or
            (if ((defaults and 4) == 0 && composerImpl.changed(colorValue)) 256 else 128)
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.changed(trackColorValue)) 2048 else 1024)
        }
        val strokeCapDirty = if ((defaults and 0x10) == 0 && composerImpl.changed(strokeCapValue)) 16384 else 8192
        var flags = dirty or strokeCapDirty
        if ((flags and 0x2493) == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                // On this branch the default values are not looked up again; only their slots are
                // cleared.
                composerImpl.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    flags = flags and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    flags = flags and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    flags = flags and 0xe000.inv()
                }
            } else {
                if ((defaults and 4) != 0) {
                    colorValue = (composerImpl.consume(ThemeLocals.LocalAppColors) as AppColors).indicatorColor
                    flags = flags and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    // The default track colour is derived from trackBaseColor with 0.3f.
                    trackColorValue = Color.b((composerImpl.consume(ThemeLocals.LocalAppColors) as AppColors).trackBaseColor, 0.3f)
                    flags = flags and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    flags = flags and 0xe000.inv()
                    // The default strokeCap is 0, which drawLinearIndicator draws as a plain,
                    // unclamped line.
                    strokeCapValue = 0
                }
            }
            composerImpl.endDefaults()
            val fraction = progress.coerceIn(0.0f, 1.0f)
            val progressModifier = modifier.progressSemantics(fraction)
            val invalid = (((flags and 0x1c00) xor 0xc00) > 2048 && composerImpl.changed(trackColorValue) || (flags and 0xc00) == 2048) or
                (((0xe000 and flags) xor 0x6000) > 16384 && composerImpl.changed(strokeCapValue) || (flags and 0x6000) == 16384) or
                composerImpl.changed(fraction) or
                (((flags and 0x380) xor 0x180) > 256 && composerImpl.changed(colorValue) || (flags and 0x180) == 256)
            var drawProgress = composerImpl.rememberedValue()
            if (invalid || drawProgress === Composer.Empty) {
                drawProgress = DeterminateLinearDraw(trackColorValue, strokeCapValue, fraction, colorValue)
                composerImpl.updateRememberedValue(drawProgress)
            }
            Xu.j_2.c(progressModifier, drawProgress as Function1<Any?, Any?>, composerImpl, 0)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ComposeRowLambda(progress, modifier, colorValue, trackColorValue, strokeCapValue, changed, defaults))
        }
    }

    fun indicatorWithShape(progress: Float, modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, containerColor: Long, shape: Shape, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(482224037)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(progress)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(color)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(strokeWidth)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(trackColor)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(containerColor)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or 0x80000
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(shape)) 8388608 else 4194304)
        }
        if ((0x492493 and dirty) == 4793490 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
            }
            // This clears the argument-less slot filled above, so it reaches indicatorContainer
            // empty.
            val flags = dirty and 0x380000.inv()
            composerImpl.endDefaults()
            val fraction = progress.coerceIn(0.0f, 1.0f)
            val progressModifier = modifier.progressSemantics(fraction)
            val invalid = (((flags and 0x380) xor 0x180) > 256 && composerImpl.changed(color) || (flags and 0x180) == 256) or
                composerImpl.changed(fraction)
            var content = composerImpl.rememberedValue()
            if (invalid || content === Composer.Empty) {
                content = ShapedProgressContent(color, fraction)
                composerImpl.updateRememberedValue(content)
            }
            // shr 9 moves this call's slots onto indicatorContainer's. strokeWidth 0x1c00 becomes
            // 0xe, trackColor 0xe000 becomes 0x70 and containerColor 0x70000 becomes 0x380. The
            // cleared 0x380000 slot becomes 0x1c00 and shape 0x1c00000 becomes 0xe000. The 0xfffe
            // mask drops bit 0 and everything above 0xffff, so modifier and content arrive with
            // empty slots and are compared in the callee.
            indicatorContainer(strokeWidth, trackColor, containerColor, shape, progressModifier, content as Function2<Any?, Any?, Any?>, composerImpl, (flags shr 9) and 0xfffe)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ComposeSliderLambda(progress, modifier, color, strokeWidth, trackColor, containerColor, shape, changed))
        }
    }

    fun indeterminateIndicatorWithShape(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, containerColor: Long, shape: Shape, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-298101003)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(color)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(strokeWidth)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(trackColor)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(containerColor)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or 0x10000
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(shape)) 1048576 else 524288)
        }
        if ((0x92493 and dirty) == 599186 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
            }
            val flags = dirty and 0x70000.inv()
            composerImpl.endDefaults()
            val rotation = animateRotationState(composerImpl)
            val currentRotation = rotation.currentRotation
            val baseRotation = rotation.baseRotation
            val endAngle = rotation.endAngle
            val startAngle = rotation.startAngle
            // The absolute difference makes the segment length independent of which angle is
            // larger. A 90-degree gap gives sweepFraction 0.25.
            val sweepAngle = Math.abs(endAngle - startAngle)
            // Start of the segment along the shape outline, as a fraction of one turn
            val startFraction = (((currentRotation * 216.0f % 360.0f + baseRotation) % 360.0f + startAngle) / 360.0f + 0.375f) % 1
            val sweepFraction = sweepAngle / 360.0f
            val progressModifier = modifier.progressSemantics().size(Dp(indicatorSize))
            val invalid = (((flags and 0x70) xor 0x30) > 32 && composerImpl.changed(color) || (flags and 0x30) == 32) or
                composerImpl.changed(sweepFraction) or composerImpl.changed(startFraction)
            var content = composerImpl.rememberedValue()
            if (invalid || content === Composer.Empty) {
                content = ShapedIndeterminateContent(sweepFraction, startFraction, color)
                composerImpl.updateRememberedValue(content)
            }
            // This is the same remapping with shr 6. strokeWidth 0x380 goes to 0xe, trackColor
            // 0x1c00 to 0x70 and containerColor 0xe000 to 0x380. The cleared 0x70000 slot goes to
            // 0x1c00 and shape 0x380000 to 0xe000. The modifier and content slots are masked off.
            indicatorContainer(strokeWidth, trackColor, containerColor, shape, progressModifier, content as Function2<Any?, Any?, Any?>, composerImpl, (flags shr 6) and 0xfffe)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ComposeToggleLambda(modifier, color, strokeWidth, trackColor, containerColor, shape, changed))
        }
    }

    fun indicatorContainer(strokeWidth: Float, trackColor: Long, containerColor: Long, shape: Shape, modifier: Modifier, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(88469259)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(strokeWidth)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(trackColor)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(containerColor)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(0)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(shape)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 1048576 else 524288)
        }
        if ((0x92493 and dirty) == 599186 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val density = composerImpl.consume(LocalDensity) as Density
            val containerModifier = modifier.size(Dp(indicatorSize))
            // density is always compared. The other captured inputs count only when their slot
            // holds the changed value. The modifier slot is not consulted, because modifier is not
            // captured by the draw object.
            val invalid = composerImpl.changed(density) or ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048) or
                ((0xe000 and dirty) == 16384) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or
                ((dirty and 0x380000) == 1048576)
            var drawContainer = composerImpl.rememberedValue()
            if (invalid || drawContainer === Composer.Empty) {
                val draw = ShapedContainerDraw(density, strokeWidth, shape, trackColor, containerColor, content)
                composerImpl.updateRememberedValue(draw)
                drawContainer = draw
            }
            Xu.j_2.c(containerModifier, drawContainer as Function1<Any?, Any?>, composerImpl, 0)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ComposeIconLambda(strokeWidth, trackColor, containerColor, shape, modifier, content, changed))
        }
    }

    fun animateRotationState(composer: Composer): RotationTransition {
        val composerImpl = composer as Composer
        var transition = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (transition === empty) {
            transition = y.O_2("rotationTransition")
            composerImpl.updateRememberedValue(transition)
        }
        val infiniteTransition = transition as y.O_2
        infiniteTransition.a(0, composerImpl)
        val intConverter = M0_2.b
        val linearEasing = LinearEasing
        val currentRotation = y.W_2.b(infiniteTransition, 0, 5, intConverter,
            infiniteRepeatable(tween(durationMillis = 6660, easing = linearEasing)), "currentRotation", composer, 229816)
        val baseRotation = y.W_2.a(infiniteTransition, 286.0f,
            infiniteRepeatable(tween(durationMillis = 1332, easing = linearEasing)), "baseRotation", composer)
        // The transition and both keyframe lambdas are kept in stored slots fetched in call order.
        // Reordering these O()/j0 pairs would hand each one another's object.
        var startKeyframes = composerImpl.rememberedValue()
        if (startKeyframes === empty) {
            startKeyframes = SwitchLambda(18)
            composerImpl.updateRememberedValue(startKeyframes)
        }
        val configureStart = startKeyframes as Function1<Any?, Any?>
        val startConfig = KeyframesSpec.KeyframesSpecConfig()
        // A fresh config is built and filled from the stored lambda on every call; only the lambda
        // persists between passes.
        configureStart.invoke(startConfig)
        val startAngle = y.W_2.a(infiniteTransition, 290.0f, infiniteRepeatable(KeyframesSpec(startConfig)), "startAngle", composerImpl)
        var endKeyframes = composerImpl.rememberedValue()
        if (endKeyframes === empty) {
            endKeyframes = SwitchLambda(19)
            composerImpl.updateRememberedValue(endKeyframes)
        }
        val configureEnd = endKeyframes as Function1<Any?, Any?>
        val endConfig = KeyframesSpec.KeyframesSpecConfig()
        configureEnd.invoke(endConfig)
        val endAngle = y.W_2.a(infiniteTransition, 290.0f, infiniteRepeatable(KeyframesSpec(endConfig)), "endAngle", composerImpl)
        // currentRotation is read as an Int and the others as Float. startFraction multiplies this
        // whole number by 216.
        val rotationValue = (currentRotation.d.value as Number).toInt()
        val baseRotationValue = (baseRotation.d.value as Number).toFloat()
        val endAngleValue = (endAngle.d.value as Number).toFloat()
        val startAngleValue = (startAngle.d.value as Number).toFloat()
        return RotationTransition(rotationValue, baseRotationValue, endAngleValue, startAngleValue)
    }

    fun p0.f_2.drawCircularTrack(startAngle: Float, sweep: Float, color: Long, stroke: p0.j_2) {
        val strokeWidth = stroke.a
        val inset = strokeWidth / 2
        // The stroke is centred on the arc, so insetting by half its width keeps it inside. A
        // stroke of 4 in a size of 40 puts the arc at (2, 2) with a diameter of 36.
        val diameter = m0.i.d(e()) - 2 * inset
        val topLeft = Xu.m_2.e(inset, inset)
        val arcSize = Y1.v_2.n(diameter, diameter)
        r(color, startAngle, sweep, topLeft, arcSize, stroke, p0.e_2.b)
    }

    fun p0.f_2.drawLinearIndicator(endFraction: Float, color: Long, strokeWidth: Float, strokeCap: Int) {
        val width = m0.i.d(e())
        val height = m0.i.b(e())
        val yOffset = height / 2
        val isLtr = layoutDirection == LayoutDirection.Ltr
        // In right-to-left layout the bar grows from the right edge. Width 200 with endFraction
        // 0.3 gives 140 to 200, against 0 to 60 left-to-right.
        val startX = (if (isLtr) 0.0f else 1.0f - endFraction) * width
        val endX = (if (isLtr) endFraction else 1.0f) * width
        // A strokeCap of 0, or a box taller than wide, draws straight from startX to endX without
        // clamping.
        if (strokeCap == 0 || height > width) {
            p0.d_2.e(this, color, Xu.m_2.e(startX, yOffset), Xu.m_2.e(endX, yOffset), strokeWidth, 0, 496)
            return
        }
        // Keep the rounded caps inside the bounds
        val capInset = strokeWidth / 2
        // With width 200 and strokeWidth 8 the range is 4 to 196, so a start at 0 is drawn from 4.
        val drawRange = capInset..(width - capInset)
        val clampedStart = startX.coerceIn(drawRange)
        val clampedEnd = endX.coerceIn(drawRange)
        // A capped stroke of zero length can still paint its caps, so nothing is drawn when
        // endFraction is exactly 0. The uncapped branch above has no such check.
        if (Math.abs(endFraction - 0.0f) > 0.0f) {
            p0.d_2.e(this, color, Xu.m_2.e(clampedStart, yOffset), Xu.m_2.e(clampedEnd, yOffset), strokeWidth, strokeCap, 480)
        }
    }

    fun p0.f_2.drawPathSegment(path: n0.f0_2, offsetLength: Float, startFraction: Float, endFraction: Float, color: Long, stroke: p0.j_2) {
        val halfOffset = offsetLength / 2
        val segment = n0.o0_2.g()
        val measure = n0.m_2(PathMeasure())
        measure.b(path)
        val pathMeasure = measure.a
        // Both ends are shifted back by half of offsetLength, measured along this path. With
        // length 100, fractions 0.25 to 0.5 and offsetLength 20, the segment covers 15 to 40.
        measure.a(pathMeasure.length * startFraction - halfOffset, pathMeasure.length * endFraction - halfOffset, segment)
        p0.d_2.g(this, segment, color, stroke, 52)
    }

    fun p0.f_2.drawPathIndicator(color: Long, sweepFraction: Float, diameter: Float, offset: Long, topLeft: Long, stroke: p0.j_2, startFraction: Float, path: n0.f0_2) {
        fa.a_2.e(path, Y1.g_2.h(Y.x_2.i(topLeft, Y1.v_2.n(diameter, diameter)), offset))
        val measuredPath = n0.o0_2.g()
        val offsetX = m0.b.b(offset)
        measuredPath.a(Y1.g_2.h(Y.x_2.i(0L, Y1.v_2.n(offsetX * 2, m0.b.c(offset) * 2)), offset), 1)
        val measure = n0.m_2(PathMeasure())
        measure.b(measuredPath)
        // offsetLength is a quarter of the length of measuredPath, not of path, so the shift
        // follows offset rather than the shape outline.
        val quarterLength = measure.a.length / 4
        drawPathSegment(path, quarterLength, startFraction, startFraction + sweepFraction, color, stroke)
        // Wrap the part that runs past the end of the path back to its start
        val remaining = 1 - startFraction
        // The first segment may end past 1: start 0.9 with sweep 0.25 asks for 0.9 to 1.15. This
        // second call draws the overflow, 0 to 0.15. When sweep exactly equals remaining it still
        // runs, drawing a zero-length piece from 0 to 0.
        if (sweepFraction >= remaining) {
            drawPathSegment(path, quarterLength, 0.0f, sweepFraction - remaining, color, stroke)
        }
    }
}
