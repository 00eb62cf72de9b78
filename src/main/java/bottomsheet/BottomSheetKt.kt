/*
 * Composes a modal bottom sheet shown in a separate dialog window. BottomSheet remembers a
 * coroutine scope, dismiss and settle actions, a predictive-back progress object and a popup
 * dismiss action. It then passes a content lambda built from those values to BottomSheetPopup.
 * BottomSheetPopup creates a BottomSheetDialogWrapper keyed on the host view and density and sets
 * that content into the wrapper. BottomSheetContent adds width, nested scroll, dragging, semantics
 * and a layer block to the modifier before drawing SheetSurface. Each composable computes dirty
 * flags, skips when nothing changed, and registers a restart lambda.
 */
@file:Suppress("UNCHECKED_CAST")

package bottomsheet

import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Alignment
import B.B0_2
import actions.SheetAction
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import blocks.SemanticsBlock
import blocks.StateBlock
import com.obnomex.tornado.compose.component.bottomsheet.SheetValue
import com.obnomex.tornado.compose.component.bottomsheet.sheetAnchors
import dismiss.DismissAnimation
import ids.IdFactory
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import modifiers.ModifierBlock
import restart.PopupRestart
import settle.SettleAction
import sheet.BottomSheetState
import sheet.MapSheetAnchors
import sheet.SheetNestedScrollConnection
import surface.SheetSurface
import theme.LocalThemeColors
import theme.ThemeColors
import theme.contentColorFor
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

/**
 * The maximum horizontal shrink in density-independent units. predictiveBackScaleX multiplies it
 * by the layer's density and then caps it at the width.
 */
@JvmField
val predictiveBackMaxScaleXDistance: Float = 48f

/**
 * The vertical counterpart of the value above, used the same way by predictiveBackScaleY against
 * the height.
 */
@JvmField
val predictiveBackMaxScaleYDistance: Float = 24f

@JvmField
val predictiveBackChildTransformOrigin: Long = n0.o0_2.h(0.5f, 0.0f)

/**
 * Each argument owns a three-bit slot in changed, starting at bit 1 in parameter order. In a slot,
 * the low bit means "same" and the middle bit means "changed". For example, onDismissRequest uses
 * 2 and 4, and style uses 8192 and 16384. A zero slot means the caller did not know, so the
 * composer is asked.
 */
