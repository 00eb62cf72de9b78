/*
 * Dispatches, by the selector fixed at construction, one of many small two-argument functions
 * behind a single Function2 type. Most selectors treat the arguments as a Composer and a changed
 * bitmask. Those branches either skip the group or emit preview content: a decorated button, a
 * labelled BasicText, or a full or compact SlotLayout. The layout's text slots are
 * PreviewTextLambda instances built from the theme's alert style. Selector 13 instead registers
 * deep link routes on a DeepLinkConfig.Builder, while selectors 24 to 26, 28 and the else branch
 * act as fold, merge or equality steps over coroutine contexts and plain values. Passing the wrong
 * argument types for a selector fails with ClassCastException at the first cast.
 */
package app.deeplink.ui

import alertview.AlertViewStyle
import android.net.Uri
import app.common.ColorUtils
import app.compose.content.ContentLambdas
import button.ButtonData
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import deeplink2.DeepLinkConfig
import flow.animation.ComposableLambdaHolder
import kotlin.coroutines.CoroutineContext
import app.theme.LocalTheme
import modifiers.PreviewModifiers
import slots.SlotLayout
import style.AlertStyleSource
import app.theme4.ThemeContainer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier

/**
 * The selector is read on every invoke and never changes, so one instance always runs the same
 * branch. Any value outside 0 to 28, including a negative one, falls into the counting else branch
 * instead of failing at dispatch.
 */
