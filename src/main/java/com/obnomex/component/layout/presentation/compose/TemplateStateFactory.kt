/*
 * Turns the layout screen's load states into the alert texts it shows, reading each text from the
 * resource manager on every call, and carries the data of error and empty screens with their
 * actions. The nested sealed states hold a throwable or a layout with retry and downloads
 * callbacks. The companion builds an icon template from an error state alone, without the factory
 * instance.
 */
package com.obnomex.component.layout.presentation.compose

import com.obnomex.tornado.drawable.IconRef
import app.layout.legacy.ZalraTiaResourceManager
import app.layout.legacy.LayoutInfo
import content.metadata.Layout
import app.ui.components2.TemplateIconRefState
import app.ui.components2.TemplateState as AlertTemplateState
import com.obnomex.component.layout.domain.core.model.NoConnectivityException
import zalratia.EmptyState
import zalratia.ErrorState
import zalratia.ZalraTiaState
import javax.inject.Inject

class TemplateStateFactory @Inject constructor(
    private val zalraTiaResourceManager: ZalraTiaResourceManager,
) {
    /**
     * Exactly two variants. Error pairs the failure with retry and go-to-downloads callbacks;
     * Empty pairs the layout and its info with a retry callback. Both icons default to null.
     */
    sealed class TemplateState {
        data class Error(
            val error: Throwable,
            val isDownloadToGoEnabled: Boolean,
            val retryAction: () -> Unit,
            val icon: IconRef? = null,
            val brandingIcon: IconRef? = null,
            val goToDownloadsAction: () -> Unit,
        ) : TemplateState()

        data class Empty(
            val layout: Layout,
            val layoutInfo: LayoutInfo,
            val icon: IconRef? = null,
            val brandingIcon: IconRef? = null,
            val retryAction: () -> Unit,
        ) : TemplateState()
    }

    /**
     * The alert that the layout screen shows for an empty layout or a failed load: the resource
     * manager's texts, the connectivity ones when the device is offline (as the legacy screen's
     * LegacyAlertModelFactory). Null for the other states.
     */
    fun toAlertTemplate(state: ZalraTiaState): AlertTemplateState? = when {
        state is EmptyState ->
            AlertTemplateState(title = zalraTiaResourceManager.getEmptyTitle(), description = zalraTiaResourceManager.getEmptySubtitle())
        // The when takes its first match, so this branch must stay above the plain ErrorState one;
        // below it, an offline failure would get the generic error texts.
        state is ErrorState && state.error is NoConnectivityException ->
            AlertTemplateState(title = zalraTiaResourceManager.getConnectivityTitle(), description = zalraTiaResourceManager.getConnectivitySubtitle())
        state is ErrorState ->
            AlertTemplateState(title = zalraTiaResourceManager.getErrorTitle(), description = zalraTiaResourceManager.getErrorSubtitle())
        else -> null
    }

    companion object {
        /**
         * JvmStatic lets Java call it on the class without going through Companion. Only the two
         * icons are passed on, icon as icon1 and brandingIcon as logo; the throwable and callbacks
         * are not read here.
         */
        @JvmStatic
        fun toErrorTemplate(error: TemplateState.Error): TemplateIconRefState = TemplateIconRefState(
            icon1 = error.icon,
            logo = error.brandingIcon,
        )
    }
}