fun BottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier?,
    sheetState: BottomSheetState,
    sheetMaxWidth: Float,
    style: BottomSheetStyle,
    dragHandle: Function2<*, *, *>,
    contentWindowInsets: Function2<*, *, *>?,
    properties: BottomSheetProperties?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1687203042)
    // For onDismissRequest, an empty slot sends the check to changedInstance: a new lambda
    // instance records 4 and the same instance records 2. Modifier is never queried; its slot is
    // preset with 0x30.
    var dirty = (if ((changed and 6) == 0) (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(sheetState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(sheetMaxWidth)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(style)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(dragHandle)) 131072 else 65536)
    }
    // The contentWindowInsets slot (0x380000) gets only its "same" bit 0x80000 when the caller
    // left it empty. The properties slot gets 0xc00000 outright, so neither is compared here.
    var dirty2 = (if ((0x180000 and changed) == 0) dirty or 0x80000 else dirty) or 0xc00000
    if ((0x6000000 and changed) == 0) {
        dirty2 = dirty2 or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
    }
    val modifierValue: Modifier?
    val insetsValue: Function2<*, *, *>?
    val propertiesValue: BottomSheetProperties?
    if ((0x2492493 and dirty2) == 38347922 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        modifierValue = modifier
        insetsValue = contentWindowInsets
        propertiesValue = properties
    } else {
        composerImpl.startDefaults()
        val dirtyDefaults: Int
        // Bit 0 of changed together with valid defaults keeps the caller's values. Otherwise
        // modifier, insets and properties take the values of the else branch.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // Clearing the insets slot drops flags that described the argument, since insetsValue
            // may no longer be that argument.
            dirtyDefaults = dirty2 and 0x380000.inv()
            modifierValue = modifier
            insetsValue = contentWindowInsets
            propertiesValue = properties
        } else {
            val defaultInsets = Vu.w_2(5)
            dirtyDefaults = dirty2 and 0x380000.inv()
            propertiesValue = SheetDefaults.properties
            modifierValue = Modifier
            insetsValue = defaultInsets
        }
        composerImpl.endDefaults()
        // The scope holder is remembered without a key. Scope therefore stays the same object at
        // this call site, and the later changedInstance(scope) checks stay false after the first
        // pass.
        var scopeHolder = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (scopeHolder == empty) {
            val canceller = T.B_2(T.Q_2.g(composerImpl))
            composerImpl.updateRememberedValue(canceller)
            scopeHolder = canceller
        }
        val scope = (scopeHolder as T.B_2).a
        // This is true when slot 0 recorded a new onDismissRequest. It joins the keys of every
        // remembered action that captures the callback, so a new callback rebuilds all of them.
        val dismissKey = (dirtyDefaults and 0xe) == 4
        val animateChanged = composerImpl.changedInstance(sheetState) or composerImpl.changedInstance(scope) or dismissKey
        var animateValue = composerImpl.rememberedValue()
        if (animateChanged || animateValue == empty) {
            animateValue = DismissAnimation(sheetState, scope, onDismissRequest, 3)
            composerImpl.updateRememberedValue(animateValue)
        }
        val animateToDismiss = animateValue as () -> Unit
        val settleChanged = composerImpl.changedInstance(scope) or composerImpl.changedInstance(sheetState) or dismissKey
        var settleValue = composerImpl.rememberedValue()
        if (settleChanged || settleValue == empty) {
            settleValue = SettleAction(scope, sheetState, onDismissRequest, 7)
            composerImpl.updateRememberedValue(settleValue)
        }
        val settleToDismiss = settleValue as (Float) -> Unit
        // This is remembered without a key, so one progress object is shared by the popup, the
        // popup dismiss action and the sheet content for as long as this call site lives.
        var progressValue = composerImpl.rememberedValue()
        if (progressValue == empty) {
            progressValue = y.e_2.a(0.0f)
            composerImpl.updateRememberedValue(progressValue)
        }
        val predictiveBackProgress = progressValue as Animatable<Float, AnimationVector1D>
        val popupDismissChanged = composerImpl.changedInstance(sheetState) or composerImpl.changedInstance(scope) or
            composerImpl.changedInstance(predictiveBackProgress) or dismissKey
        var popupDismissValue = composerImpl.rememberedValue()
        if (popupDismissChanged || popupDismissValue == empty) {
            popupDismissValue = SheetAction(sheetState, scope, predictiveBackProgress, onDismissRequest, 2)
            composerImpl.updateRememberedValue(popupDismissValue)
        }
        val popupDismiss = popupDismissValue as () -> Unit
        // The remembered lambda carries every resolved argument to the sheet body. The popup
        // therefore composes exactly the values this pass resolved.
        val sheetContent = rememberComposableLambda(-88499422, true, BottomSheetContentLambda(
                modifierValue,
                style,
                animateToDismiss,
                sheetState,
                predictiveBackProgress,
                scope,
                settleToDismiss,
                sheetMaxWidth,
                dragHandle,
                insetsValue,
                propertiesValue,
                content
            ), composerImpl, 54)
        // Shifting dirtyDefaults right by 18 moves the properties slot (bits 22 to 24) onto the
        // popup's properties slot (bits 4 to 6), masked by 0x70. In 0x6200, the 0x6000 part marks
        // the popup's content slot as known, and bit 9 makes the popup compare
        // predictiveBackProgress by instance.
        BottomSheetPopup(
            popupDismiss,
            propertiesValue,
            predictiveBackProgress,
            null,
            sheetContent,
            composerImpl,
            ((dirtyDefaults shr 18) and 0x70) or 0x6200
        )
        // The launch effect is composed only once the anchors include Expanded. The two replace
        // groups use different keys, so moving between the branches replaces the group rather than
        // reusing its slots.
        val anchors = sheetState.anchoredDraggableState.anchors
        val value = SheetValue.Expanded
        if ((anchors as MapSheetAnchors).anchorMap.containsKey(value)) {
            composerImpl.startReplaceGroup(-533243648)
            val stateChanged = composerImpl.changedInstance(sheetState)
            var launchEffect = composerImpl.rememberedValue()
            if (stateChanged || launchEffect == empty) {
                launchEffect = SheetLaunchEffect(sheetState, null)
                composerImpl.updateRememberedValue(launchEffect)
            }
            T.Q_2.d(composerImpl, launchEffect as Function2<*, *, *>, sheetState)
        } else {
            composerImpl.startReplaceGroup(-539979328)
        }
        composerImpl.endReplaceGroup()
    }
    // The restart lambda receives the resolved modifier, insets and properties plus the original
    // changed bits. A recomposition of only this scope therefore reruns with those same values.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(BottomSheetRestart(
            onDismissRequest,
            modifierValue,
            sheetState,
            sheetMaxWidth,
            style,
            dragHandle,
            insetsValue,
            propertiesValue,
            content,
            changed
        ))
    }
}

