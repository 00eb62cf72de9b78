/*
 * Turns a layout action's target into playback-queue items. A lock target can wrap another target,
 * so handleAction first unrolls that wrapping into a list, outermost first, and then walks the
 * list in order. Play targets go through addPlayerQueueItem to the replay, audio or live use case
 * chosen by media type. Locks and redirects add error, dialog, parental code or navigation items,
 * and redirects also send a tagging event. The walk stops at the first target that does not let
 * playback go on, so only the targets before it take effect. The audio parental code held by
 * parentalCodeLockAudioUseCase is cleared as soon as it is checked.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import android.content.Context
import com.obnomex.component.analytics.player.PlayerTaggingPlan
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.component.time.api.TimeRepository
import com.obnomex.feature.parentalcontrol.domain.usecase.ParentalCodeLockAudioUseCase
import com.obnomex.feature.player.domain.queue.item.AdvertisingConsentQueueItem
import com.obnomex.feature.player.domain.queue.item.NavigationRequestQueueItem
import com.obnomex.feature.player.domain.queue.item.ParentalCodeQueueItem
import app.dispatch.ErrorDialogComponent
import content.metadata.Layout as ContentLayout
import app.playback.error.LayoutTargetError
import app.playback.error.PlaybackError
import app.playback.error.RedirectCredit
import app.playback.error.RedirectPremium
import app.playback.error.RedirectProfileSwitch
import app.playback.error.RedirectRequireAuth
import app.playback.error.RedirectTargetLayout
import app.playback.error.RequireAdvertisingConsent
import app.playback.error.RequireConsent
import app.playback.error.RequireSubscription
import playback.toRedirectTaggingPlanDisplayModel
import app.player.events2.LayoutMediaItem
import app.queue.PlaybackQueue
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject

/**
 * parentalCodeQueueItem is one injected instance that is added to the queue as it is, while
 * navigation and advertising consent items are built per target through their factories.
 */
