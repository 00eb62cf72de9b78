/*
 * Turns an AlertState.Error into the AlertModel shown to the user, choosing title, message and
 * buttons by the kind of failure. Every text comes from the injected ZalraTiaResourceManager.
 * Icons and click callbacks are copied from the state unchanged, so the caller decides what each
 * button does.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.domain.core.model.NoConnectivityException
import com.obnomex.tornado.drawable.IconRef
import content.metadata.Layout
import javax.inject.Inject
import app.layout.legacy.AlertModel
import app.layout.legacy.ZalraTiaResourceManager
import app.layout.legacy.LayoutInfo
import markers.LayoutPresentationMarker

@LayoutPresentationMarker
class LegacyAlertModelFactory @Inject constructor(
    val zalraTiaResourceManager: ZalraTiaResourceManager
) {

    /**
     * Inputs for an alert. Callers fill one of these cases with the data and callbacks the alert
     * needs; toAlertModel accepts only the Error case.
     */
    sealed class AlertState {
        data class Empty(
            val layout: Layout,
            val layoutInfo: LayoutInfo,
            val iconRef: IconRef? = null,
            val brandingIconRef: IconRef? = null,
            val retryAction: () -> Unit
        ) : AlertState()

        data class Error(
            val error: Throwable,
            val isDownloadToGoEnabled: Boolean,
            val retryAction: () -> Unit,
            val iconRef: IconRef? = null,
            val brandingIconRef: IconRef? = null,
            val goToDownloadsAction: () -> Unit
        ) : AlertState()
    }

    /**
     * Branches are checked top to bottom and the first match wins, so the download-enabled
     * connectivity case must stay above the plain connectivity case. Any other Throwable falls
     * through to the generic error title and subtitle with a single retry button.
     */
    fun toAlertModel(state: AlertState.Error) =
        when {
            // Offline with download-to-go enabled gives two buttons, retry and go to downloads.
            // The downloads button reuses its label as its content description.
            state.error is NoConnectivityException && state.isDownloadToGoEnabled ->
                AlertModel(
                    title = zalraTiaResourceManager.getConnectivityTitle(),
                    message = zalraTiaResourceManager.getConnectivityDownloadSubtitle(),
                    primaryIcon = state.iconRef,
                    secondaryIcon = state.brandingIconRef,
                    primaryLabel = zalraTiaResourceManager.getRetryLabel(),
                    primaryClickListener = state.retryAction,
                    primaryContentDescription = zalraTiaResourceManager.getRetryContentDescription(),
                    secondaryLabel = zalraTiaResourceManager.getGoToDownloadsLabel(),
                    secondaryClickListener = state.goToDownloadsAction,
                    secondaryContentDescription = zalraTiaResourceManager.getGoToDownloadsLabel()
                )
            // Offline with download-to-go disabled keeps the connectivity title but uses the plain
            // connectivity subtitle and shows only the retry button.
            state.error is NoConnectivityException ->
                AlertModel(
                    title = zalraTiaResourceManager.getConnectivityTitle(),
                    message = zalraTiaResourceManager.getConnectivitySubtitle(),
                    primaryIcon = state.iconRef,
                    secondaryIcon = state.brandingIconRef,
                    primaryLabel = zalraTiaResourceManager.getRetryLabel(),
                    primaryClickListener = state.retryAction,
                    primaryContentDescription = zalraTiaResourceManager.getRetryContentDescription()
                )
            else ->
                AlertModel(
                    title = zalraTiaResourceManager.getErrorTitle(),
                    message = zalraTiaResourceManager.getErrorSubtitle(),
                    primaryIcon = state.iconRef,
                    secondaryIcon = state.brandingIconRef,
                    primaryLabel = zalraTiaResourceManager.getRetryLabel(),
                    primaryClickListener = state.retryAction,
                    primaryContentDescription = zalraTiaResourceManager.getRetryContentDescription()
                )
        }
}
