/*
 * Puts many small callbacks in one Function1 class. caseIndex picks the branch, and the three
 * constructor values and the invoke argument are cast to whatever that branch needs. The branches
 * cover parental-code error display, change-email and account form setup, avatar section grouping,
 * delayed visibility jobs, EPG selection, anchored placement and sheet settling, chapter picking,
 * pairing errors, outline drawing, heartbeat session creation and seek bar drawing. A caller such
 * as LiveQueueItemSuspendLambda builds an instance with a fixed index and then calls it with one
 * argument; the instance keeps no state of its own between calls.
 */
package app.dispatch

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.animation.core.AnimationState
import app.animation3.DraggableSheetState
import flow.animation.MapDraggableAnchors
import app.dispatch3.ChangeEmailFormConfigurer
import epg.EpgChannel
import app.epg.grid.delayedVisibilityUpdate
import app.form.account.EmailValidation
import form3.FormButtonBuilder
import form3.FormStepBuilder
import app.form3.FormTextBlockBuilder
import form3.TextInputProfileBuilder
import app.heartbeat5.ViewerSession
import pairing4.PairingState
import app.parental.PlayerEvents
import app.playback2.Chapter2
import app.profile.avatars.AvatarListSection
import app.seekbar.SeekBarStyle
import app.slider.BlockLayout
import focus.ToggleState
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailResourceProvider
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailVerificationFormFactory
import com.obnomex.feature.form.data.DefaultAccountResourceProvider
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.RefreshAction
import com.obnomex.feature.form.domain.model.item.field.TextBlockStyle
import com.obnomex.feature.heartbeat.data.remote.model.HeartbeatSessionResponse
import com.obnomex.feature.pairing.domain.tv.model.PairingError
import com.obnomex.feature.pairing.domain.tv.usecase.BedrockObservePairingTokenStatusUseCase
import com.obnomex.feature.parentalcontrol.domain.exception.InvalidParentalCodeException
import com.obnomex.feature.parentalcontrol.domain.exception.ParentalCodeRetryLimitException
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import com.obnomex.feature.player.domain.queue.item.ParentalCodeQueueItem
import com.obnomex.feature.player.presentation.tv.control.parentalcode.TvParentalCodeControl
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.domain.updateavatar.usecase.GetAvatarsUseCase
import com.obnomex.feature.profile.presentation.updateavatar.DefaultAvatarSelectionResourceManager
import com.obnomex.plugin.gigya.common.FormGigyaStorageInfo
import com.obnomex.tornado.compose.atom.calculateFraction
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each call runs exactly one branch. Any caseIndex outside 0 to 13, negative ones included, falls
 * into the seek bar branch. Values whose runtime types do not match a branch's casts throw
 * ClassCastException. Only cases 3 and 11 return a value.
 */