class PreviewSlotLambda(val selector: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Every Composer branch returns Unit. The fold branches return the accumulated Boolean, Int or
     * CoroutineContext, and selector 28 returns a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The branches are independent: none reads anything left by another, and the selector is
        // the only state an instance holds.
        when (selector) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Every Composer branch shares this skip check, which skips the group only when
                // the low two bits of changed are exactly 2 and the composer reports skipping. For
                // example, changed = 6 gives 6 and 3 = 2, so the content is skipped if skipping is
                // true. Changed = 0 or 1 gives 0 or 1, so the content is always emitted.
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    // Selectors 1, 2, 8 and 9 render the same decorated button. Selector 27 passes
                    // Modifier.fillMaxSize() without PreviewModifiers.decorate and with 6 in place of 0.
                    ButtonData.Button(PreviewModifiers.decorate(Modifier.fillMaxSize()), composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    ButtonData.Button(PreviewModifiers.decorate(Modifier.fillMaxSize()), composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    // Selectors 3, 4, 5, 10 and 11 emit only a BasicText whose label names the
                    // slot. Every other argument is the same fixed value in each of them, so the
                    // string is the only difference.
                    TextKt.BasicText(
                        "slot4 button",
                        null,
                        0L,
                        0L,
                        0,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        0x3ffe
                    )
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    TextKt.BasicText(
                        "slot5 button",
                        null,
                        0L,
                        0L,
                        0,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        0x3ffe
                    )
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    TextKt.BasicText(
                        "slot8 button",
                        null,
                        0L,
                        0L,
                        0,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        0x3ffe
                    )
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    // The theme is read from LocalTheme and its typography.alert is cast
                    // to AlertStyleSource. Any other type there, or a resolve result that is not
                    // an AlertViewStyle, throws here before any slot is rendered.
                    val alertViewStyle =
                        ColorUtils.resolve((((composer as Composer).consume(LocalTheme) as ThemeContainer).typography.alert as AlertStyleSource).current(composer), composer, 0, 1) as AlertViewStyle
                    // This fills the full layout. Slots one, two, five, six and the last come from
                    // the full set in LayoutComposables. Slots three, four, seven and ten are
                    // PreviewTextLambda selectors 3, 4, 5 and 6 (title, description, extra
                    // details, extra description), and slots eight and nine stay null.
                    // PreviewTextLambda selector 6 reads extraDescriptionStyle with !!, so this
                    // layout throws when the theme's alert style has none.
                    SlotLayout.renderSlots(
                        LayoutComposables.fullFirstSlot,
                        LayoutComposables.fullSecondSlot,
                        rememberComposableLambda(93409751, true, PreviewTextLambda(alertViewStyle, 3), composer, 54),
                        rememberComposableLambda(-1602613608, true, PreviewTextLambda(alertViewStyle, 4), composer, 54),
                        LayoutComposables.fullFifthSlot,
                        LayoutComposables.fullSixthSlot,
                        rememberComposableLambda(1899250907, true, PreviewTextLambda(alertViewStyle, 5), composer, 54),
                        null,
                        null,
                        rememberComposableLambda(1106148126, true, PreviewTextLambda(alertViewStyle, 6), composer, 54),
                        LayoutComposables.fullLastSlot,
                        composer,
                        807103926,
                        6,
                        384
                    )
                }

                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    ButtonData.Button(PreviewModifiers.decorate(Modifier.fillMaxSize()), composer, 0)
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    ButtonData.Button(PreviewModifiers.decorate(Modifier.fillMaxSize()), composer, 0)
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    // Selectors 10 and 11 repeat the labels of selectors 3 and 4 as separate
                    // literals, so editing one label leaves its twin unchanged.
                    TextKt.BasicText(
                        "slot4 button",
                        null,
                        0L,
                        0L,
                        0,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        0x3ffe
                    )
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    TextKt.BasicText(
                        "slot5 button",
                        null,
                        0L,
                        0L,
                        0,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        0x3ffe
                    )
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    // This uses the same theme lookup and chain of casts as selector 6, so an
                    // unexpected theme or style type fails in the same way.
                    val alertViewStyle =
                        ColorUtils.resolve((((composer as Composer).consume(LocalTheme) as ThemeContainer).typography.alert as AlertStyleSource).current(composer), composer, 0, 1) as AlertViewStyle
                    // This is the compact variant. Slots one, two, five and six come from the
                    // compact set in LayoutComposables, and slots three, four and seven are
                    // PreviewTextLambda selectors 0, 1 and 2 (title, description, extra details).
                    // The last four slots are null, so the extra description style is never read
                    // here and a theme without one still renders.
                    SlotLayout.renderSlots(
                        LayoutComposables.compactFirstSlot,
                        LayoutComposables.compactSecondSlot,
                        rememberComposableLambda(-1178961993, true, PreviewTextLambda(alertViewStyle, 0), composer, 54),
                        rememberComposableLambda(75820024, true, PreviewTextLambda(alertViewStyle, 1), composer, 54),
                        LayoutComposables.compactFifthSlot,
                        LayoutComposables.compactSixthSlot,
                        rememberComposableLambda(-454801221, true, PreviewTextLambda(alertViewStyle, 2), composer, 54),
                        null, null, null, null,
                        composer, 1797558, 0, 1920
                    )
                }
                return Unit
            }
            13 -> {
                // Web and app-link patterns mapped onto the app's own deep link scheme
                val page = p1 as DeepLinkConfig.Builder
                // Both arguments are cast before use. A DeepLinkCreator that is not a
                // DeepLinkCreatorImpl throws at the next cast, because the resource provider and
                // helpUri are reached only through the concrete class.
                val deepLinkCreator = p2 as DeepLinkCreator
                val deepLinkResourceProvider =
                    (deepLinkCreator as DeepLinkCreatorImpl).deepLinkResourceProvider
                val deepLinkUri =
                    Uri.parse(
                        StringBuilder()
                            .append(deepLinkCreator.getScheme())
                            .append("://")
                            .append(deepLinkResourceProvider.offerAuthority)
                            .append('/')
                            .append("{offerCode}")
                            .toString()
                    )
                        .toString()
                // The offer detail route pairs the web pattern ending in {offerCode} with the
                // target built above, and both trailing arguments are passed as null.
                page.route(
                    "https://www.tvchannel.example/offre/{offerCode}",
                    deepLinkUri,
                    null, null
                )
                val deepLinkUri1 = Uri.parse(
                    "${deepLinkCreator.getScheme()}://${deepLinkResourceProvider.offersAuthority}"
                ).toString()
                page.route(
                    "https://www.tvchannel.example/offres",
                    deepLinkUri1,
                    null, null
                )
                // Both onelink patterns map to a helpUri target, and helpUri is called afresh for
                // each route. The two-segment wildcard pattern is registered before the
                // single-segment one.
                val appLinkUri = (deepLinkCreator as DeepLinkCreatorImpl)
                    .helpUri()
                    .toString()
                page.route("https://tvchannel.onelink.example/*/*", appLinkUri, null, null)
                val appLinkUri0 = (deepLinkCreator as DeepLinkCreatorImpl)
                    .helpUri()
                    .toString()
                page.route("https://tvchannel.onelink.example/*", appLinkUri0, null, null)
                page.valueKey = "deep_link_value"
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentLambdas = ContentLambdas
                }
                return Unit
            }
            24 -> {
                // Fold step over context elements that keeps the accumulated flag
                val result = p1 as Boolean
                // The element is only cast, so a value that is not a context element throws.
                // Otherwise it never changes the result: folding with true over two elements
                // returns true.
                p2 as CoroutineContext.Element
                return result
            }
            25 -> {
                // This adds one element to the accumulated context with CoroutineContext.plus,
                // where an element whose key is already present replaces the earlier one. Selector
                // 26 behaves the same way.
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            26 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composableLambdaHolder = ComposableLambdaHolder
                    ButtonData.Button(Modifier.fillMaxSize(), composer, 6)
                }
                return Unit
            }
            28 -> {
                // This compares with ==, which calls equals on p1 and yields true when both values
                // are null. There are no casts, so any pair of values is accepted.
                return p1 == p2
            }
            else -> {
                // Fold step that counts context elements
                val count = p1 as Int
                p2 as CoroutineContext.Element
                // The element is checked only by its cast and the count goes up by one, so folding
                // a three-element context from 0 gives 3. A selector without its own branch that
                // is handed a Composer lands here and fails on the Int cast.
                return count + 1
            }
        }
    }
}
