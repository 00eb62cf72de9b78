/*
 * Packs one of many composable calls into a single Function2 object so that Compose can store it
 * and later invoke it with a composer and a changed-flags value. Each constructor records a case
 * number, up to four captured values and an Int. invoke switches on the case number, casts the
 * captured slots back to the parameter types the chosen composable expects, and calls it. The slot
 * a value lands in differs per case, so the constructor used and the casts in invoke must agree.
 * Case 14 is the only case that builds its layout inline: it emits a column node holding an
 * optional title and a form button.
 */
package app.compose.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.block.BlockTitle
import app.tornado.block.ThirdPartyBlockStyle
import app.basicbutton.BasicButton
import app.basicbutton.ButtonStyle
import app.callaction.CallToActionDownloadStyle
import app.callaction.CallToActionIconStyle
import app.tornado2.DownloadState
import app.calltoaction.PictureInPictureItem
import app.colors.renderCallToAction
import app.colors.model.ColorsHolder
import app.compose.node.setCompositeKeyHash
import app.compose.runtime.unmatchedBranch
import app.content.ContentBox
import app.content.JumbotronSquareOverlay
import util.collections.EntryList
import app.form.action.FormButtonAction
import app.form2.FormContainerViewCallback
import app.form.effect.FormButtonFocusEffect
import app.form.text.RenderTextBlock
import app.icon.IconStyle
import app.calltoaction.JumbotronSquareOverlayStyle
import app.calltoaction.JumbotronSquareState
import app.calltoaction.JumbotronSquareStyle
import app.modal.ModalContent
import app.focus.ModalState
import app.modal.renderModal
import player.control.ExpandedPlayerControlStyle
import miniplayer.MiniPlayerControlStyle
import app.qrcode.QrCodeContent
import ui.model.QrCodeModel
import app.screen.DrawIconButton
import app.util.ScreenLayout
import app.screen.model.ScreenLayoutState
import app.screen.model.ScreenLayoutStyle
import app.seekbar.SeekBarStyle
import app.settings.SubscriptionsContent
import app.subscription2.SubscriptionCardStyle
import app.style.resolveStyle
import app.theme4.ThemeContainer
import app.theme.LocalTheme as LocalThemeContainer
import app.timeline.TimelineStyle
import coil3.DrawableImage
import app.tornado.atom.SeekBarState
import app.tornado.atom.SimpleText
import typography.TornadoTypography
import app.state4.PlaybackControls
import app.ui.text.TornadoTextStyle
import com.obnomex.component.layout.domain.core.model.ThirdPartyBlockContent
import com.obnomex.component.layout.domain.core.model.Title
import com.obnomex.feature.form.domain.model.item.field.FormButton
import com.obnomex.feature.form.domain.model.item.field.TextBlockField
import com.obnomex.tornado.compose.atom.SeekBar
import com.obnomex.tornado.compose.block.thirdparty.ThirdPartyContentFactory
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionContent
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel
import com.torvetia.app.sdk.V_2
import java.time.ZonedDateTime
import androidx.compose.foundation.layout.PaddingValues

/**
 * Composable lambdas sharing one class; [caseId] selects which composable is invoked
 * with the captured values.
 */