/**
 * Unlike BottomSheet, every argument except modifier is queried whatever changed says, and the
 * flags are ORed onto changed. Slots start at bit 4 here: predictiveBackProgress uses 16 and 32,
 * and modifier is preset to 0x30000. Insets, properties and content go into a second word, dirty1,
 * starting at bit 1.
 */
fun BottomSheetContent(
    predictiveBackProgress: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    animateToDismiss: () -> Unit,
    settleToDismiss: (Float) -> Unit,
    modifier: Modifier?,
    sheetState: BottomSheetState,
    sheetMaxWidth: Float,
    style: BottomSheetStyle,
    dragHandle: Function2<*, *, *>,
    contentWindowInsets: Function2<*, *, *>?,
    properties: BottomSheetProperties?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1403516798)
    val dirty = changed or (if (composerImpl.changedInstance(predictiveBackProgress)) 32 else 16) or
        (if (composerImpl.changedInstance(scope)) 256 else 128) or
        (if (composerImpl.changedInstance(animateToDismiss)) 2048 else 1024) or
        (if (composerImpl.changedInstance(settleToDismiss)) 16384 else 8192) or 0x30000 or
        (if (composerImpl.changedInstance(sheetState)) 1048576 else 524288) or
        (if (composerImpl.changed(sheetMaxWidth)) 8388608 else 4194304) or
        (if (composerImpl.changed(style)) 67108864 else 33554432) or
        (if (composerImpl.changedInstance(dragHandle)) 536870912 else 268435456)
    val dirty1 = (if (composerImpl.changedInstance(contentWindowInsets)) 4 else 2) or
        (if (composerImpl.changed(properties)) 32 else 16) or
        (if (composerImpl.changedInstance(content)) 256 else 128)
    val modifierValue: Modifier?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        modifierValue = modifier
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            modifierValue = modifier
        } else {
            modifierValue = Modifier
        }
        composerImpl.endDefaults()
        val context = composerImpl.consume(LocalContext) as Context
        // This resource string becomes the drag handle's accessibility text through SemanticsBlock
        // further down.
        val dragHandleDescription = context.getString(2132017317)
        val center = Alignment.TopCenter
        // The aligned modifier is passed with 0 and sheetMaxWidth, and then fills the available
        // width. This is the only place sheetMaxWidth reaches layout.
        val widthModifier = androidx.compose.foundation.layout.d_2.n(
                androidx.compose.foundation.layout.b.a.a(modifierValue, center),
                0.0f,
                sheetMaxWidth,
                1
            ).fillMaxWidth(1.0f)
        // The comparison uses changed, which relies on equals, so an equal sheetState keeps the
        // old connection. The connection receives the same settleToDismiss that the drag-stop
        // handler uses.
        val stateChanged = composerImpl.changed(sheetState)
        var nestedScrollConnection = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (stateChanged || nestedScrollConnection == empty) {
            nestedScrollConnection = SheetNestedScrollConnection(sheetState, settleToDismiss)
            composerImpl.updateRememberedValue(nestedScrollConnection)
        }
        val nestedScrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
            widthModifier,
            nestedScrollConnection as y0.a_2,
            null
        )
        val anchoredDraggableState = sheetState.anchoredDraggableState
        val stateInstanceChanged = composerImpl.changedInstance(sheetState)
        var anchorsCalculation = composerImpl.rememberedValue()
        // StateBlock(sheetState, 9) is the anchor calculation handed to sheetAnchors. It is
        // rebuilt only for a new sheetState instance.
        if (stateInstanceChanged || anchorsCalculation == empty) {
            anchorsCalculation = StateBlock(sheetState, 9)
            composerImpl.updateRememberedValue(anchorsCalculation)
        }
        val anchoredDraggable = nestedScrollModifier.sheetAnchors(
            anchoredDraggableState,
            anchorsCalculation as Function2<*, *, *>
        )
        val draggableState = sheetState.anchoredDraggableState.draggableState
        val gesturesEnabled = sheetState.gesturesEnabled()
        // Drags start at once while an animation target is set.
        val startDragImmediately = sheetState.anchoredDraggableState.animationTarget.value != null
        // 0xe000 isolates the settleToDismiss slot. A value of 16384 there means a new instance,
        // so the handler wrapping it is rebuilt.
        val settleKey = (dirty and 0xe000) == 16384
        var dragStoppedHandler = composerImpl.rememberedValue()
        if (settleKey || dragStoppedHandler == empty) {
            dragStoppedHandler = DragStoppedHandler(settleToDismiss, null)
            composerImpl.updateRememberedValue(dragStoppedHandler)
        }
        // Dragging is vertical. The draggable state, gesturesEnabled and startDragImmediately are
        // read afresh on every pass rather than remembered.
        val draggableModifier = B.q0_2.a(
            anchoredDraggable,
            draggableState,
            B0_2.Vertical,
            gesturesEnabled,
            null,
            startDragImmediately,
            dragStoppedHandler as Function3<*, *, *, *>,
            false,
            168
        )
        val descriptionChanged = composerImpl.changed(dragHandleDescription)
        var semanticsBlock = composerImpl.rememberedValue()
        if (descriptionChanged || semanticsBlock == empty) {
            semanticsBlock = SemanticsBlock(dragHandleDescription, 5)
            composerImpl.updateRememberedValue(semanticsBlock)
        }
        val semanticsModifier = draggableModifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
        // (dirty and 0x70) == 32 means predictiveBackProgress changed. When that is already true,
        // the || skips the changedInstance call.
        val layerChanged = composerImpl.changedInstance(sheetState) or
            ((dirty and 0x70) == 32 || composerImpl.changedInstance(predictiveBackProgress))
        var layerBlock = composerImpl.rememberedValue()
        if (layerChanged || layerBlock == empty) {
            layerBlock = ModifierBlock(16, sheetState, predictiveBackProgress)
            composerImpl.updateRememberedValue(layerBlock)
        }
        // The layer block is applied after the drag and semantics modifiers, and the result
        // becomes the surface's modifier.
        val layerModifier = androidx.compose.ui.graphics.a_2.a(semanticsModifier, layerBlock as Function1<*, *>)
        val shape = style.shape
        val colors = style.colors
        composerImpl.startReplaceGroup(-159771789)
        // 16L is the unspecified color.
        var containerColor = colors.containerColor
        if (containerColor == 16L) {
            containerColor = (composerImpl.consume(LocalThemeColors) as ThemeColors).surface
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-159768558)
        val contentColorValue = colors.contentColor
        // The content color falls back to contentColorFor using the already resolved container
        // color. This is why the container color is resolved first, including its theme surface
        // fallback.
        val contentColor = if (contentColorValue == 16L) {
            contentColorFor(containerColor, composerImpl)
        } else {
            contentColorValue
        }
        composerImpl.endReplaceGroup()
        // The surface body lambda captures insets, drag handle, sheetState, animateToDismiss,
        // scope, properties, style and content. This function itself renders only the surface
        // frame.
        SheetSurface(
            layerModifier,
            shape,
            containerColor,
            contentColor,
            null,
            rememberComposableLambda(1017947582, true, BottomSheetSurfaceContent(
                    contentWindowInsets,
                    predictiveBackProgress,
                    dragHandle,
                    sheetState,
                    animateToDismiss,
                    scope,
                    properties,
                    style,
                    content
                ), composerImpl, 54),
            composerImpl,
            1572864,
            48
        )
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(BottomSheetContentLambda(
            predictiveBackProgress,
            scope,
            animateToDismiss,
            settleToDismiss,
            modifierValue,
            sheetState,
            sheetMaxWidth,
            style,
            dragHandle,
            contentWindowInsets,
            properties,
            content,
            changed
        ))
    }
}

