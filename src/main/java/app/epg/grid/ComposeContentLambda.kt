/*
 * Packs several small composable and callback bodies into one Function3 class, where kind picks
 * the body and first and second are captured values cast to what that body needs. For the
 * composable kinds, p2 is the Composer and p3 the changed bitmask, and p1 is the receiver
 * (padding, rich-text scope or slider state) when a body uses one. Kind 3 instead takes a
 * CoroutineContext in p3, and kind 5 ignores all three arguments. Most composable bodies check the
 * bitmask first and skip when inputs are unchanged, and kinds 0 and 7 remember their callbacks
 * keyed on the captured inputs.
 */
package app.epg.grid

import androidx.compose.foundation.interaction.MutableInteractionSource
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import app.atom.DrawableIcons
import app.atom.LocalTintColor
import app.atom.SeekBarState
import app.atom.StyledText
import app.calltoaction.CallbackLambda
import app.calltoaction.JumbotronSquareOverlayStyle
import app.calltoaction.JumbotronSquareState
import app.compose.view.Composables
import app.details.ServiceDetails
import app.effects.ComposeEffects
import app.focus.FocusRequesterFactory
import app.foreignview.ForeignViewResourceManager
import player.control.ExpandedPlayerControlStyle
import app.playback2.ConfigProvider
import app.resources.R
import app.seekbar.SeekBarStyle
import app.shared.SharedLambda
import app.text.ListenerState
import com.obnomex.component.layout.domain.core.model.ThirdPartyBlockContent
import com.obnomex.feature.form.domain.model.item.field.TextBlockField
import com.obnomex.tornado.compose.atom.SliderTicks
import com.obnomex.tornado.compose.atom.drawThumb
import com.obnomex.tornado.compose.block.thirdparty.ThirdPartyBlockFactory
import com.halilibo.richtext.ui.RichTextScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.callUndeliveredElement

class ComposeContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val resourceManager = first as ForeignViewResourceManager
                val content = second as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skips when bit 0x10 is set, bit 0x01 is clear and the composer allows skipping;
                // changed 16 can skip, 17 always draws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val rememberedFocusRequester = composer.rememberedValue()
                // Attaching this FocusRequester to the AndroidView's modifier lets focus be
                // requested on the hosted view.
                val foreignViewFR = (if (rememberedFocusRequester == Composer.Empty) FocusRequesterFactory.create(composer) else rememberedFocusRequester) as FocusRequester
                val modifier = Modifier.focusRequester(foreignViewFR).fillMaxWidth()
                // The view factory is rebuilt when the resource manager or content callback
                // changes; otherwise the remembered one is reused.
                val factoryChanged = composer.changedInstance(resourceManager) or composer.changed(content)
                var factory = composer.rememberedValue()
                if (factoryChanged || factory == Composer.Empty) {
                    factory = SharedLambda(4, resourceManager, content)
                    composer.updateRememberedValue(factory)
                }
                AndroidView(factory as (Context) -> View, modifier, null, composer, 0, 4)
            }
            1 -> {
                val factory = first as ThirdPartyBlockFactory
                val pluginBlock = second as ThirdPartyBlockContent
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Fills in bits 0x06 for p1 when the caller left them clear: 4 if the padding
                // changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // Skips when bits 0x10 and 0x02 are set and 0x01 is clear; for example 16 with
                // unchanged padding becomes 18 and skips, while with changed padding it becomes 20
                // and binds again.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Shifting left by 3 and masking with 0x70 moves the padding bits into the
                // callee's second-parameter slot, so 4 becomes 32 and 2 becomes 16.
                factory.contentFactory.bind(pluginBlock, padding, null, composer, changed shl 3 and 0x70)
            }
            2 -> {
                val imageBlock = first as JumbotronSquareState
                val overlayStyle = second as JumbotronSquareOverlayStyle
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ServiceDetails(imageBlock, overlayStyle, null, composer, 0)
            }

            3 -> {
                val lambda = first as (Any?) -> Unit
                // Here p3 is a CoroutineContext rather than a bitmask, and p1 and p2 are unused;
                // second is handed to the stored lambda through callUndeliveredElement.
                val context = p3 as CoroutineContext

                lambda.callUndeliveredElement(second, context)
            }
            4 -> {
                val style = first as ExpandedPlayerControlStyle
                val callback = second as ConfigProvider
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.size(style.iconPlayButtonSize)
                val icon = R.drawable.ic_skipnext
                val contentDescription = Composables.resolveString(2132018320, composer)
                val config = callback.getConfig()
                val chapters = config.chapters
                val tint: Color
                // Dimmed when the current position is already in the last chapter.
                if (Composables.findChapterAt(config.positionInMillis, chapters) == chapters.size - 1) {
                    // Each branch has its own group key so the composer keeps the dimmed and
                    // normal paths apart as playback crosses into or out of the last chapter; with
                    // 4 chapters, index 3 gets alpha 0.6 and index 2 the full tint.
                    composer.startReplaceableGroup(1342274065)
                    tint = composer.consume(LocalTintColor).copy(alpha = 0.6f)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1342378628)
                    tint = composer.consume(LocalTintColor)
                    composer.endReplaceableGroup()
                }
                DrawableIcons.themedIcon(icon, contentDescription, modifier, tint, null, composer, 0, 16)
            }

            5 -> {
                val holder = first as bv.b
                val waiter = second as bv.b.a_2

                bv.b.h.set(holder, waiter.b_4)
                holder.a(waiter.b_4)
            }
            6 -> {
                val content = first as (Composer, Int) -> Unit
                val focusRequester = second as FocusRequester
                val composer = p2 as Composer

                // Remembered with no key, so the effect keeps the first focusRequester even if a
                // later call passes a different one.
                var effect = composer.rememberedValue()
                if (effect == Composer.Empty) {
                    effect = ComposeEffects(focusRequester, null)
                    composer.updateRememberedValue(effect)
                }
                // Keyed on Unit, the effect launches once when this content enters the composition
                // and is cancelled when it leaves, not on each recomposition.
                LaunchedEffect(Unit, effect as suspend CoroutineScope.() -> Unit, composer)
                // No skip check comes first, and passing 0 leaves change detection entirely to
                // content.
                content.invoke(composer, 0)
            }

            7 -> {
                val textField = first as TextBlockField
                val onClick = second as Function1<*, *>
                val scope = p1 as RichTextScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same p1 fill-in as kind 1, here for the rich-text scope: 4 when changed, 2 when
                // not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val content = textField.title
                // The click wrapper is rebuilt only when onClick changes, so an unchanged handler
                // keeps the same remembered instance.
                val clickChanged = composer.changed(onClick)
                var onClickCallback = composer.rememberedValue()
                if (clickChanged || onClickCallback == Composer.Empty) {
                    onClickCallback = CallbackLambda(1, onClick)
                    composer.updateRememberedValue(onClickCallback)
                }
                // Only p1's bits, masked with 0xe, are forwarded.
                Uq.l_2.a(scope, content, null, onClickCallback as Function1<*, *>, composer, changed and 0xe)
            }
            8 -> {
                val textValue = first as String?
                val flag = second as ListenerState
                val composer = p2 as Composer

                // A null text opens an empty group with its own key; both branches share the
                // endReplaceableGroup below, so each path closes exactly one group.
                if (textValue == null) {
                    composer.startReplaceableGroup(-1691223267)
                } else {
                    composer.startReplaceableGroup(-1691223266)
                    // Text style and padding both come from the ListenerState held in second.
                    StyledText(
                        textValue,
                        flag.textStyle,
                        Modifier.padding(flag.padding),
                        composer,
                        0,
                        0
                    )
                }
                composer.endReplaceableGroup()
            }

            9 -> {
                val style = first as SeekBarStyle
                val interactionSource = second as MutableInteractionSource
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip rule as kind 0: bit 0x10 set, bit 0x01 clear and the composer
                // skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                drawThumb(style, interactionSource, null, composer, 0)
            }

            else -> {
                // Any kind above 9 lands here and draws the slider's chapter ticks.
                val style = first as SeekBarStyle
                val chapters = second as List<*>
                val sliderState = p1 as SeekBarState
                val composer = p2 as Composer
                var changed = p3 as Int
                // p1 here is the slider state; 4 marks it changed, 2 unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(sliderState)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Only the slider state's bits, masked with 0xe, are forwarded, matching its first
                // position in the SliderTicks call.
                SliderTicks(sliderState, style, null, chapters, composer, changed and 0xe)
            }
        }
    }
}
