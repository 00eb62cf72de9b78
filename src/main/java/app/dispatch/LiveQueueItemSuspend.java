/*
 * Coroutine body that handles one item selected on a live queue; it runs to the end without
 * suspending and always returns Unit. create builds a fresh instance with the same captured queue
 * item and selection but a new completion, and invoke creates one and runs invokeSuspend once.
 * invokeSuspend branches on the runtime type of the selected item and works only through the
 * captured LiveQueueItem: its player, config, context, navigation launcher and tagging plan. Its
 * mediaItem field is written before any lock check, so a locked selection still becomes the
 * current media item.
 */
package app.dispatch;

import kotlin.Unit;

import android.content.Context;

import com.obnomex.component.navigation.presentation.NavigationRequestLauncher;
import app.playback.error.PlaybackError;
import app.playback.error.PlaybackIssueMapper;
import app.playback.error.RequireSubscription;
import app.player.events2.MediaPlayerHandle;
import app.player4.MediaPlayer;

import com.obnomex.component.config.domain.ConfigImpl;
import com.obnomex.component.layout.domain.core.model.Action;
import com.obnomex.component.layout.domain.core.model.ClassicItem;
import com.obnomex.component.layout.domain.core.model.EpgItem;
import com.obnomex.component.layout.domain.core.model.Item;
import com.obnomex.component.layout.domain.core.model.MediaItem;
import com.obnomex.component.layout.domain.core.model.ProgramCatalogContentItem;
import com.obnomex.component.layout.domain.core.model.Target;
import com.obnomex.component.navigation.presentation.NavigationRequest;
import com.obnomex.feature.player.data.config.PlayerConfigImpl;
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem;
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl;
import com.obnomex.shared.tv.feature.deeplink.TvNavigationRequestLauncher;

import kotlin.NoWhenBranchMatchedException;

import player.base.BasePlayer;

/**
 * Handles an item selected on the live queue: media items are checked for geolocation,
 * parental code and subscription locks before playback; classic items navigate to their target.
 */
public final class LiveQueueItemSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final LiveQueueItem item;
    public final Item selectedItem;

    public LiveQueueItemSuspend(LiveQueueItem item, Item arg2, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.item = item;
        this.selectedItem = arg2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LiveQueueItemSuspend(item, selectedItem, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((LiveQueueItemSuspend) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons returnLabel = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the resumed result is a failure, before any queue item state is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);

        LiveQueueItem queueItem = item;
        NavigationRequestLauncher launcher = queueItem.navigationRequestLauncher;
        Item selected = selectedItem;
        if (selected instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) selected;
            queueItem.mediaItem = mediaItem;
            Action action = mediaItem.action;
            Target target = action != null ? action.target : null;
            // A geolocation lock stops playback and shows an error built from the lock and the
            // action's icon; updateMediaItem is not called, so the item is not loaded.
            if (target instanceof Target.Lock.GeolocationLock) {
                MediaPlayer player = queueItem.getMediaPlayer();
                if (player != null) player.stop();
                queueItem.showError(new PlaybackError.LayoutLockError.GeolocationLockError(
                        (Target.Lock.GeolocationLock) target, action != null ? action.icon : null));
            } else if (target instanceof Target.Lock.ParentalCodeLock) {
                ConfigImpl cfg = (ConfigImpl) ((PlayerConfigImpl) queueItem.playerConfig).config;
                // The dialog is skipped only when both persistence is enabled and the item is
                // auto-playing. For example, with the flag true and autoPlay false the dialog is
                // still shown. updateMediaItem runs in either case.
                if (!cfg.getBoolean("playerLiveParentalLockPersistenceEnabled") || !queueItem.autoPlay) {
                    MediaPlayer player = queueItem.getMediaPlayer();
                    // prepare is called on the player, when one exists, before the parental code
                    // dialog is shown.
                    if (player != null) player.prepare();
                    queueItem.showParentalCodeDialog();
                }
                queueItem.updateMediaItem(mediaItem);
            } else if (target instanceof Target.Lock.RequireSubscriptionLock) {
                MediaPlayer player = queueItem.getMediaPlayer();
                if (player != null) player.stop();
                Context context = queueItem.getContext();
                // Read again from the action; it is the same target already matched as a
                // RequireSubscriptionLock, so it is non-null here and only the context decides
                // whether navigation happens.
                Target resolvedTarget = action != null ? action.target : null;
                if (context != null && resolvedTarget != null) {
                    ((TvNavigationRequestLauncher) launcher).launch(context,
                            new NavigationRequest.TargetRequest(resolvedTarget, null, false, false, false, 30, null),
                            true);
                }
                MediaPlayerHandle handle = queueItem.getPlayer();
                // The subscription issue is tagged with the item's entity type and id. The PiP
                // flag is false when no player handle exists, and the cast assumes a
                // MediaPlayerImpl.
                queueItem.playerTaggingPlan.onCarouselLoaded(
                        queueItem.queueItemData.entityType,
                        queueItem.queueItemData.entityId,
                        PlaybackIssueMapper.toDisplayModel(RequireSubscription.INSTANCE),
                        handle != null && ((MediaPlayerImpl) handle).isInPipMode());
            } else {
                queueItem.updateMediaItem(mediaItem);
            }
        } else if (selected instanceof ClassicItem) {
            Context context = queueItem.getContext();
            Action action = selected.getAction();
            Target target = action != null ? action.target : null;
            // Item listeners are notified before navigation, even when the missing context or
            // target means no navigation happens.
            queueItem.notifyItemListeners(selected);
            if (context != null && target != null) {
                ((TvNavigationRequestLauncher) launcher).launch(context,
                        new NavigationRequest.TargetRequest(target, null, false, false, false, 30, null),
                        true);
            }
            MediaPlayer player = queueItem.getMediaPlayer();
            if (player != null) {
                ((BasePlayer) player).removeStatusListener(queueItem.progressListener);
            }
        } else if (selected instanceof EpgItem || selected instanceof ProgramCatalogContentItem) {
            // nothing to do for these items
        } else {
            // Any other Item subtype fails here, so a new subtype needs its own branch above.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