fun BottomSheetPopup(
    onDismissRequest: () -> Unit,
    properties: BottomSheetProperties?,
    predictiveBackProgress: Animatable<Float, AnimationVector1D>,
    modifier: Modifier?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(710364781)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(properties)) 32 else 16)
    }
    // Bit 0x200 chooses how predictiveBackProgress is compared: when set, as BottomSheet passes
    // it, changedInstance is used; when clear, changed is used. The modifier slot is preset to
    // 0xc00, and content is queried only when its 0x6000 slot is empty.
    val dirty2 = (if ((changed and 0x180) == 0) {
        val progressChanged = if ((changed and 0x200) == 0) {
            composerImpl.changed(predictiveBackProgress)
        } else {
            composerImpl.changedInstance(predictiveBackProgress)
        }
        dirty or (if (progressChanged) 256 else 128)
    } else {
        dirty
    }) or 0xc00
    val dirty3 = if ((changed and 0x6000) == 0) dirty2 or (if (composerImpl.changedInstance(content)) 16384 else 8192) else dirty2
    val modifierValue: Modifier?
    if ((dirty3 and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        modifierValue = modifier
    } else {
        // View, density and layout direction are read on every pass. Only view and density key the
        // wrapper; layout direction reaches it through construction and the update action.
        val owner = composerImpl.consume(LocalView) as View
        val density = composerImpl.consume(LocalDensity) as Density
        val layoutDirection = composerImpl.consume(LocalLayoutDirection) as LayoutDirection
        // The composition context ties the dialog's composition to this one. Content is read
        // through rememberUpdatedState, so a new content lambda takes effect without rebuilding
        // the wrapper.
        val compositionContext = rememberCompositionContext(composerImpl)
        val updatedState = rememberUpdatedState(content, composerImpl)
        val arr = emptyArray<Any>()
        var idFactory = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (idFactory == empty) {
            idFactory = IdFactory(2)
            composerImpl.updateRememberedValue(idFactory)
        }
        val id = Xu.a_2.L(arr, null, idFactory as () -> Any, composerImpl, 0, 6) as UUID
        var scopeHolder = composerImpl.rememberedValue()
        if (scopeHolder == empty) {
            val canceller = T.B_2(T.Q_2.g(composerImpl))
            composerImpl.updateRememberedValue(canceller)
            scopeHolder = canceller
        }
        val scope = (scopeHolder as T.B_2).a
        // Night mode bits of the configuration's ui mode.
        val darkTheme = ((composerImpl.consume(LocalConfiguration) as Configuration).uiMode and 0x30) == 32
        val ownerChanged = composerImpl.changed(owner) or composerImpl.changed(density)
        var dialogValue = composerImpl.rememberedValue()
        // The wrapper is rebuilt only when view or density changes. Its other arguments are
        // captured at that moment. Later changes to onDismissRequest, properties and layout
        // direction travel through the update action instead.
        if (ownerChanged || dialogValue == empty) {
            val dialog = BottomSheetDialogWrapper(
                onDismissRequest,
                properties,
                owner,
                layoutDirection,
                density,
                id,
                predictiveBackProgress,
                scope,
                darkTheme
            )
            val contentBlock = StateBlock(updatedState, 10)
            val dialogContent = composableLambdaInstance(998602330, true, contentBlock)
            // The content is set once, at creation, under compositionContext rather than on every
            // recomposition.
            dialog.dialogLayout.setContent(compositionContext, dialogContent)
            composerImpl.updateRememberedValue(dialog)
            dialogValue = dialog
        }
        val dialog = dialogValue as BottomSheetDialogWrapper
        val dialogChanged = composerImpl.changedInstance(dialog)
        var disposeEffect = composerImpl.rememberedValue()
        if (dialogChanged || disposeEffect == empty) {
            disposeEffect = DialogDisposeEffect(dialog, 0)
            composerImpl.updateRememberedValue(disposeEffect)
        }
        T.Q_2.a(dialog, disposeEffect as Function1<*, *>, composerImpl)
        // The update action is rebuilt for a new wrapper, a new onDismissRequest (slot 0 equal to
        // 4), new properties (slot 1 equal to 32) or a different layout direction ordinal.
        val updateChanged = composerImpl.changedInstance(dialog) or ((dirty3 and 0xe) == 4) or ((dirty3 and 0x70) == 32) or
            composerImpl.changed(layoutDirection.ordinal)
        var updateEffect = composerImpl.rememberedValue()
        if (updateChanged || updateEffect == empty) {
            val update = SheetAction(dialog, onDismissRequest, properties, layoutDirection, 1)
            composerImpl.updateRememberedValue(update)
            updateEffect = update
        }
        T.Q_2.f(updateEffect as () -> Unit, composerImpl)
        // Whenever the body runs, the modifier becomes Modifier. Only the skip path keeps the
        // argument.
        modifierValue = Modifier
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(PopupRestart(onDismissRequest, properties, predictiveBackProgress, modifierValue, content, changed))
    }
}

