/*
 * Packs many unrelated one-argument callbacks into a single Function1: each instance stores a
 * branch number plus two captured values, and invoke casts those values and the runtime input to
 * the types that branch expects before running it. The branches build form steps, clean up after a
 * job ends, tag and rethrow errors, set up focus and semantics, bind database statements, insert
 * TV channels and dispatch purchase results. No state is kept between calls beyond what the
 * captured objects hold. Each cast throws ClassCastException on a mismatch, so a caller must pair
 * each selector with receiver, argument and input of matching types. Most side-effect branches
 * return Unit, while the others return the value they compute or forward.
 */
package app.dispatch3

import com.obnomex.feature.form.domain.model.item.field.TextBlockStyle

import action.ActionWrapper
import androidx.lifecycle.viewModelScope
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel
import com.obnomex.feature.premium.presentation.subscription.model.PremiumSubscribeRequest
import com.obnomex.feature.premium.presentation.subscription.model.SubscribeResult
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import kotlinx.coroutines.launch

/**
 * Single-argument callback shared by several call sites; [selector] picks the branch,
 * [receiver] and [argument] are the values captured by that branch.
 */
class ActionLambda(
    val selector: Int,
    val receiver: Any?,
    val argument: Any?
) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * Takes the String argument first and reorders it into the primary constructor, so both
     * constructors build the same kind of instance.
     */
    constructor(argument: kotlin.String, selector: kotlin.Int, receiver: Any?) : this(selector, receiver, argument)

    /**
     * Dispatches on selector. Any selector other than 0 to 28 falls into the else branch, which
     * expects the purchase-fragment types.
     */
    override operator fun invoke(input: kotlin.Any?): kotlin.Any? {
        // Holds the value returned by branches 10, 13 and 14, and stays null when those branches
        // produce nothing.
        var result: kotlin.Any? = null
        val unit = kotlin.Unit
        return when (selector) {
            // Fills a change-email form step in display order: the provider's title, a text block
            // bound to the captured text, then a button that navigates to the verify-email
            // destination.
            0 -> {
                val factory = receiver as com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailFormFactory
                val text = argument as kotlin.String
                val step = input as form3.FormStepBuilder
                // The provider is cast to the default implementation because its title and context
                // are read directly.
                val provider = factory.changeEmailResourceProvider as com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailResourceProvider
                step.title = provider.title
                val textBlock = form3.TextBlockBuilder()
                textBlock.bindText(text)
                step.items.add(textBlock.build())
                val button = form3.FormButtonBuilder()
                button.label = provider.context.getString(com.obnomex.feature.accountmanagement.data.R.string.default_change_email_button)
                button.action = com.obnomex.feature.form.domain.model.NavigationAction.NavigateToScreen(com.obnomex.feature.form.domain.model.ChangeEmailFormDestination.VerifyEmail)
                step.items.add(button.build())
                unit
            }
            // Builds the verification step in order: a body-styled message formatted with the
            // captured email, a text field built through MultiBranchLambda selector 13, a required
            // restricted input, then two more items keyed to the factory by DispatchEntry indexes
            // 1 and 2.
            1 -> {
                val factory = receiver as com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailVerificationFormFactory
                val email = argument as kotlin.String
                val step = input as form3.FormStepBuilder
                val provider = factory.changeEmailResourceProvider as com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailResourceProvider
                step.title = provider.title
                val textBlock = form3.TextBlockBuilder()
                textBlock.text = provider.getFormattedMessage(email)
                textBlock.style = com.obnomex.feature.form.domain.model.item.field.TextBlockStyle.BODY
                step.items.add(textBlock.build())
                val accountResourceProvider = factory.accountResourceProvider
                val storageInfo = factory.storageInfo
                val entry = DispatchEntry(factory, 0)
                step.addTextField(app.dispatch.MultiBranchLambda(accountResourceProvider, storageInfo, entry, 13))
                val restricted = form3.RestrictedInputBuilder()
                // The pattern string is the regular-expression character class for one ASCII
                // digit.
                restricted.pattern = "[0-9]"
                restricted.required = true
                step.items.add(restricted.build())
                step.addItem(DispatchEntry(factory, 1))
                x0.ComposeUtils.addHorizontalFormItemGroup(step, DispatchEntry(factory, 2))
                unit
            }
            // Completion handler taking an optional Throwable. Whatever the cause, null included,
            // it removes the views' entry from the binder cache, so no entry remains once the work
            // ends.
            2 -> {
                val impl = receiver as com.obnomex.tornado.tv.template.griditem.GridItemBinderImpl
                val views = argument as tv.grid.GridItemViews
                val cause = input as kotlin.Throwable?
                impl.cache.remove(views)
                unit
            }
            // Error handler for coupon consumption that tags the failure with the coupon code and
            // an error name, then rethrows, so this branch never returns normally.
            3 -> {
                val useCase = receiver as com.obnomex.feature.premium.domain.mirotra.usecase.ConsumeMiroTraUseCase
                val couponCode = argument as kotlin.String
                val throwable = input as kotlin.Throwable
                // Cancellation is rethrown before any tagging, so a cancelled coroutine propagates
                // cancellation and is not reported as an error.
                if (throwable is java.util.concurrent.CancellationException) throw throwable
                val apiError = throwable as? com.obnomex.feature.premium.domain.mirotra.model.MiroTraApiErrorException
                val errorName: kotlin.String
                if (apiError != null) {
                    // Prefers the API error code's rawName. If the error or its code is null, it
                    // falls back to the HTTP code as text, so 404 becomes "404".
                    errorName = apiError.error?.code?.rawName ?: apiError.httpErrorCode.toString()
                } else {
                    // Other exceptions are named by their class, so an IOException gives
                    // "IOException". Anonymous classes have no simple name and give
                    // "UnknownError".
                    errorName = throwable::class.simpleName ?: "UnknownError"
                }
                useCase.miroTraTaggingPlan.trackError(couponCode, errorName)
                throw throwable
            }
            // Turns a Context into an AlertView whose title, message and primary button text come
            // from the resource manager. The primary click runs the captured lambda through
            // NullableActionWrapper selector 0, and the view itself is returned.
            4 -> {
                val resources = receiver as app.layout.legacy.ZalraTiaResourceManager
                val onPrimaryAction = argument as () -> kotlin.Unit
                val context = input as android.content.Context
                val view = com.obnomex.tornado.tv.widget.AlertView(context)
                view.setTitle(resources.title)
                view.setMessage(resources.message)
                view.setPrimaryButton(resources.primaryButtonText, null, null)
                view.setPrimaryActionClickListener(app.epg.grid.NullableActionWrapper(0, onPrimaryAction))
                view
            }
            // Focus callback that stores the requester only when the new state is focused. Losing
            // focus leaves the holder unchanged, so it keeps the last focused requester.
            5 -> {
                val focusTarget = receiver as state.ValueHolder<kotlin.Any?>
                val requester = argument as androidx.compose.ui.focus.FocusRequester
                val focusState = input as focus.ToggleState
                if (focusState.isFocused()) focusTarget.value = requester
                unit
            }
            // Rewrites an image state. A loaded state is replaced by one showing successImage when
            // that image is set. A failed state is replaced by one showing errorImage only under
            // the condition below. Any other state, null included, comes back unchanged, as does a
            // state whose replacement image is null.
            6 -> {
                val successImage = receiver as image.ImageData?
                val errorImage = argument as image.ImageData?
                var state = input as imagestate.ImageState?
                if (state is imagestate.LoadedState) {
                    if (successImage != null) state = imagestate.LoadedState(successImage)
                } else if (state is imagestate.FailedState) {
                    val errorResult = (state as imagestate.FailedState).request
                    // Coil raises NullRequestDataException when a request's data is null, so
                    // errorImage stands in only for missing data and not for other load failures.
                    if (errorResult.throwable is coil3.request.NullRequestDataException && errorImage != null) state = imagestate.FailedState(errorImage, errorResult)
                }
                state
            }
            // Completion handler that removes the pending callback from the handler whatever the
            // cause, so it is not left queued after the owning work ends.
            7 -> {
                val holder = receiver as handler.HandlerHolder
                val callback = argument as handler.PendingCallback
                val cause = input as kotlin.Throwable?
                holder.handler.removeCallbacks(callback)
                unit
            }
            // Configures the focus properties with the two captured requesters and
            // FocusRequester.d. The first requester is passed twice, to a and to f, while the
            // second goes only to c.
            8 -> {
                val first = receiver as androidx.compose.ui.focus.FocusRequester
                val second = argument as androidx.compose.ui.focus.FocusRequester
                val properties = input as androidx.compose.ui.focus.FocusProperties
                properties.a(first)
                properties.c(second)
                properties.e(androidx.compose.ui.focus.FocusRequester.d)
                properties.f(first)
                unit
            }
            // Adapts a two-argument function to this shape by fixing argument as its first
            // parameter and passing input as the second; its result is returned as is.
            9 -> (receiver as kotlin.jvm.functions.Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?>).invoke(argument, input)
            // Inserts one TV channel and returns its row id, or null when the insert yields no
            // URI. The display order is the 1-based position in the captured list, so the third
            // element gets 3. A channel missing from the list gets 0, because indexOf returns -1.
            10 -> {
                val repository = receiver as com.obnomex.plugin.recommendation.tv.data.DefaultRecommendationsRepository
                val channels = argument as kotlin.collections.ArrayList<kotlin.Any?>
                val channel = input as tvchannel.ChannelItem
                val displayOrder = channels.indexOf(channel) + 1
                val context = repository.context
                val contentResolver = context.contentResolver
                val channelsUri = tvchannel.ChannelContract.CONTENT_URI
                val values = channel.contentValues()
                // Put into the channel's values before insertion, so the inserted row already
                // carries its order.
                values.put("configuration_display_order", displayOrder)
                val uri = contentResolver.insert(channelsUri, values)
                if (uri != null) {
                    // parseId reads the trailing numeric path segment of the returned URI as the
                    // channel id.
                    val channelId = android.content.ContentUris.parseId(uri)
                    result = channelId
                    // The logo is optional: a missing drawable or a null bitmap leaves the channel
                    // without a logo, and the id is still returned.
                    val drawable = app.common.ThemeUtils.getDrawable(context, com.obnomex.plugin.recommendation.tv.data.R.drawable.plugin_recommendation_tv_app_logo)
                    if (drawable != null) {
                        val bitmap = imaging.HttpUrls.toBitmap(drawable)
                        if (bitmap != null) {
                            // The logo is written as PNG to the channel's logo URI. Quality 100 is
                            // ignored for PNG because the format is lossless.
                            val logoUri = android.media.tv.TvContract.buildChannelLogoUri(channelId)
                            // SQLiteException and IOException from opening or writing the logo are
                            // swallowed, so a logo failure never loses the channel id already
                            // stored in result.
                            try {
                                val stream = context.contentResolver.openOutputStream(logoUri)
                                try {
                                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream)
                                    stream!!.flush()
                                } catch (error: kotlin.Throwable) {
                                    if (stream != null) {
                                        try {
                                            stream.close()
                                        } catch (closeError: kotlin.Throwable) {
                                            error.addSuppressed(closeError)
                                        }
                                    }
                                    throw error
                                }
                                // On the normal path the stream is closed only after the flush
                                // succeeds.
                                stream!!.close()
                            } catch (error: android.database.sqlite.SQLiteException) {
                            } catch (error: java.io.IOException) {
                            }
                        }
                    }
                }
                result
            }
            // Builds a consent step. The title comes from rejectLabel and the description from
            // acceptLabel, followed by a DispatchingCallback item with selector 25, then each
            // captured builder's item in list order. An empty list adds only the callback item.
            11 -> {
                val factory = receiver as com.obnomex.feature.consent.account.presentation.tv.factory.DefaultTvIxviZoFormFactory
                val builders = argument as kotlin.collections.ArrayList<*>
                val step = input as form3.FormStepBuilder
                val provider = factory.ixviZoResourceProvider
                step.title = provider.rejectLabel
                step.description = provider.acceptLabel
                step.addItem(app.dispatch.DispatchingCallback(factory, 25))
                val iterator = builders.iterator()
                while (iterator.hasNext()) {
                    // Each element must be a FormItemBuilder. Any other element throws
                    // ClassCastException midway, after earlier items were already added to the
                    // step.
                    val builder = iterator.next() as form3.FormItemBuilder
                    step.items.add(builder.build())
                }
                unit
            }
            // Completion handler that drops the template's job entry whatever the cause, so no
            // entry remains for the template after its job ends.
            12 -> {
                val impl = receiver as com.obnomex.component.layout.presentation.binder.TemplateBinderImpl
                val template = argument as app.tornado2.Template
                val cause = input as kotlin.Throwable?
                impl.jobsByTemplate.remove(template)
                unit
            }
            // Looks up prefix plus key and returns the unprefixed key paired with the found value,
            // or null when absent. With prefix "a." and key "b", it reads "a.b" and returns ("b",
            // value).
            13 -> {
                val map = receiver as kotlin.collections.Map<kotlin.String, kotlin.String>
                val key = argument as kotlin.String
                val prefix = input as kotlin.String
                val value = map[prefix + key]
                if (value != null) {
                    result = kotlin.Pair(key, value)
                }
                result
            }
            // Maps a loaded layout to an effect. If the layout converts to a navigation request,
            // navigation is launched in the view-model scope and null is returned. Otherwise a
            // layout with blocks is tagged and yields ShowContent, and one with no blocks yields
            // ShowEmpty.
            14 -> {
                val model = receiver as com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
                val loadLayout = argument as app.layout.effects.LoadLayout
                val layout = input as content.metadata.Layout
                val useCase = model.convertLayoutToNavigationRequest
                val layoutInfo = loadLayout.layoutInfo
                val request = useCase.toNavigationRequest(layout, layoutInfo, model.layoutConfig, null)
                if (request != null) {
                    model.viewModelScope.launch { model.navigate(request) }
                } else if (!layout.blocks.isEmpty()) {
                    // The duration is measured with elapsedRealtime, which is monotonic, so
                    // wall-clock changes do not distort it. The tagging happens only on the
                    // ShowContent path.
                    model.taggingPlan.onEventTracked(layout, layoutInfo.layoutId, layoutInfo.blockId, layoutInfo.itemId, android.os.SystemClock.elapsedRealtime() - model.startedAtElapsedRealtime)
                    result = app.layout.effects.ShowContent(layout, layoutInfo)
                } else {
                    result = app.layout.effects.ShowEmpty(layout, layoutInfo)
                }
                result
            }
            // Semantics block that sets indexKey to 1.0f, applies the captured test tag, and
            // registers an action whose first value is null and which runs the captured lambda
            // through NullableActionWrapper selector 7.
            15 -> {
                val testTag = argument as kotlin.String
                val onAction = receiver as () -> kotlin.Unit
                val scope = input as semantics.SemanticsScope
                semantics.SemanticsKeys.indexKey.set(scope, 1.0f)
                semantics.SemanticsSetters.setTestTag(scope, testTag)
                val action = app.epg.grid.NullableActionWrapper(7, onAction)
                scope.set(semantics.SemanticsActionKeys.actionKey, semantics.SemanticsAction(null, action))
                unit
            }
            // Layer transform driven by the animated progress. Scale comes from the two
            // BottomSheetKt helpers, and alpha is derived from (offset + width) / width. For
            // example, offset -50 and width 200 pass 0.75 to lerpValue. The guard skips NaN values
            // and zero width, which would divide by zero, and leaves the layer untouched in those
            // cases.
            16 -> {
                val holder = receiver as animation.AnimationHolder
                val progress = argument as animstate.AnimatedValue
                val layer = input as app.graphics2.LayerScope
                val offset = holder.state.offset.current
                val width = app.geometry.Offset2.width(layer.size)
                if (!offset.isNaN() && !width.isNaN() && width != 0.0f) {
                    // The value is read as any Number and converted, so both Int and Float
                    // progress are accepted.
                    val fraction = (progress.value as Number).toFloat()
                    layer.scaleX = bottomsheet.BottomSheetKt.computeHeightScale(layer, fraction)
                    layer.scaleY = bottomsheet.BottomSheetKt.computeWidthScale(layer, fraction)
                    layer.alpha = app.graphics2.ColorKt.lerpValue(0.5f, (offset + width) / width)
                }
                unit
            }
            // Cancellation handler that releases the lock for the waiter's owner whatever the
            // cause, null included.
            17 -> {
                val lock = receiver as locking.OwnedLock
                val waiter = argument as locking.OwnedLock.Waiter
                val cause = input as kotlin.Throwable?
                lock.release(waiter.owner)
                unit
            }
            // Runs the update with the captured values and where-arguments, and returns whatever
            // updateWithArgs returns.
            18 -> {
                val values = receiver as android.content.ContentValues
                val whereArgs = argument as kotlin.Array<kotlin.Any?>
                val db = input as sqlite.SqliteDatabase
                db.updateWithArgs(values, whereArgs)
            }
            // Compiles the captured SQL, binds each recorded value by its type code, then passes
            // the statement to block and returns block's result. SQLite parameter indexes start at
            // 1, so slot 0 of each array is never bound. Type 1 binds a long, 2 a double, 3 a
            // string, 4 a blob and 5 null; any other code leaves the slot unbound.
            19 -> {
                val bindings = receiver as app.support3.ViewConfig.Bindings
                val block = argument as (sqlite.SqliteProgram) -> kotlin.Any?
                val db = input as sqlite.SqliteDatabase
                val argCount = bindings.argCount
                val statement = db.compileStatement(bindings.sql)
                val length = bindings.types.size
                var index = 1
                while (index < length) {
                    val type = bindings.types[index]
                    when (type) {
                        1 -> statement.bindLong(index, bindings.longs[index])
                        2 -> statement.bindDouble(index, bindings.doubles[index])
                        // The string and blob slots must be non-null for types 3 and 4, or the !!
                        // throws NullPointerException before block runs.
                        3 -> statement.bindString(index, bindings.strings[index]!!)
                        4 -> statement.bindBlob(index, bindings.blobs[index]!!)
                        5 -> statement.bindNull(index)
                    }
                    index += 1
                }
                block.invoke(statement)
            }
            // Fires onFocusLost only on a focused-to-unfocused transition, then records the new
            // state. The sequence focused, focused, unfocused calls it once, on the third event.
            // The first event compares against whatever value the ref's creator set.
            20 -> {
                val wasFocused = receiver as kotlin.jvm.internal.Ref.BooleanRef
                val onFocusLost = argument as () -> kotlin.Unit
                val focusState = input as focus.ToggleState
                if (wasFocused.element && !focusState.isFocused()) {
                    onFocusLost.invoke()
                }
                wasFocused.element = focusState.isFocused()
                unit
            }
            // Back-press handler. It acts only when navigation cannot go back, or, for a
            // NavigationFragment, when popping its back stack fails. With no flag and nothing
            // pending, the fragment pops the parent manager's back stack. Otherwise it hides the
            // keyboard and asks the account view model to check completion.
            21 -> {
                val navigation = receiver as app.ui.state.NavigationState
                val fragment = argument as com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
                val callback = input as androidx.activity.OnBackPressedCallback
                if (if (navigation !is app.ui.state.NavigationFragment) !navigation.canGoBack() else !NavigationController.popBackStack(navigation)) {
                    if (!fragment.state.flag && fragment.state.pending == null) {
                        fragment.parentFragmentManager.popBackStack()
                    } else {
                        app.ui.util.KeyboardUtils.hideKeyboard(fragment.view)
                        (fragment.accountViewModel.value as com.obnomex.feature.authentication.presentation.common.AccountViewModel).checkAccountComplete()
                    }
                }
                unit
            }
            // Forwards the clicked item and the received position to the captured two-argument
            // callback.
            22 -> {
                val onItemClick = receiver as kotlin.jvm.functions.Function2<com.obnomex.component.layout.domain.core.model.Item, kotlin.Int, kotlin.Unit>
                val item = argument as com.obnomex.component.layout.domain.core.model.Item
                val position = input as kotlin.Int
                onItemClick.invoke(item, position)
                unit
            }
            // Launches the profile update in the view-model scope with the captured source and the
            // received list. It returns the launched Job rather than Unit.
            23 -> {
                val model = receiver as com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel
                val profileSource = argument as profile.ProfileSource
                val profileList = input as kotlin.collections.List<*>
                model.viewModelScope.launch { model.updateProfiles(profileSource, profileList) }
            }
            // Completion handler that removes the card holder's entry from the binder entries
            // whatever the cause.
            24 -> {
                val binder = receiver as com.obnomex.shared.tv.feature.grid.MosaicNavigationEntryBinder
                val holder = argument as ui.card2.CardViewHolder
                val cause = input as kotlin.Throwable?
                binder.entries.remove(holder)
                unit
            }
            // Ad click handler that runs only when the click URL is non-null. It sends the
            // tracking URLs when there are any, reports a CLICK interaction, fires the click on
            // the adapter if one is present, and tags the click with the ad type code.
            25 -> {
                val clickUrl = argument as kotlin.String?
                val trackingUrls = receiver as kotlin.collections.ArrayList<*>
                val tracker = input as ad.openmeasurement.OpenMeasurementAdTracker
                if (clickUrl != null) {
                    // An ActivityNotFoundException thrown inside this try is swallowed; the steps
                    // after the throwing one are skipped.
                    try {
                        val uri = android.net.Uri.parse(clickUrl)
                        if (uri != null) {
                            if (!trackingUrls.isEmpty()) {
                                (tracker.dalviTraTracker as com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker).sendEvents(trackingUrls)
                            }
                            tracker.eventDispatcher.send(app.ad.omid.AdEvent.AdUserInteraction(adinteraction.InteractionType.CLICK))
                            val adapter = tracker.adapter
                            if (adapter != null) {
                                adapter.fireClick(uri.toString())
                            }
                            tracker.adTaggingPlan.trackClick(tracker.adType.code)
                        }
                    } catch (error: android.content.ActivityNotFoundException) {
                    }
                }
                unit
            }
            // Calls the captured handler with the captured item. The input is cast only so that a
            // non-FormItem input throws; its value is otherwise unused.
            26 -> {
                val onItem = receiver as (com.obnomex.feature.form.domain.model.FormItem) -> kotlin.Any?
                val item = argument as com.obnomex.feature.form.domain.model.FormItem
                input as com.obnomex.feature.form.domain.model.FormItem
                onItem(item)
                unit
            }
            // Maps a confirmation failure to an Action2 wrapped in ActionWrapper, after rethrowing
            // cancellation. A NOT_SECURED_ACCOUNT receipt error gives NotSecured. Any other
            // receipt error type except UNKNOWN clears pending purchases and gives Failure.
            // Everything else gives Failure, and for an orphan purchase it also bumps a persisted
            // attempt counter first.
            27 -> {
                val model = receiver as com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel
                val params = argument as com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationParams
                val error = input as kotlin.Throwable
                if (error is java.util.concurrent.CancellationException) throw error
                val clearOrphanPurchaseUseCase = model.clearOrphanPurchaseUseCase
                val isCheckReceiptError = error is com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException
                val action: com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Action2 =
                    if (isCheckReceiptError && (error as com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException).type == com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException.Type.NOT_SECURED_ACCOUNT) {
                        com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Action2.NotSecured(params)
                    } else if (isCheckReceiptError && (error as com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException).type != com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException.Type.UNKNOWN) {
                        (clearOrphanPurchaseUseCase.orphanPurchaseStorage as com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage).clearPendingPurchases()
                        com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Action2.Failure(params, error)
                    } else {
                        var retry: com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Action2? = null
                        if (params.isOrphan) {
                            val context = (model.packRetrieveAttemptsUseCase.storage as com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage).context
                            // The static counter is loaded from preferences only while it is zero,
                            // so the first call in a process picks up the stored count. A stored
                            // zero is re-read on every call.
                            if (com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage.counter == 0) {
                                com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage.counter = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getInt("KEY_PACK_RETRIEVE_ATTEMPTS", 0)
                            }
                            // The counter is incremented before saving, so a stored 2 becomes 3
                            // both in memory and in preferences. apply writes to disk
                            // asynchronously.
                            val attempts = ++com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage.counter
                            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("KEY_PACK_RETRIEVE_ATTEMPTS", attempts).apply()
                            if (com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage.counter >= 1) {
                                (clearOrphanPurchaseUseCase.orphanPurchaseStorage as com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage).clearPendingPurchases()
                                // The third argument true appears only on this orphan path, after
                                // the pending purchases are cleared.
                                retry = com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Action2.Failure(params, error, true)
                            }
                        }
                        // When the orphan path set no result, the plain two-argument Failure is
                        // used.
                        retry ?: PremiumConfirmationViewModel.Action2.Failure(params, error)
                    }
                ActionWrapper(action)
            }
            // Applies an alert result to the destination fragment's view state by passing the
            // captured holder and fragment to the static updateViewState.
            28 -> {
                val holder = receiver as com.obnomex.shared.tv.feature.layout.presentation.AppDestinationFragment.ViewHolder
                val fragment = argument as com.obnomex.shared.tv.feature.layout.presentation.AppDestinationFragment
                val alertResult = input as com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel.AlertResult
                com.obnomex.shared.tv.feature.layout.presentation.AppDestinationFragment.updateViewState(holder, fragment, alertResult)
                unit
            }
            else -> {
                // Default purchase callback used for every other selector. It dispatches Success
                // when the Result holds a non-null purchase. Otherwise it dispatches Error with
                // the Result's exception, which is null for a success whose value is null.
                val fragment = receiver as com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
                val request = argument as PremiumSubscribeRequest.StoreBilling.Purchase2
                val purchaseResult = input as kotlin.Result<*>
                // Cleared before dispatching, so the fragment no longer holds the request while
                // its result is handled.
                fragment.pendingRequest = null
                val purchase = purchaseResult.getOrNull() as StoreBillingPurchase?
                if (purchase != null) {
                    // Every purchase arriving through this branch is reported with false as the
                    // third Success value.
                    fragment.viewModel.dispatch(SubscribeResult.Success.StoreBilling(request, purchase, false))
                } else {
                    fragment.viewModel.dispatch(SubscribeResult.Error(request, purchaseResult.exceptionOrNull()))
                }
                unit
            }
        }
    }
}
