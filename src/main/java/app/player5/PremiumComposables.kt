/*
 * Builds Compose UI for a premium subscription panel and the solid-color surfaces it sits on.
 * ClickableBrushButton and BrushedContainer turn a color into a remembered brush lambda and paint
 * through applyBorderModifier; the button goes through ClickableBrushSurface, which adds click
 * handling and a border that changes with focus. AlsalorPanel puts a side menu next to a right
 * pane that fades between states. A ComputerPanState shows PaymentSectionWithAction, three
 * numbered steps over a primary button, and other states show the QR code URL as text. Each
 * surface provides its content color through LocalContentColor, so nested text and icons inherit
 * it.
 */
package app.player5

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.premium.R
import theme.LocalAppColors
import app.theme.contentColorOn
import androidx.compose.material3.LocalContentColor
import app.ui.button.PrimaryButton
import app.ui.divider.OrientedDivider
import app.ui.list.NumberedList
import app.ui.menu.SideMenu
import ui.model.InstructionMenuItem as MenuItem
import ui.model.StepItemModel as NumberedStep
import app.ui.model.StepsStyle
import com.obnomex.tornado.compose.atom.DividerOrientation
import kotlinx.collections.immutable.persistentListOf

/**
 * isFocused is collected from the same interactionSource that clickable reports to, so keyboard or
 * D-pad focus swaps border for focusedBorder. When focusedBorder is null the plain border stays. A
 * source that clickable does not use would never report focus.
 */