fun BottomSheetScrim(
    color: Long,
    onDismissRequest: () -> Unit,
    visible: Boolean,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(822725175)
    val dirty = changed or (if (composerImpl.changed(color)) 4 else 2) or
        (if (composerImpl.changedInstance(onDismissRequest)) 32 else 16) or
        (if (composerImpl.changed(visible)) 256 else 128)
    // All three arguments are queried whatever changed says. Skipping needs 146 (0x92) under mask
    // 0x93, meaning color, onDismissRequest and visible are all unchanged.
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // 16L is the unspecified color: no scrim is drawn.
        if (color != 16L) {
            composerImpl.startReplaceGroup(-1572505297)
            // The alpha value comes from a target of 1 when visible and 0 otherwise, together with
            // a default TweenSpec.
            val alpha = y.h_2.a(if (visible) 1.0f else 0.0f, TweenSpec(), null, composerImpl, 48, 28)
            val context = composerImpl.consume(LocalContext) as Context
            val closeDescription = context.getString(2132017312)
            val empty = Composer.Empty
            val scrimModifier: Modifier
            // Only a visible scrim gets pointer input and semantics. The hidden branch opens an
            // empty replace group under its own key, so the two states keep separate group
            // structure.
            if (visible) {
                composerImpl.startReplaceGroup(-1572270782)
                // dirty and 0x70 is the onDismissRequest slot; 32 there means a new instance,
                // which rebuilds both the tap handler and the semantics block.
                val dismissKey = dirty and 0x70
                val dismissChanged = dismissKey == 32
                var tapHandler = composerImpl.rememberedValue()
                if (dismissChanged || tapHandler == empty) {
                    tapHandler = ScrimTapHandler(onDismissRequest, null)
                    composerImpl.updateRememberedValue(tapHandler)
                }
                // The pointer-input element is keyed on onDismissRequest and runs ScrimTapHandler.
                val element = SuspendPointerInputElement(onDismissRequest, null, null, tapHandler as Function2<*, *, *>)
                val semanticsChanged = composerImpl.changed(closeDescription) or (dismissKey == 32)
                var semanticsBlock = composerImpl.rememberedValue()
                if (semanticsChanged || semanticsBlock == empty) {
                    semanticsBlock = ModifierBlock(closeDescription, 15, onDismissRequest)
                    composerImpl.updateRememberedValue(semanticsBlock)
                }
                // mergeDescendants is true here, unlike the drag handle semantics. The block
                // receives the close description and onDismissRequest.
                scrimModifier = element.semantics(true, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1571824413)
                composerImpl.endReplaceGroup()
                scrimModifier = Modifier
            }
            val fillModifier = Modifier.fillMaxSize().h(scrimModifier)
            // (dirty and 0xe) == 4 means the color changed. Together with an unequal alpha, it
            // rebuilds ScrimDrawer, so the drawer always holds the current color and alpha.
            val drawChanged = ((dirty and 0xe) == 4) or composerImpl.changed(alpha)
            var drawBlock = composerImpl.rememberedValue()
            if (drawChanged || drawBlock == empty) {
                drawBlock = ScrimDrawer(color, alpha)
                composerImpl.updateRememberedValue(drawBlock)
            }
            Xu.j_2.c(fillModifier, drawBlock as Function1<*, *>, composerImpl, 0)
        } else {
            // For the unspecified color, an empty group with a different key is opened. The shared
            // endReplaceGroup below closes whichever group was started.
            composerImpl.startReplaceGroup(-1589628085)
        }
        composerImpl.endReplaceGroup()
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(ScrimRestart(color, onDismissRequest, visible, changed))
    }
}

/**
 * The result is 1 minus a shrink fraction. The cap is min(density × 48, width); that cap and
 * progress go to Y.x_2.Q, and the result is divided by width. With density 2 and width 400, the
 * cap is min(96, 400) = 96. A NaN or zero width returns 1, so no division by zero occurs.
 */
fun predictiveBackScaleX(layerScope: n0.q0_2, progress: Float): Float {
    val width = m0.i.d(layerScope.r)
    return if (!width.isNaN() && width != 0.0f) {
        1.0f - Y.x_2.Q(0.0f, Math.min(layerScope.density * predictiveBackMaxScaleXDistance, width), progress) / width
    } else {
        1.0f
    }
}

/**
 * This works like predictiveBackScaleX but for the height, with 24 as the base. At density 3 and
 * height 50, the cap is min(72, 50) = 50.
 */
fun predictiveBackScaleY(layerScope: n0.q0_2, progress: Float): Float {
    val height = m0.i.b(layerScope.r)
    return if (!height.isNaN() && height != 0.0f) {
        1.0f - Y.x_2.Q(0.0f, Math.min(layerScope.density * predictiveBackMaxScaleYDistance, height), progress) / height
    } else {
        1.0f
    }
}