class MultiBranchLambda(
    val target: Any?,
    val extra: Any?,
    val item: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            // Parental code error on a live item
            0 -> {
                // Here target is the control events, extra is the Context, and item is the live
                // item whose config gives the website domain.
                val events = target as PlayerEvents
                val context = extra as Context
                val config = (item as LiveQueueItem).config
                val error = argument as Exception
                // At the retry limit, the error and the website message are shown, the progress
                // bar is hidden and input is not reopened. An invalid code shows another title
                // with the same website message and reopens input. Any other exception shows a
                // generic message and reopens input.
                if (error is ParentalCodeRetryLimitException) {
                    val title = context.getString(2132018225)
                    val websiteFormat = context.getString(2132018224)
                    // The format string is filled with the config value stored under
                    // domainNameWebSite, then joined to the title with a newline.
                    val websiteMessage = String.format(
                        websiteFormat,
                        ConfigImpl.getStringValue((config as ConfigImpl).getValues(), "domainNameWebSite")
                    )
                    // This works only when the events object is a TvParentalCodeControl.
                    val control = events as TvParentalCodeControl
                    control.showError("$title\n$websiteMessage")
                    control.progressBar.visibility = 8
                } else if (error is InvalidParentalCodeException) {
                    val title = context.getString(2132018223)
                    val websiteFormat = context.getString(2132018224)
                    val websiteMessage = String.format(
                        websiteFormat,
                        ConfigImpl.getStringValue((config as ConfigImpl).getValues(), "domainNameWebSite")
                    )
                    val control = events as TvParentalCodeControl
                    control.showError("$title\n$websiteMessage")
                    control.showInput()
                } else {
                    val message = context.getString(2132018222)
                    val control = events as TvParentalCodeControl
                    control.showError(message)
                    control.showInput()
                }
            }

            // Parental code error on a parental code item
            1 -> {
                // Same three-way handling as case 0; only the config comes from a
                // ParentalCodeQueueItem.
                val events = target as PlayerEvents
                val context = extra as Context
                val config = (item as ParentalCodeQueueItem).config
                val error = argument as Exception
                if (error is ParentalCodeRetryLimitException) {
                    val title = context.getString(2132018225)
                    val websiteFormat = context.getString(2132018224)
                    val websiteMessage = String.format(
                        websiteFormat,
                        ConfigImpl.getStringValue((config as ConfigImpl).getValues(), "domainNameWebSite")
                    )
                    val control = events as TvParentalCodeControl
                    control.showError("$title\n$websiteMessage")
                    control.progressBar.visibility = 8
                } else if (error is InvalidParentalCodeException) {
                    val title = context.getString(2132018223)
                    val websiteFormat = context.getString(2132018224)
                    val websiteMessage = String.format(
                        websiteFormat,
                        ConfigImpl.getStringValue((config as ConfigImpl).getValues(), "domainNameWebSite")
                    )
                    val control = events as TvParentalCodeControl
                    control.showError("$title\n$websiteMessage")
                    control.showInput()
                } else {
                    val message = context.getString(2132018222)
                    val control = events as TvParentalCodeControl
                    control.showError(message)
                    control.showInput()
                }
            }

            2 -> {
                // Builds the verification step: a title, a body text from getFormattedMessage with
                // the extra string, a link button carrying RefreshAction.Refresh(0L), and a
                // caption from item. They are appended to step.items in that order.
                val factory = target as DefaultChangeEmailVerificationFormFactory
                val messageArgument = extra as String
                val captionText = item as String
                val step = argument as FormStepBuilder
                // The provider is read from the factory's taggingPlan and cast, so any other
                // provider type throws.
                val resourceProvider = factory.taggingPlan as DefaultChangeEmailResourceProvider
                step.title = resourceProvider.getTitle()
                val message = FormTextBlockBuilder()
                message.description = resourceProvider.getFormattedMessage(messageArgument)
                message.style = TextBlockStyle.BODY
                step.items.add(message.build())
                val refreshButton = FormButtonBuilder()
                refreshButton.label = resourceProvider.context.getString(2132017346)
                refreshButton.style = FormButtonStyle.LINK
                refreshButton.action = RefreshAction.Refresh(0L)
                step.items.add(refreshButton.build())
                val caption = FormTextBlockBuilder()
                caption.setLabel(captionText)
                caption.style = TextBlockStyle.CAPTION
                step.items.add(caption.build())
            }

            // Current avatar first when it fits the profile type, then sections grouped by avatar type
            3 -> {
                val currentAvatar = target as Avatar?
                val profileType = extra as ProfileType
                val useCase = item as GetAvatarsUseCase
                val listAvailableAvatar = argument as List<Avatar>
                // listOfNotNull drops the current avatar when it is null or its section differs
                // from profileType.code; otherwise it leads the list. groupBy keeps keys in
                // first-seen order, so the current avatar's type becomes the first section.
                // Example: current A1 and available [B1, A2] give A:[A1, A2], then B:[B1]. An
                // avatar that is both current and available appears twice.
                return listOfNotNull(
                    if (profileType.code == currentAvatar?.section) currentAvatar else null,
                    *listAvailableAvatar.toTypedArray()
                ).groupBy { it.type }.map { (key, avatars) ->
                    val resourceManager = useCase.resourceProvider as DefaultAvatarSelectionResourceManager
                    // A null or empty type gives an empty title instead of a formatted one.
                    val title = if (key != null && key.isNotEmpty()) {
                        resourceManager.context.getString(2132018421, key)!!
                    } else {
                        ""
                    }
                    AvatarListSection(title, avatars)
                }
            }

            4 -> {
                val scope = target as CoroutineScope
                val jobState = extra as MutableState<Job?>
                val visibilityState = item as MutableState<Any?>
                val state = argument as ToggleState
                // Cancelling the previous job first means only the latest toggle's delayed update
                // can finish. The new job is stored so the next call can cancel it.
                jobState.value?.cancel(null)
                jobState.value = scope.launch {
                    delayedVisibilityUpdate(state, visibilityState)
                }
            }

            5 -> {
                val channel = target as EpgChannel
                val selectedState = extra as MutableState<Any?>
                val indexState = item as MutableIntState
                val index = argument as Int
                // The name and the index are written together, so both states describe the same
                // selection.
                selectedState.value = channel.name
                indexState.intValue = index
            }

            6 -> {
                val measureScope = target as MeasureScope
                val animationState = extra as AnimationState
                val placeable = item as Placeable
                val placementScope = argument as Placeable.PlacementScope
                // In the lookahead pass, the placeable goes to the anchor position for the target
                // state value, so layout sees the destination. In the main pass it uses the
                // current animated offset.
                val offset = if (measureScope.isLookingAhead) {
                    val anchors = animationState.anchors.anchorsOf()
                    val targetValue = animationState.anchors.state.value
                    (anchors as MapDraggableAnchors).positionOf(targetValue)
                } else {
                    animationState.anchors.offset()
                }
                val orientation = animationState.orientation
                // The offset moves only one axis and the other stays 0. roundToInt rounds half up,
                // so 12.5 becomes 13.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation == Orientation.Vertical) offset else 0.0f
                with(placementScope) {
                    placeable.place(x.roundToInt(), y.roundToInt())
                }
            }

            7 -> {
                val scope = target as CoroutineScope
                val sheetState = extra as DraggableSheetState
                val onSettled = item as () -> Unit
                val velocity = argument as Float
                // invokeOnCompletion runs onSettled however the settle job ends: normally, by
                // failure or by cancellation.
                scope.launch {
                    sheetState.settle(velocity)
                }.invokeOnCompletion {
                    onSettled()
                }
            }

            8 -> {
                val visibleState = target as MutableState<Boolean>
                val onChapterSelected = extra as (Chapter2) -> Unit
                val onVisibilityChanged = item as (Boolean) -> Unit
                val chapter = argument as Chapter2
                // The visible state is cleared before the selection callback runs, and the
                // visibility callback gets false last.
                visibleState.value = false
                onChapterSelected(chapter)
                onVisibilityChanged(false)
            }

            // 404 invalidates the token, 502 is only reported, any other error ends in the error state
            9 -> {
                val stateRef = target as Ref.ObjectRef<PairingState?>
                val useCase = extra as BedrockObservePairingTokenStatusUseCase
                val errorRef = item as Ref.ObjectRef<Throwable?>
                val error = argument as Throwable
                // A 404 marks the token invalid and leaves errorRef alone. A 502 only reports
                // "502" to refreshIntervals and leaves stateRef unchanged. Any other error is
                // stored in errorRef and sets ErrorState, which carries the code for a
                // PairingError and null for other throwables.
                if (error is PairingError && error.code == 404) {
                    stateRef.element = PairingState.TokenInvalidState(error.code)
                } else if (error is PairingError && error.code == 502) {
                    val reason = error.code?.toString() ?: error.javaClass.simpleName
                    useCase.refreshIntervals.onError(reason)
                } else {
                    errorRef.element = error
                    stateRef.element = PairingState.ErrorState((error as? PairingError)?.code)
                }
            }

            10 -> {
                val outline = target as Outline
                val drawStyle = extra as DrawStyle
                val colorState = item as State<Color>
                val drawScope = argument as ContentDrawScope
                with(drawScope) {
                    // The content is drawn first, so the outline is stroked over it using the
                    // color colorState holds at draw time.
                    drawContent()
                    drawOutline(outline, colorState.value, style = drawStyle)
                }
            }

            11 -> {
                val channelCode = target as String
                val uid = extra as String
                val uidType = item as String
                val response = argument as HeartbeatSessionResponse
                // Combines the response's sessionId with the three strings captured at
                // construction.
                return ViewerSession.ChannelSession(response.sessionId, channelCode, uid, uidType)
            }

            12 -> {
                val provider = target as DefaultAccountResourceProvider
                val storageInfo = extra as FormGigyaStorageInfo
                val configure = item as (TextInputProfileBuilder) -> Unit
                val builder = argument as TextInputProfileBuilder
                // Sets an optional field with label, hint, a two-character limit, an error message
                // and zipInfo storage. configure runs last, so it can override any of these.
                builder.label = provider.context.getString(2132017888)
                builder.required = false
                val context = provider.context
                builder.hint = context.getString(2132017889)
                builder.maxLength = 2
                builder.errorMessage = context.getString(2132017887)
                builder.storageInfo = storageInfo.zipInfo
                configure(builder)
            }

            13 -> {
                val provider = target as DefaultAccountResourceProvider
                val storageInfo = extra as FormGigyaStorageInfo
                val configurer = item as ChangeEmailFormConfigurer
                val builder = argument as TextInputProfileBuilder
                val context = provider.context
                // Sets a required field with a 33-character limit, the EmailValidation pattern as
                // hint and emailInfo storage. The configurer runs after every default is set.
                builder.label = context.getString(2132017865)
                builder.required = true
                builder.maxLength = 33
                builder.hint = EmailValidation.pattern
                builder.errorMessage = context.getString(2132017864)
                builder.storageInfo = storageInfo.emailInfo
                configurer.invoke(builder)
            }

            // Seek bar: full track, extended part, active part and markers, mirrored in RTL
            else -> {
                val sliderState = target as BlockLayout
                val style = extra as SeekBarStyle
                val markers = item as List<Number>
                val drawScope = argument as DrawScope
                // activeFraction ends the active segment. fraction is the calculateFraction result
                // for the current value clamped into valueRange.
                val activeFraction = sliderState.activeFraction()
                val range = sliderState.valueRange
                val rangeStart = range.start
                val rangeEnd = range.endInclusive
                val fraction = calculateFraction(
                    rangeStart,
                    rangeEnd,
                    sliderState.valueState.floatValue.coerceIn(range.start, rangeEnd)
                )
                val markerColor = style.markerColor
                val activeTrackColor = style.activeTrackColor
                val extendedTrackColor = style.extendedTrackColor
                val trackHeight = style.trackHeight
                with(drawScope) {
                    // In RTL the end points swap, so fractions are measured from the right edge.
                    // With width 100, fraction 0.3 lands at x 70 instead of 30.
                    val rtl = layoutDirection == LayoutDirection.Rtl
                    val start = Offset(0.0f, center.y)
                    val end = Offset(size.width, center.y)
                    val actualStart = if (rtl) end else start
                    val actualEnd = if (rtl) start else end
                    val trackHeightPx = trackHeight.toPx()
                    // The full width is drawn first in markerColor as the base track.
                    drawLine(markerColor, actualStart, actualEnd, trackHeightPx, StrokeCap.Butt)

                    val extendedStart = actualStart.x
                    val extendedEnd = Offset(
                        extendedStart + (actualEnd.x - actualStart.x) * activeFraction,
                        center.y
                    )
                    val activeEnd = Offset(
                        actualStart.x + (actualEnd.x - actualStart.x) * fraction,
                        center.y
                    )
                    val activeTrackStart = Offset(
                        actualStart.x + (actualEnd.x - actualStart.x) * 0.0f,
                        center.y
                    )

                    // The extended segment runs from activeFraction to fraction and is drawn only
                    // when fraction is larger. Example in LTR with width 100, activeFraction 0.4
                    // and fraction 0.7: base 0 to 100, extended 40 to 70, active 0 to 40.
                    if (fraction > activeFraction) {
                        drawLine(extendedTrackColor, extendedEnd, activeEnd, trackHeightPx, StrokeCap.Butt)
                    }

                    // Drawn after the other lines, so it covers them from the track start up to
                    // activeFraction.
                    drawLine(activeTrackColor, activeTrackStart, extendedEnd, trackHeightPx, StrokeCap.Butt)

                    if (markers.isNotEmpty()) {
                        val rtl2 = layoutDirection == LayoutDirection.Rtl
                        val start2 = Offset(0.0f, center.y)
                        val end2 = Offset(size.width, center.y)
                        val actualStart2 = if (rtl2) end2 else start2
                        val actualEnd2 = if (rtl2) start2 else end2

                        // Marker height comes from textSpacerVertical, and markers are filled with
                        // scrubberColor.
                        val markerHeight = style.textSpacerVertical.toPx()
                        val markerWidth = style.markerWidth.toPx()
                        val borderRadius = style.markerBorderRadius.toPx()
                        for (marker in markers) {
                            // Each marker is clamped to 0..1 and centered on its x. With width 200
                            // in LTR, marker 0.25 and markerWidth 4, the rectangle spans x 48 to
                            // 52. A marker of 1.5 is drawn at the track end.
                            val clampedMarker = marker.toFloat().coerceIn(0.0f, 1.0f)
                            val markerX = actualStart2.x + (actualEnd2.x - actualStart2.x) * clampedMarker
                            drawRoundRect(
                                style.scrubberColor,
                                Offset(markerX - markerWidth / 2.0f, center.y - markerHeight / 2.0f),
                                Size(markerWidth, markerHeight),
                                CornerRadius(borderRadius, borderRadius)
                            )
                        }
                    }
                }
            }
        }
        // Every branch ends here except cases 3 and 11, which return earlier.
        return Unit
    }
}