class ComposeLambdaWrapper : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke. Values 0 through 16 pick a named call, and any other value
     * falls through to the DrawableImage branch.
     */
    @JvmField val caseId: Int
    /**
     * Passed on to the callee in different ways. Most branches use it as the changed-flags word
     * with its lowest bit forced on. Cases 4, 9 and 11 pass it as a plain argument. Case 14 uses
     * it as the alignment switch, where 1 centres the column.
     */
    @JvmField val intArg: Int
    /**
     * The slots first to fourth are untyped, and their meaning depends on caseId. invoke casts
     * each one back, so a value of the wrong type fails with ClassCastException only when the
     * wrapper is invoked, not when it is built.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(
        intArg: Int,
        button: FormButton,
        buttonState: MutableState<BasicButtonState>,
        focusRequester: FocusRequester,
        callback: FormContainerViewCallback
    ) {
        // Keeps the button state as a MutableState rather than its value, so invoke reads the
        // current value during composition instead of the value at construction time.
        caseId = 14
        this.intArg = intArg
        first = button
        second = buttonState
        third = focusRequester
        fourth = callback
    }

    constructor(
        state: JumbotronSquareState,
        modifier: Modifier,
        style: JumbotronSquareStyle,
        content: ComposableLambda,
        ignored: Int,
        intArg: Int
    ) {
        // Stores the modifier in fourth and the style in second, which matches the order in which
        // invoke reads them for V_2.c.
        caseId = 4
        first = state
        fourth = modifier
        second = style
        third = content
        this.intArg = intArg
    }

    constructor(
        downloadState: DownloadState,
        iconStyle: CallToActionIconStyle,
        downloadStyle: CallToActionDownloadStyle,
        intArg: Int,
        modifier: Modifier,
        ignored: Int
    ) {
        // intArg stays a real argument to DrawIconButton, so invoke passes changed flags of just 1
        // instead of deriving them from intArg.
        caseId = 9
        first = downloadState
        second = iconStyle
        third = downloadStyle
        this.intArg = intArg
        fourth = modifier
    }

    constructor(
        field: TextBlockField,
        intArg: Int,
        textStyle: TornadoTextStyle,
        modifier: Modifier,
        onEvent: Function1<*, *>,
        ignored: Int
    ) {
        // As with case 9, intArg is a positional argument of RenderTextBlock, and the event
        // callback goes into third.
        caseId = 11
        first = field
        this.intArg = intArg
        second = textStyle
        fourth = modifier
        third = onEvent
    }

    constructor(
        modifier: Modifier,
        color: Color?,
        style: MiniPlayerControlStyle,
        content: ComposableLambda,
        intArg: Int
    ) {
        caseId = 13
        fourth = modifier
        // The colour may be null and is cast back as Color? in invoke, so a null first slot is
        // accepted for this case.
        first = color
        second = style
        third = content
        this.intArg = intArg
    }

    /**
     * Generic overload where the caller supplies caseId and passes the Modifier second; it is
     * stored in fourth.
     */
    constructor(first: Any?, modifier: Modifier, second: Any?, third: Any?, intArg: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        fourth = modifier
        this.second = second
        this.third = third
        this.intArg = intArg
    }

    /**
     * Same as the overload above, except the Modifier is the third argument; it still ends up in
     * fourth.
     */
    constructor(first: Any?, second: Any?, modifier: Modifier, third: Any?, intArg: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        fourth = modifier
        this.third = third
        this.intArg = intArg
    }

    /**
     * Needed for cases whose fourth slot is not a Modifier, such as 6 and 12, because the other
     * two generic overloads type that slot as Modifier.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, intArg: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.intArg = intArg
    }

    constructor(
        start: ZonedDateTime,
        style: TimelineStyle,
        end: ZonedDateTime,
        modifier: Modifier,
        intArg: Int
    ) {
        // Stores end in second and style in third. invoke reads them back in the same crossed
        // order, so HourLabel still receives start, style, end and modifier.
        caseId = 0
        first = start
        third = style
        second = end
        fourth = modifier
        this.intArg = intArg
    }

    /**
     * composerValue must be a Composer. Only case 14 reads changedValue; every other branch builds
     * its flags from intArg or a constant.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?) {
        val composer = composerValue as Composer

        when (caseId) {
            0 -> {
                // OR 1 sets Compose's force bit in the changed flags. HourLabel, and every branch
                // using this pattern, therefore runs its body rather than skipping because the
                // captured arguments look unchanged.
                HourLabel(
                    first as ZonedDateTime,
                    third as TimelineStyle,
                    second as ZonedDateTime,
                    fourth as Modifier,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            1 -> {
                BlockTitle(
                    first as Title,
                    fourth as Modifier,
                    second as ThirdPartyBlockStyle,
                    third as ComposableLambda,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            // Unlike the other branches, this one calls a method on the factory captured in first
            // and passes the remaining slots as its arguments.
            2 -> {
                (first as ThirdPartyContentFactory).renderContent(
                    second as ThirdPartyBlockContent,
                    third as PaddingValues,
                    fourth as Modifier,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            3 -> {
                QrCodeContent(
                    first as String,
                    second as QrCodeModel,
                    third as EntryList,
                    fourth as Modifier,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            4 -> {
                // The flags here come from a fixed value rather than intArg, and intArg is passed
                // separately as the last argument.
                V_2.c(
                    first as JumbotronSquareState,
                    fourth as Modifier,
                    second as JumbotronSquareStyle,
                    third as ComposableLambda,
                    composer,
                    updateChangedFlags(3073),
                    intArg
                )
            }

            5 -> {
                JumbotronSquareOverlay(
                    first as JumbotronSquareState,
                    second as Function0<*>,
                    fourth as Modifier,
                    third as JumbotronSquareOverlayStyle,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            6 -> {
                // The fourth slot holds a second FocusRequester, not a Modifier.
                renderModal(
                    first as ModalContent,
                    second as ModalState,
                    third as FocusRequester,
                    fourth as FocusRequester,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            7 -> {
                ContentBox(
                    first as ExpandedPlayerControlStyle,
                    fourth as Modifier,
                    second as String,
                    third as String,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            8 -> {
                CallToActionContent(
                    first as PictureInPictureItem,
                    second as CallToActionStyle,
                    third as MutableInteractionSource,
                    fourth as Modifier,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            9 -> {
                // intArg is the fourth positional argument here, so updateChangedFlags(1) supplies
                // only the force bit.
                DrawIconButton(
                    first as DownloadState,
                    second as CallToActionIconStyle,
                    third as CallToActionDownloadStyle,
                    intArg,
                    fourth as Modifier,
                    composer,
                    updateChangedFlags(1)
                )
            }

            10 -> {
                SubscriptionsContent(
                    first as SettingsSubscriptionsModel,
                    second as Function1<*, *>,
                    fourth as Modifier,
                    third as SubscriptionCardStyle,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            11 -> {
                RenderTextBlock(
                    first as TextBlockField,
                    intArg,
                    second as TornadoTextStyle,
                    fourth as Modifier,
                    third as Function1<*, *>,
                    composer,
                    updateChangedFlags(1)
                )
            }

            12 -> {
                // The fourth slot is the content lambda, not a Modifier.
                renderCallToAction(
                    first as ColorsHolder,
                    second as TornadoTypography,
                    third as ThemeContainer,
                    fourth as ComposableLambda,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            13 -> {
                // Reads the slots in the order fourth, first, second, third, mirroring how the
                // case 13 constructor filled them.
                PlaybackControls(
                    fourth as Modifier,
                    first as Color?,
                    second as MiniPlayerControlStyle,
                    third as ComposableLambda,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            14 -> {
                val button = first as FormButton
                val buttonState = second as MutableState<*>
                val focusRequester = third as FocusRequester
                val callback = fourth as FormContainerViewCallback

                // Skips the whole case when the low two bits of changedValue equal 2 and the
                // composer reports that it may skip; the previously emitted node then stays as it
                // was. Any other flag value runs the body, for example 3, since 3 and 3 is 3.
                if ((changedValue as Int and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // intArg 1 centres the title and button horizontally. Any other value, including
                // 0, aligns them to the start edge.
                val horizontalAlignment =
                    if (intArg == 1) Alignment.CenterHorizontally else Alignment.Start

                // Column layout node holding the optional title and the button.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 0)
                // Read before the node is started, so they describe the surrounding composition
                // position and locals that the node records.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                // The column itself gets the empty Modifier; the focus requester is attached to
                // the button further down instead.
                val materialized = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                // Fails immediately if the composer's applier is not an Applier, because the node
                // creation below relies on it.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // Must be paired with the endNode call at the end of this case. Returning or
                // throwing in between would leave the composer's node stack unbalanced.
                composer.startReusableNode()
                // On first composition a new ComposeUiNode is created. On recomposition the
                // existing node is reused, and only the updaters below change it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set writes a value only when inserting or when it differs from the value
                // stored for this node, so recomposing with the same policy or locals does no
                // work.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // Applies the key hash only on insertion or when the stored value differs, the
                // same rule Updater.set follows for the other properties.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                // Rebuilt only when a different button instance arrives, so the same effect object
                // survives ordinary recompositions.
                var focusEffect = composer.rememberedValue()
                if (composer.changedInstance(button) || focusEffect === Composer.Empty) {
                    focusEffect = FormButtonFocusEffect(button, focusRequester, null)
                    composer.updateRememberedValue(focusEffect)
                }
                // Keyed on the constant true, so this launches once when the node enters
                // composition. A rebuilt focusEffect does not restart it, because LaunchedEffect
                // restarts only when its keys change.
                LaunchedEffect(true, focusEffect as Function2<*, *, *>, composer)

                val title = button.title
                // Both branches open a replace group with distinct keys. Gaining or losing a title
                // then replaces that group as a whole instead of misaligning the slots that
                // follow.
                if (title == null) {
                    composer.startReplaceGroup(379037647)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(379037648)
                    SimpleText(title, null, 0L, 0L, 0, 0L, 0, false, 0, null, null, composer, 0, 0, 16382)
                    composer.endReplaceGroup()
                }

                // Reading value here subscribes this composition to the state, so a change to the
                // button state recomposes the button with the new BasicButtonState.
                val state = buttonState.value as BasicButtonState
                val label = button.label
                val formButtonStyle = button.style
                // Styles come from the theme container supplied by the LocalThemeContainer
                // composition local, so a different theme higher in the tree changes the button's
                // look.
                val buttonStyles = (composer.consume(LocalThemeContainer) as ThemeContainer).theme().formButtons
                // The form button style's ordinal picks primary (0), secondary (1) or tertiary
                // (2). Each branch has its own replace group so changing the style does not
                // disturb the other branches' slots, and any ordinal above 2 throws.
                val buttonStyle: ButtonStyle = when (formButtonStyle.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(1587171550)
                        val resolved = resolveStyle(buttonStyles.primary(composer), composer, 0, 1)
                        composer.endReplaceGroup()
                        resolved as ButtonStyle
                    }
                    1 -> {
                        composer.startReplaceGroup(1587173694)
                        val resolved = resolveStyle(buttonStyles.secondary(composer), composer, 0, 1)
                        composer.endReplaceGroup()
                        resolved as ButtonStyle
                    }
                    2 -> {
                        composer.startReplaceGroup(1587175646)
                        val resolved = resolveStyle(buttonStyles.tertiary(composer), composer, 0, 1)
                        composer.endReplaceGroup()
                        resolved as ButtonStyle
                    }
                    else -> throw unmatchedBranch(composer, 1587169483, false)
                }

                val focusModifier = Modifier.focusRequester(focusRequester)
                var onClick = composer.rememberedValue()
                // The non-short-circuit or always evaluates both change checks, so the callback is
                // compared and recorded on every pass. With ||, a changed button would skip the
                // callback check and leave the slot table out of step on the next composition.
                if (composer.changedInstance(button) or composer.changed(callback) || onClick === Composer.Empty) {
                    // The action captures the button and callback that are current when it is
                    // built, which is why it is rebuilt whenever either of them changes.
                    onClick = FormButtonAction(5, button, callback)
                    composer.updateRememberedValue(onClick)
                }
                // The focus modifier uses the same FocusRequester instance that was handed to the
                // focus effect above, which links that effect to this button.
                BasicButton(
                    label,
                    onClick as Function0<*>,
                    focusModifier,
                    buttonStyle,
                    state,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    2016
                )
                // Closes the column node opened by startReusableNode, after the title and button
                // have been emitted as its children.
                composer.endNode()
                return
            }

            15 -> {
                ScreenLayout(
                    first as ScreenLayoutState,
                    second as ScreenLayoutStyle,
                    fourth as Modifier,
                    third as Function3<*, *, *>,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            16 -> {
                // Only the raw List type is checked by this cast; the element type is not
                // verified.
                SeekBar(
                    first as SeekBarState,
                    second as SeekBarStyle,
                    fourth as Modifier,
                    third as List<*>,
                    composer,
                    updateChangedFlags(intArg or 1)
                )
            }

            else -> {
                // Reached for every caseId outside 0 to 16. The argument order differs from the
                // other branches, with the flags coming first.
                DrawableImage(
                    updateChangedFlags(intArg or 1),
                    third as IconStyle,
                    composer,
                    first as Drawable,
                    fourth as Modifier,
                    second as String
                )
            }
        }
    }
}
