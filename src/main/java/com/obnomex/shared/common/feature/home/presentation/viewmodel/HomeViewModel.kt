package com.obnomex.shared.common.feature.home.presentation.viewmodel

import util.collections.EntryList
import com.jakewharton.rxrelay3.BehaviorRelay
import app.common.subscribeToLiveData
import event.Event
import app.target.TargetProvider
import home.ExceptionLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase
import com.obnomex.component.layout.domain.usecase.GetNavigationUseCase
import app.layout.legacy.AlertModel
import app.layout.legacy.ZalraTiaResourceManager
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import app.navigation2.NavigationContextProvider as NavigationContextSupplier
import com.obnomex.component.navigation.domain.Destination
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.component.navigation.presentation.NavigationContext
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.profile.domain.updateavatar.UpdateAvatarSupplier
import com.obnomex.shared.common.feature.home.usecase.GetNavigationAutoRefreshStrategyUseCase
import com.obnomex.utils.time.ElapsedRealtime
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Holds the home navigation: state carries the loaded entries as tabs, and actions carries one-off
 * tab changes or screen openings. HomeViewModel__Factory passes the dependencies by position, so
 * reordering these parameters means updating it too.
 */
class HomeViewModel @Inject constructor(
    // <editor-fold desc="GetNavigation UseCase">
    private val getNavigationUseCase: GetNavigationUseCase,
    // </editor-fold>

    // <editor-fold desc="NavigationEvent UseCase">
    private val navigationEventUseCase: NavigationEventUseCase,
    // </editor-fold>

    // <editor-fold desc="NavigationContext Supplier">
    private val navigationContextSupplier: NavigationContextSupplier,
    // </editor-fold>

    // <editor-fold desc="ElapsedRealtime Helper">
    private val elapsedRealtime: ElapsedRealtime,
    // </editor-fold>

    // <editor-fold desc="GetNavigationAutoRefreshStrategy UseCase">
    private val getNavigationAutoRefreshStrategyUseCase: GetNavigationAutoRefreshStrategyUseCase,
    // </editor-fold>

    // <editor-fold desc="CheckAutoRefresh UseCase">
    private val checkAutoRefreshUseCase: CheckAutoRefreshUseCase,
    // </editor-fold>

    // <editor-fold desc="TaggingPlan">
    private val taggingPlan: LayoutTaggingPlan,
    // </editor-fold>

    // <editor-fold desc="ZalraTiaResourceManager">
    private val zalraTiaResourceManager: ZalraTiaResourceManager,
    // </editor-fold>

    // <editor-fold desc="UpdateAvatarSupplier">
    updateAvatarSupplier: UpdateAvatarSupplier
    // </editor-fold>
) : ViewModel() {

    // <editor-fold desc="CompositeDisposable">
    private val compositeDisposable = CompositeDisposable()
    // </editor-fold>

    // <editor-fold desc="State Actions">
    val actions: MutableLiveData<Event<Action>> = MutableLiveData()
    // </editor-fold>

    init {
        // Created but never read
        MutableLiveData<Any>()
    }

    // <editor-fold desc="Interns">
    private val navigationRelay = BehaviorRelay.create<RefreshData>()
    // </editor-fold>

    // <editor-fold desc="State">
    val state: LiveData<State> = navigationRelay
        .switchMap { refreshData ->
            val context = refreshData.context
            // switchMap drops the previous inner request when a new RefreshData arrives, so only
            // the latest context's result reaches state. onErrorReturn turns a failure into
            // State.Error so the outer stream survives and later refreshes still emit. The default
            // tab falls back to 0 when there is no request or it matches no entry: a match at 2
            // gives 2, a miss (-1) gives 0.
            getNavigationUseCase(context)
                .map<State> { navigation ->
                    val defaultIndex = refreshData.navigationRequest
                        ?.let { navigation.indexOfRequest(it) }
                        ?.takeIf { it > -1 }
                        ?: 0
                    // The initial ChangeTab is built with the same defaultIndex, so the first
                    // selected tab always agrees with defaultIndex.
                    State.Content(
                        context = context,
                        navigation = navigation,
                        defaultIndex = defaultIndex,
                        data = Event(Action.ChangeTab(index = defaultIndex)),
                        elapsedRealtime = elapsedRealtime()
                    )
                }
                .onErrorReturn { throwable ->
                    State.Error(alertModel = zalraTiaResourceManager.createAlertModel(throwable))
                }
                .toObservable()
        }
        .subscribeToLiveData(compositeDisposable, true)
    // </editor-fold>

    // <editor-fold desc="Public Setters">
    /**
     * Loads the navigation of the current context; [navigationRequest], when given, picks the tab
     * shown first.
     */
    fun refresh(navigationRequest: NavigationRequest?) {
        navigationRelay.accept(RefreshData(navigationContextSupplier.getNavigationContext(), navigationRequest))
    }

    fun handleRequest(
        navigationRequest: NavigationRequest
    ) {
        // Computed before the when, although the forced in-place branch never uses it.
        val currentIndex = currentIndexOf(navigationRequest)
        // Branch order matters. A TargetRequest with forceInPlace opens in place even when a tab
        // already shows that target. Otherwise an existing tab is selected. With no match, or no
        // Content state yet, the request opens a new screen.
        when {
            // Handle TargetRequest specific cases
            navigationRequest is NavigationRequest.TargetRequest && navigationRequest.forceInPlace -> {
                // OpenInPlace action
                postAction(Action.OpenInPlace(navigationRequest = navigationRequest))
            }
            // Handle any request type
            currentIndex > -1 -> {
                // Change tab action
                postAction(Action.ChangeTab(index = currentIndex))
            }
            else -> {
                // Final action
                postAction(Action.OpenInNewScreen(navigationRequest = navigationRequest))
            }
        }
    }

    /**
     * Returns true only when the index hits an entry and its target is in the first group below.
     * An out-of-range index, or a state that isn't Content (null before the first emission, or
     * Error), returns false with no tagging and no action.
     */
    fun onEntrySelected(
        index: Int,
        replaceAction: Boolean,
        isRestorable: Boolean,
        isForcedOpenInPlace: Boolean
    ): Boolean {
        val content = currentContent()
        val entry = content?.navigation?.getOrNull(index)
        if (entry != null) {
            // Tagging plan tracking
            taggingPlan.onNavigationEntry(entry = entry)

            // The destination is resolved again when the entry isn't restorable, is forced in
            // place, or replaceAction is set. replaceAction is also passed as merge. Otherwise
            // RestoreContent is posted at once, without resolving anything.
            if (!isRestorable || isForcedOpenInPlace || replaceAction) {
                val navigationRequest = NavigationRequest.EntryRequest(
                    entry = entry
                )
                // ReplaceContent is posted later, when the destination arrives, possibly off the
                // main thread. A failure goes only to ExceptionLogger, so no action is posted for
                // that selection.
                val disposable = navigationEventUseCase
                    .create(
                        navigationRequest = navigationRequest,
                        merge = replaceAction
                    )
                    .subscribe(
                        { destination ->
                            postAction(Action.ReplaceContent(entry = entry, destination = destination))
                        },
                        ExceptionLogger
                    )
                // Tracked so that onCleared cancels a resolution still in flight. A late result
                // can then never post to a cleared model.
                compositeDisposable.add(disposable)
            } else {
                // restore action if exist
                postAction(Action.RestoreContent(entry))
            }
            // Every Target subtype must be listed in one of the two groups. An unlisted one
            // reaches else and throws at runtime instead of returning.
            return when (entry.target) {
                is Target.Layout,
                is Target.SpotlightContent,
                is Target.App.Search,
                is Target.App.Folders,
                is Target.App.Lives,
                is Target.App.Services,
                is Target.App.Account,
                is Target.App.AccountBilling,
                is Target.App.IxviZoManagement,
                is Target.App.AccountPushNotificationManagement,
                is Target.App.AccountProfileManagementCreation,
                is Target.App.AccountInformation,
                is Target.App.Syravo,
                is Target.App.Feedback,
                is Target.App.AccessibilityActionPlan,
                is Target.App.AccessibilityStatement,
                is Target.App.AccountLegalConditions,
                is Target.App.AccountNewsletters,
                is Target.App.AccountPairing,
                is Target.App.AccountParentalControl,
                is Target.App.AccountNorreMex,
                is Target.App.AccountPrivacyPolicy,
                is Target.App.AccountPrivacyPolicyCookies,
                is Target.App.AccountPrivacyPolicyPersonalInformation,
                is Target.App.AccountProfileManagement,
                is Target.App.AccountTermsSubscriptions,
                is Target.App.AccountTermsOfUse,
                is Target.App.AccountHelp,
                is Target.App.AccountCoupon,
                is Target.App.DeviceConsentManagement,
                is Target.App.DeviceSettings,
                is Target.App.Downloads,
                is Target.App.Premium,
                is Target.App.Upsell -> true
                is Target.App.Bookmark,
                is Target.App.FeatureSuggestion,
                is Target.App.IssueReporting,
                is Target.App.Logout,
                is Target.App.NotificationCenter,
                is Target.App.Settings,
                is Target.App.Play,
                is Target.App.RemoveFromPelmeMex,
                is Target.App.RevokeDevice,
                is Target.App.ConsentOverride,
                is Target.App.Unknown,
                is Target.Url,
                is Target.Lock.CreditsLock,
                is Target.Lock.RequireProfileSwitch,
                is Target.Lock.RequireSubscriptionLock,
                is Target.Lock.RefreshAuthLock,
                is Target.Lock.ParentalCodeLock,
                is Target.Lock.NorreMexLock,
                is Target.Lock.DeleteDeviceLock,
                is Target.Lock.GeolocationLock,
                is Target.Lock.RequireAuthLock,
                is Target.Lock.RequireAdvertisingConsentLock,
                is Target.Lock.RequireConsentLock,
                is Target.Lock.ContentRatingLock,
                is Target.Lock.ContentRatingAdvisoryLock,
                is Target.Lock.LiveLock,
                is Target.Lock.UnsupportedLock,
                is Target.OptionalTargetLock.RequireAuthLock,
                is Target.Download,
                is Target.SocialSharing,
                is Target.Unknown -> false
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return false
    }
    // </editor-fold>

    // <editor-fold desc="Events on action">
    private fun postAction(action: HomeViewModel.Action) {
        // postValue can be called from any thread. If several actions are posted before the main
        // thread runs, observers receive only the last one.
        actions.postValue(Event(action))
    }
    // </editor-fold>

    // <editor-fold desc="Current state">
    private fun currentIndexOf(navigationRequest: NavigationRequest): Int {
        // -1 stands for both "no Content yet" and "no matching entry", the same value
        // indexOfRequest returns on a miss.
        return currentContent()?.navigation?.indexOfRequest(navigationRequest) ?: -1
    }

    fun currentContent(): HomeViewModel.State.Content? {
        // state.value is null until the first emission. Null and Error both yield null here.
        return when (val currentState = state.value) {
            is HomeViewModel.State.Content -> {
                currentState
            }
            else -> {
                null
            }
        }
    }
    // </editor-fold>

    /**
     * @see ViewModel.onCleared
     */
    override fun onCleared() {
        super.onCleared()
        // Disposes the state subscription and pending destination resolutions together, so nothing
        // posts after the model is cleared.
        compositeDisposable.clear()
    }

    // <editor-fold desc="State">
    /**
     * HomeViewModel's state
     */
    sealed class State {

        /**
         * Content state
         * @property context The corresponding navigation context
         * @property navigation The navigable root entries
         * @property defaultIndex The default entry index
         * @property data The navigation data
         * @property elapsedRealtime The state emission elapsed time
         */
        data class Content internal constructor(
            val context: NavigationContext,
            val navigation: EntryList<NavigationEntry>,
            val defaultIndex: Int,
            val data: Event<Action>,
            val elapsedRealtime: Long
        ) : State()

        /**
         * Error state
         * @property alertModel The alert model data
         */
        data class Error(val alertModel: AlertModel) : State()
    }
    // </editor-fold>

    // <editor-fold desc="Action">
    /**
     * HomeViewModel's action
     */
    sealed class Action {

        /**
         * ReplaceContent action
         * @property entry The replaceable entry
         * @property destination The corresponding destination
         */
        internal data class ReplaceContent(val entry: NavigationEntry, val destination: Destination) :
            Action()

        /**
         * RestoreContent action
         * @property entry The restorable entry
         */
        internal data class RestoreContent(val entry: NavigationEntry) : Action()

        /**
         * ChangeTab action
         * @property index The target entry index
         */
        data class ChangeTab(val index: Int) : Action()

        /**
         * OpenInNewScreen action
         * @property navigationRequest The corresponding request
         */
        data class OpenInNewScreen(val navigationRequest: NavigationRequest) : Action()

        /**
         * OpenInPlace action
         * @property navigationRequest The corresponding request
         */
        data class OpenInPlace(val navigationRequest: NavigationRequest) : Action()
    }
    // </editor-fold>

    // <editor-fold desc="RefreshData">
    /**
     * A data wrapper needed to respond to will to refresh the data
     * @property context The corresponding navigation context
     * @property navigationRequest The corresponding navigation request
     */
    private data class RefreshData(
        val context: NavigationContext,
        val navigationRequest: NavigationRequest?
    )
    // </editor-fold>

    // <editor-fold desc="TabSelection">
    /**
     * Tab selection modes
     */
    internal sealed class TabSelection {

        /**
         * Default selection mode
         * @property navigationRequest The corresponding navigation request
         */
        data class DefaultWithNavigationRequest(val navigationRequest: NavigationRequest) :
            TabSelection()

        /**
         * Forced selection mode
         * @property index The forced tab index
         */
        data class Forced(val index: Int) : TabSelection()
    }
    // </editor-fold>

    companion object {

        /**
         * The index of list of navigation entries
         * @param navigationRequest The corresponding navigation request
         * @return The matching index, -1 if not found
         */
        fun EntryList<NavigationEntry>.indexOfRequest(navigationRequest: NavigationRequest): Int {
            // There is no else branch, so a new NavigationRequest subtype has to be handled here.
            // Both target-based requests match on target equality.
            return when (navigationRequest) {
                is NavigationRequest.TargetRequest -> {
                    // Browse entries and try to match on target
                    indexOfTarget(target = navigationRequest.target)
                }
                is NavigationRequest.ContextualTargetRequest -> {
                    // Browse entries and try to match on target
                    indexOfTarget(target = navigationRequest.target)
                }
                is NavigationRequest.DestinationRequest -> {
                    // Try to convert destination into TargetProvider object and search for a matching target
                    when (val destination = navigationRequest.destination) {
                        is TargetProvider -> {
                            // A destination that isn't a TargetProvider can never match a tab. It
                            // yields -1, which makes handleRequest open a new screen.
                            indexOfTarget(target = destination.target)
                        }
                        else -> {
                            -1
                        }
                    }
                }
                is NavigationRequest.EntryRequest -> {
                    // Browse entries and try to match on entry identifier
                    val entry = navigationRequest.entry
                    // Matches on id only. With duplicate ids the first entry wins.
                    indexOfFirst { entry.id == it.id }
                }
            }
        }

        /**
         * The index of list of navigation entries
         * @param target The corresponding target
         * @return The matching index, -1 if not found
         */
        private fun List<NavigationEntry>.indexOfTarget(target: Target): Int {
            // Compares targets with equals and returns the first hit: for targets [A, B, A],
            // searching A gives 0.
            return indexOfFirst { target == it.target }
        }
    }
}
