/*
 * Turns an empty-content state or an error state of a layout into the AlertModel shown to the
 * user. Every title, message, subtitle and label comes from ZalraTiaResourceManager. The caller
 * packs the icons and callbacks into a State. The factory picks the text by layout entity or by
 * error kind and passes the icons and actions through unchanged.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.domain.core.model.NoConnectivityException
import com.obnomex.tornado.drawable.IconRef
import javax.inject.Inject
import content.metadata.Layout
import app.layout.legacy.LayoutInfo
import app.layout.legacy.AlertModel
import app.layout.legacy.ZalraTiaResourceManager

class AlertModelFactory @Inject constructor(
    private val zalraTiaResourceManager: ZalraTiaResourceManager
) {
    /**
     * Input bundles for the two methods. The lambdas are stored, never called here, and are only
     * handed on to the AlertModel.
     */
    sealed class State {

        data class Empty(
            val layout: Layout,
            val layoutInfo: LayoutInfo,
            val iconRef: IconRef? = null,
            val brandingIconRef: IconRef? = null,
            val retryAction: () -> Unit
        ) : State()

        data class Error(
            val error: Throwable,
            val isDownloadToGoEnabled: Boolean,
            val retryAction: () -> Unit,
            val iconRef: IconRef? = null,
            val brandingIconRef: IconRef? = null,
            val goToDownloadsAction: () -> Unit
        ) : State()
    }

    fun createEmptyModel(state: State.Empty): AlertModel? {
        val id = state.layout.entity
        // Pairing type and id matches both at once. Type "frontspace" with id "bookmarks" takes
        // the bookmarks branch, while type "frontspace" with id "home", or any other type, falls
        // to else.
        return when (id.type to id.id) {
            "frontspace" to "search" -> {
                // Returning null means no alert model is built for the search entity.
                null
            }
            "frontspace" to "bookmarks" -> {
                // The bookmarks model has no subtitle or retry action, so the state's retryAction
                // is dropped here.
                AlertModel(
                    title = zalraTiaResourceManager.bookmarksTitle(),
                    message = zalraTiaResourceManager.bookmarksMessage(),
                    iconRef = state.iconRef,
                    brandingIconRef = state.brandingIconRef
                )
            }
            else -> {
                AlertModel(
                    title = zalraTiaResourceManager.emptyTitle(),
                    message = zalraTiaResourceManager.emptyMessage(),
                    iconRef = state.iconRef,
                    brandingIconRef = state.brandingIconRef,
                    subtitle = zalraTiaResourceManager.subtitle(),
                    retryAction = state.retryAction,
                    retryLabel = zalraTiaResourceManager.retryLabel()
                )
            }
        }
    }

    /**
     * Only NoConnectivityException and its subclasses get the connectivity text, since this is an
     * is check; any other Throwable gets the generic model.
     */
    fun createErrorModel(state: State.Error): AlertModel {
        if (state.error is NoConnectivityException) {
            if (state.isDownloadToGoEnabled) {
                // Only this variant carries goToDownloadsAction, so every other branch ignores
                // that callback from the state.
                return AlertModel(
                    title = zalraTiaResourceManager.connectivityTitle(),
                    message = zalraTiaResourceManager.downloadConnectivityMessage(),
                    iconRef = state.iconRef,
                    brandingIconRef = state.brandingIconRef,
                    subtitle = zalraTiaResourceManager.subtitle(),
                    retryAction = state.retryAction,
                    retryLabel = zalraTiaResourceManager.retryLabel(),
                    downloadLabel = zalraTiaResourceManager.downloadLabel(),
                    goToDownloadsAction = state.goToDownloadsAction,
                    goToDownloadsLabel = zalraTiaResourceManager.downloadLabel()
                )
            }
            return AlertModel(
                title = zalraTiaResourceManager.connectivityTitle(),
                message = zalraTiaResourceManager.connectivityMessage(),
                iconRef = state.iconRef,
                brandingIconRef = state.brandingIconRef,
                subtitle = zalraTiaResourceManager.subtitle(),
                retryAction = state.retryAction,
                retryLabel = zalraTiaResourceManager.retryLabel()
            )
        } else {
            return AlertModel(
                title = zalraTiaResourceManager.genericTitle(),
                message = zalraTiaResourceManager.genericMessage(),
                iconRef = state.iconRef,
                brandingIconRef = state.brandingIconRef,
                subtitle = zalraTiaResourceManager.subtitle(),
                retryAction = state.retryAction,
                retryLabel = zalraTiaResourceManager.retryLabel()
            )
        }
    }
}