@Composable
fun ClickableBrushSurface(
    onClick: () -> Unit,
    containerBrush: () -> Brush,
    contentColor: Color,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    border: BorderStroke?,
    focusedBorder: BorderStroke?,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        val isFocused by interactionSource.collectIsFocusedAsState()
        // Fill, border and clip come before clickable in the chain, so the clip also bounds the
        // indication that clickable draws. propagateMinConstraints hands the Box's minimum size to
        // content, so a single child is stretched to at least that size.
        Box(
            modifier = modifier
                .applyBorderModifier(
                    shape,
                    containerBrush,
                    if (isFocused && focusedBorder != null) focusedBorder else border
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    onClick = onClick
                ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

/**
 * Always enabled and drawn with no border and no focus border. The default interaction source is
 * remembered, so it survives recomposition.
 */
@Composable
fun ClickableBrushButton(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    containerColor: Color,
    contentColor: Color = contentColorOn(containerColor),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = null,
    content: @Composable () -> Unit
) {
    // Keyed on containerColor, the same lambda instance is reused across recompositions until the
    // color changes.
    val containerBrush: () -> Brush = remember(containerColor) { { SolidColor(containerColor) } }
    ClickableBrushSurface(
        onClick,
        containerBrush,
        contentColor,
        modifier,
        true,
        shape,
        null,
        null,
        interactionSource,
        indication,
        content
    )
}

/**
 * Non-clickable counterpart of ClickableBrushButton with an optional fixed border. By default the
 * color comes from the theme surface in LocalAppColors, and the content color is derived from it.
 */
@Composable
fun BrushedContainer(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    containerColor: Color = LocalAppColors.current.surface,
    contentColor: Color = contentColorOn(containerColor),
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    val containerBrush: () -> Brush = remember(containerColor) { { SolidColor(containerColor) } }
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        Box(
            modifier = modifier.applyBorderModifier(shape, containerBrush, border),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

/**
 * A null item text drops that menu entry, and a null click handler keeps the entry but makes it do
 * nothing. qrCodeUrl is read only when the state is not a ComputerPanState.
 */
@Composable
fun AlsalorPanel(
    state: AlsalorPanState,
    alsalorTitle: String,
    redirectionLinkText: String,
    suitablePackageText: String,
    completeSubscriptionText: String,
    instructionMenuPanTitle: String,
    menuItemBackButtonText: String,
    menuItemBackButton: () -> Unit,
    footerButtonTitle: String,
    footerButtonAction: () -> Unit,
    modifier: Modifier,
    qrCodeUrl: String?,
    onQrCodeItemClick: (() -> Unit)?,
    computerItemText: String?,
    qrCodeItemText: String?,
    onComputerItemClick: (() -> Unit)?
) {
    val focusRequester = remember { FocusRequester() }
    // Highlighted menu entry; the QR code entry, when present, comes first
    val selectedIndex = when (state) {
        is QrCodePanState -> 0
        is ComputerPanState -> if (qrCodeItemText != null) 1 else 0
        else -> -1
    }
    Column(
        modifier = modifier.padding(40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty platform View with unspecified width and a height taken from a dimension
        // resource sits above the menu row. The spacer below it uses a second dimension resource.
        AndroidView(
            factory = { context -> View(context) },
            modifier = Modifier.size(Dp.Unspecified, dimensionResource(2131165457))
        )
        Spacer(Modifier.height(dimensionResource(2131166167)))
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example: with both texts set, the list is [QR code, computer, back], so
            // ComputerPanState selects index 1. With only computerItemText set, the list is
            // [computer, back] and the index is 0. Any other state gives -1, which matches no
            // entry.
            val menuItems = buildList {
                if (qrCodeItemText != null) {
                    add(MenuItem(qrCodeItemText, R.drawable.ic_qrcode, R.drawable.ic_arrowright, onQrCodeItemClick ?: {}))
                }
                if (computerItemText != null) {
                    add(MenuItem(computerItemText, R.drawable.ic_laptop, R.drawable.ic_arrowright, onComputerItemClick ?: {}))
                }
                // The back entry is always present, always last and has no icons.
                add(MenuItem(menuItemBackButtonText, null, null, menuItemBackButton))
            }
            // The built entries are copied into an immutable list. Weights 0.3 and 0.7 split the
            // width left over after the divider and the 24 dp spacing.
            SideMenu(
                instructionMenuPanTitle,
                persistentListOf(*menuItems.toTypedArray()),
                selectedIndex,
                {},
                focusRequester,
                Modifier.weight(0.3f)
            )
            OrientedDivider(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                orientation = DividerOrientation.VERTICAL
            )
            // AnimatedContent keys on state, so any state change cross-fades the old pane into the
            // new one. With a non-computer state and a null qrCodeUrl, the pane is empty.
            AnimatedContent(
                targetState = state,
                modifier = Modifier.weight(0.7f).fillMaxHeight(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "rightPanAnimated"
            ) { targetState ->
                if (targetState is ComputerPanState) {
                    PaymentSectionWithAction(
                        alsalorTitle,
                        redirectionLinkText,
                        suitablePackageText,
                        completeSubscriptionText,
                        footerButtonTitle,
                        footerButtonAction
                    )
                } else if (qrCodeUrl != null) {
                    BasicText(qrCodeUrl)
                }
            }
        }
    }
}

@Composable
fun PaymentMethodsSection(
    title: String,
    firstStep: String,
    secondStep: String,
    thirdStep: String,
    style: StepsStyle?
) {
    // The step labels "01" to "03" are fixed and follow the order in which the three strings are
    // passed.
    NumberedList(
        title,
        style,
        persistentListOf(
            NumberedStep("01", firstStep),
            NumberedStep("02", secondStep),
            NumberedStep("03", thirdStep)
        ),
        null
    )
}

@Composable
fun PaymentSectionWithAction(
    title: String,
    firstStep: String,
    secondStep: String,
    thirdStep: String,
    buttonText: String,
    onClick: () -> Unit,
    style: StepsStyle? = null
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PaymentMethodsSection(title, firstStep, secondStep, thirdStep, style)
        Spacer(Modifier.height(32.dp))
        PrimaryButton(buttonText, onClick, Modifier.align(Alignment.CenterHorizontally))
    }
}

/**
 * Fills with the brush, adds the border if [border] is not null and clips to the shape.
 */
fun Modifier.applyBorderModifier(
    shape: Shape,
    containerBrush: () -> Brush,
    border: BorderStroke?
): Modifier {
    // containerBrush is invoked once, while the modifier chain is built, so the brush is read at
    // that moment.
    val filled = this.background(containerBrush(), shape)
    // The border is built on a fresh Modifier and joined with then, which keeps the order fill,
    // border, clip. Only the stroke's width and brush are used.
    val bordered = if (border != null) {
        Modifier.border(
            width = border.width,
            brush = border.brush,
            shape = shape
        )
    } else {
        Modifier
    }
    // Clipping last means the Box content and any modifier chained after this one, such as
    // clickable's indication, are clipped to the shape too.
    return filled.then(bordered).clip(shape)
}