class HandleActionUseCase @Inject constructor(
    private val playerTaggingPlan: PlayerTaggingPlan,
    private val addAudioQueueItemUseCase: AddAudioQueueItemUseCase,
    private val addLiveQueueItemUseCase: AddLiveQueueItemUseCase,
    private val addReplayQueueItemUseCase: AddReplayQueueItemUseCase,
    private val addErrorQueueItemUseCase: AddErrorQueueItemUseCase,
    private val parentalCodeQueueItem: ParentalCodeQueueItem,
    private val navigationRequestQueueItemFactory: NavigationRequestQueueItem.Factory,
    private val advertisingConsentQueueItemFactory: AdvertisingConsentQueueItem.Factory,
    private val timeRepository: TimeRepository,
    private val parentalCodeLockAudioUseCase: ParentalCodeLockAudioUseCase,
    private val context: Context
) {
    /**
     * layoutId, mediaId and contentId describe the content being opened: redirects rebuild them
     * into a Layout(section, type, id) target that points back to it, and errors use mediaId and
     * contentId as entity type and id. If a Play target is reached, mediaId must be "video",
     * "audio", "radio" or "live", or addPlayerQueueItem throws.
     */
    suspend fun handleAction(
        player: LayoutMediaItem,
        queue: PlaybackQueue,
        layout: ContentLayout,
        item: MediaItem,
        action: Action,
        layoutId: String,
        mediaId: String,
        contentId: String
    ) {
        // Flattens the lock chain, from the outermost target down to the innermost one
        val items = ArrayList<Target>()
        // Example: ParentalCodeLock wrapping ContentRatingAdvisoryLock wrapping Play gives items =
        // [ParentalCodeLock, ContentRatingAdvisoryLock, Play].
        var nextTarget: Target? = action.target
        while (nextTarget != null) {
            items.add(nextTarget)
            // Only a Lock carries an originalTarget, so a non-lock target or a lock with a null
            // originalTarget ends the unrolling, and only the last item can be a non-lock.
            nextTarget = (nextTarget as? Target.Lock)?.originalTarget
        }

        // Becomes true only after a parental code item is queued for non-audio media, and reaches
        // only the live use case, as isReplay; the replay and audio branches ignore it.
        var addPlayerQueueItem = false
        // Play, parental code and advisory targets let the next target run; any other target ends the chain
        for (target in items) {
            // Kotlin runs the first matching branch, so the specific lock cases must stay above
            // the catch-all Target.Lock branch, or they would all report UnknownLockError.
            when (target) {
                is Target.App.Play -> addPlayerQueueItem(
                    player,
                    queue,
                    layout,
                    item,
                    mediaId,
                    contentId,
                    addPlayerQueueItem
                )

                is Target.Lock.ParentalCodeLock -> {
                    // For video and live, the parental code prompt is queued and the walk goes on,
                    // so an inner Play adds the player item after the prompt; for example,
                    // ["video" lock, Play] queues the prompt and then a replay item.
                    if (mediaId != "audio" && mediaId != "radio") {
                        queue.addItem(parentalCodeQueueItem)
                        addPlayerQueueItem = true
                    } else {
                        // A null stored code never equals the non-null contentId, so it counts as
                        // not entered. The code is reset before the result is used, which makes a
                        // match good for this one check only, and a later call needs the code set
                        // again.
                        val isParentalCodeEntered = parentalCodeLockAudioUseCase.parentalCode == contentId
                        parentalCodeLockAudioUseCase.parentalCode = null
                        if (!isParentalCodeEntered) {
                            // The copy keeps the lock's other properties but replaces the inner
                            // chain with a Layout target for the current content, so the
                            // navigation item leads back here rather than to the unrolled targets.
                            val newParentalCodeTargetLock = target.copy(
                                originalTarget = Target.Layout(
                                    section = layoutId,
                                    type = mediaId,
                                    id = contentId
                                )
                            )
                            // The chain stops here, so nothing after this lock is queued until the
                            // code is entered.
                            queue.addItem(
                                navigationRequestQueueItemFactory.createTargetItem(
                                    newParentalCodeTargetLock
                                )
                            )
                            // Leaving the loop here means no Play after this lock runs, so no
                            // audio item is queued in this call.
                            break
                        }
                    }
                }

                is Target.Lock.ContentRatingAdvisoryLock -> {
                    // This branch has no break, so the dialog is queued with the action's icon
                    // ahead of any player item from an inner Play.
                    queue.addItem(ErrorDialogComponent(icon = action.icon))
                }

                is Target.Lock.NorreMexLock -> {
                    // This branch and the four error branches after it queue an error carrying the
                    // lock and the action's icon, tagged with mediaId and contentId as entity type
                    // and id.
                    addErrorQueueItemUseCase.enqueueError(
                        controller = player,
                        error = PlaybackError.LayoutLockError.NorreMexLockError(
                            lock = target,
                            icon = action.icon
                        ),
                        queue = queue,
                        entityType = mediaId,
                        entityId = contentId
                    )
                    // The break leaves any inner Play unrun, so no player item follows the error.
                    break
                }

                is Target.Lock.ContentRatingLock -> {
                    addErrorQueueItemUseCase.enqueueError(
                        controller = player,
                        error = PlaybackError.LayoutLockError.ContentRatingLockError(
                            lock = target,
                            icon = action.icon
                        ),
                        queue = queue,
                        entityType = mediaId,
                        entityId = contentId
                    )
                    break
                }

                is Target.Lock.GeolocationLock -> {
                    addErrorQueueItemUseCase.enqueueError(
                        controller = player,
                        error = PlaybackError.LayoutLockError.GeolocationLockError(
                            lock = target,
                            icon = action.icon
                        ),
                        queue = queue,
                        entityType = mediaId,
                        entityId = contentId
                    )
                    break
                }

                is Target.Lock.LiveLock -> {
                    // locales[0] is the first locale in the app's current configuration and sets
                    // the language of the formatted date.
                    val locale = context.resources.configuration.locales[0]
                    // Null when the item has no live progress or no end time; nextProgramAirDate
                    // is then null too, and the error is still queued.
                    val endTimestamp = item.media.progress.live?.endTimestampInSeconds
                    // The epoch-second end time is shown in the time zone held by the time
                    // repository, with a FULL date style and a SHORT time style.
                    val nextProgramAirDate = endTimestamp?.let { timestamp ->
                        Instant.ofEpochSecond(timestamp)
                            .atZone((timeRepository as DefaultTimeRepository).timeZone.toZoneId())
                            .format(
                                DateTimeFormatter.ofLocalizedDateTime(
                                    FormatStyle.FULL,
                                    FormatStyle.SHORT
                                ).withLocale(locale)
                            )
                    }
                    addErrorQueueItemUseCase.enqueueError(
                        controller = player,
                        error = PlaybackError.LayoutLockError.LiveLockError(
                            lock = target,
                            icon = action.icon,
                            nextProgramAirDate = nextProgramAirDate
                        ),
                        queue = queue,
                        entityType = mediaId,
                        entityId = contentId
                    )
                    break
                }

                is Target.Lock.RequireAuthLock -> {
                    // The same rewrite as the parental code lock: the copy sends the user to
                    // authentication with the current content as the target to resume.
                    val newAuthTarget = target.copy(
                        originalTarget = Target.Layout(
                            section = layoutId,
                            type = mediaId,
                            id = contentId
                        )
                    )
                    queue.addItem(
                        navigationRequestQueueItemFactory.createTargetItem(
                            newAuthTarget
                        )
                    )

                    // The tagging event follows the queue add and reports the redirect kind, the
                    // entity and whether the player is in picture-in-picture mode; every redirect
                    // branch below does the same with its own display model.
                    playerTaggingPlan.onCarouselLoaded(
                        mediaId,
                        contentId,
                        RedirectRequireAuth.toRedirectTaggingPlanDisplayModel(),
                        player.isInPipMode()
                    )
                    break
                }

                is Target.Lock.RequireSubscriptionLock -> {
                    // The same rewrite as the auth lock, this time toward the subscription flow.
                    val newRequireACL = target.copy(
                        originalTarget = Target.Layout(
                            section = layoutId,
                            type = mediaId,
                            id = contentId
                        )
                    )
                    queue.addItem(
                        navigationRequestQueueItemFactory.createTargetItem(
                            newRequireACL
                        )
                    )
                    playerTaggingPlan.onCarouselLoaded(
                        mediaId,
                        contentId,
                        RequireSubscription.toRedirectTaggingPlanDisplayModel(),
                        player.isInPipMode()
                    )
                    break
                }

                is Target.Lock.RequireConsentLock -> {
                    // The same consent management target as the advertising consent lock below.
                    val newRequireConsentTarget = Target.App.DeviceConsentManagement(
                        section = layoutId
                    )
                    // callbackTarget brings the user back to the current layout once consent
                    // management finishes.
                    queue.addItem(
                        navigationRequestQueueItemFactory.createDestinationItem(
                            AppDestination(
                                target = newRequireConsentTarget,
                                label = null,
                                navigation = null,
                                callbackTarget = Target.Layout(
                                    section = layoutId,
                                    type = mediaId,
                                    id = contentId
                                )
                            )
                        )
                    )

                    playerTaggingPlan.onCarouselLoaded(
                        mediaId,
                        contentId,
                        RequireConsent.toRedirectTaggingPlanDisplayModel(),
                        player.isInPipMode()
                    )
                    break
                }

                is Target.Lock.RequireAdvertisingConsentLock -> {
                    // The factory receives the whole action with the consent management target;
                    // unlike the consent lock above, no callback Layout is built here.
                    queue.addItem(
                        advertisingConsentQueueItemFactory.create(
                            action = action,
                            target = Target.App.DeviceConsentManagement(section = layoutId)
                        )
                    )

                    playerTaggingPlan.onCarouselLoaded(
                        mediaId,
                        contentId,
                        RequireAdvertisingConsent.toRedirectTaggingPlanDisplayModel(),
                        player.isInPipMode()
                    )
                    break
                }

                is Target.Lock.RequireProfileSwitch -> {
                    // The same rewrite as the auth lock, here for a profile switch.
                    val newRequireProvider = target.copy(
                        originalTarget = Target.Layout(
                            section = layoutId,
                            type = mediaId,
                            id = contentId
                        )
                    )
                    queue.addItem(
                        navigationRequestQueueItemFactory.createTargetItem(
                            newRequireProvider
                        )
                    )

                    playerTaggingPlan.onCarouselLoaded(
                        mediaId,
                        contentId,
                        RedirectProfileSwitch.toRedirectTaggingPlanDisplayModel(),
                        player.isInPipMode()
                    )
                    break
                }

                is Target.Lock.CreditsLock -> {
                    // The same rewrite as the auth lock, here for the credits flow.
                    val newCreditTarget = target.copy(
                        originalTarget = Target.Layout(
                            section = layoutId,
                            type = mediaId,
                            id = contentId
                        )
                    )
                    queue.addItem(
                        navigationRequestQueueItemFactory.createTargetItem(
                            newCreditTarget
                        )
                    )
                    playerTaggingPlan.onCarouselLoaded(
                        mediaId,
                        contentId,
                        RedirectCredit.toRedirectTaggingPlanDisplayModel(),
                        player.isInPipMode()
                    )
                    break
                }

                is Target.App.Premium -> {
                    // A Premium target is queued unchanged, so its own fields, not the current
                    // content, decide where navigation goes.
                    queue.addItem(navigationRequestQueueItemFactory.createTargetItem(target))

                    playerTaggingPlan.onCarouselLoaded(
                        mediaId,
                        contentId,
                        RedirectPremium.toRedirectTaggingPlanDisplayModel(),
                        player.isInPipMode()
                    )
                    break
                }

                is Target.Layout -> {
                    // A plain Layout target means navigating to another layout, so it is queued as
                    // it is and playback of the current item stops here.
                    queue.addItem(navigationRequestQueueItemFactory.createTargetItem(target))

                    playerTaggingPlan.onCarouselLoaded(
                        mediaId,
                        contentId,
                        RedirectTargetLayout.toRedirectTaggingPlanDisplayModel(),
                        player.isInPipMode()
                    )
                    break
                }

                is Target.Lock -> {
                    addErrorQueueItemUseCase.enqueueError(
                        controller = player,
                        error = PlaybackError.LayoutLockError.UnknownLockError(
                            lock = target,
                            icon = action.icon
                        ),
                        queue = queue,
                        entityType = mediaId,
                        entityId = contentId
                    )
                    break
                }

                else -> {
                    // Any non-lock target other than Play, Premium and Layout ends the walk with
                    // the fixed LayoutTargetError object.
                    addErrorQueueItemUseCase.enqueueError(
                        controller = player,
                        error = LayoutTargetError,
                        queue = queue,
                        entityType = mediaId,
                        entityId = contentId
                    )
                    break
                }
            }
        }
    }

    /**
     * The addPlayerQueueItem parameter carries the caller's flag of the same name and is passed on
     * only as isReplay for live media.
     */
    private suspend fun addPlayerQueueItem(
        player: LayoutMediaItem,
        queue: PlaybackQueue,
        layout: ContentLayout,
        item: MediaItem,
        mediaId: String,
        contentId: String,
        addPlayerQueueItem: Boolean
    ) {
        // Routing: "video" goes to the replay use case, "audio" and "radio" share the audio use
        // case, "live" goes to the live use case, and any other media type throws
        // IllegalStateException out of handleAction after the earlier targets have already queued
        // their items.
        when (mediaId) {
            "video" -> addReplayQueueItemUseCase.addQueueItem(
                controller = player,
                queue = queue,
                layout = layout,
                item = item,
                entityType = mediaId,
                entityId = contentId
            )

            "audio", "radio" -> addAudioQueueItemUseCase.addAudioQueueItem(
                controller = player,
                queue = queue,
                layout = layout,
                item = item,
                entityType = mediaId,
                entityId = contentId
            )

            "live" -> addLiveQueueItemUseCase.addLiveItem(
                controller = player,
                queue = queue,
                layout = layout,
                item = item,
                entityType = mediaId,
                entityId = contentId,
                isReplay = addPlayerQueueItem
            )

            else -> throw IllegalStateException()
        }
    }
}
