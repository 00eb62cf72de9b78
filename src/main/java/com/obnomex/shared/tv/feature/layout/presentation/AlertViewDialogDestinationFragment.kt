/*
 * Shows an alert dialog whose content travels as one parcelable Content in the fragment arguments.
 * newInstance packs the title, message, details, icon, background key, optional primary action and
 * dismiss label. onCreate injects the dependencies, and onViewCreated then reads the Content back
 * and fills the alert view. When a primary action exists, its icon is preloaded and a click
 * launches navigation to its target. The secondary button dismisses the dialog.
 */
package com.obnomex.shared.tv.feature.layout.presentation

import alertview.BaseFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import com.obnomex.shared.tv.R
import com.obnomex.tornado.drawable.IconsHelper
import drawable.icon.IconSource
import app.image5.ImageLocator
import app.image5.keyToUri
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.tornado2.toIconRef
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

class AlertViewDialogDestinationFragment : BaseFragment() {

    override val iconsHelper: IconsHelper by EagerDelegateProvider(IconsHelper::class.java)
    private val navigationRequestLauncher: NavigationRequestLauncher by EagerDelegateProvider(NavigationRequestLauncher::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before onViewCreated, so iconsHelper and the
        // launcher are populated before the view setup reads them.
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Absent arguments or an absent EXTRA_CONTENT entry fail fast with
        // IllegalArgumentException; newInstance is what provides both.
        val content = arguments?.let { BundleCompat.getParcelable(it, EXTRA_CONTENT, Companion.Content::class.java) }
            ?: throw IllegalArgumentException("Content must be provided")

        // Every alert view call is a safe call, so a null alertView skips the filling instead of
        // crashing.
        alertView?.setTitle(content.title)
        alertView?.setMessage(content.message)
        alertView?.setExtraDetails(content.extraDetails)
        // Only the basic icon is supplied and the brand-territory source is null; a null content
        // icon also yields a null basic source.
        alertView?.loadIcons(
            iconsHelper,
            basicIconSource = content.icon?.let { IconSource.FromRef(it.toIconRef()) },
            brandTerritoryIconSource = null,
        )
        // The key is converted to a URI only when present, so a null key passes null.
        alertView?.setBackgroundImageUri(content.backgroundImageKey?.let { ImageLocator.keyToUri(it) })

        content.primaryAction?.also { primaryAction ->
            // Started even when the alert view is not available
            lifecycleScope.launch {
                alertIconLoader.loadPrimaryActionIcon(primaryAction)
            }
            alertView?.setPrimaryActionClickListener {
                alertView?.primaryButton?.requestFocus()
                // Launching in lifecycleScope cancels the navigation request if the fragment's
                // lifecycle is destroyed first.
                lifecycleScope.launch {
                    navigationRequestLauncher.launch(requireContext(), NavigationRequest.TargetRequest(primaryAction.target))
                }
            }
        }
        // The label comes from the resource id stored in Content, which newInstance always sets to
        // the dismiss string.
        alertView?.setSecondaryButton(getString(content.dismissActionLabelResId), null, null)
        alertView?.setSecondaryActionClickListener {
            dismiss()
        }
    }

    companion object {

        private const val EXTRA_CONTENT = "EXTRA_CONTENT"

        fun newInstance(
            title: String?,
            message: String?,
            extraDetails: String?,
            icon: Icon?,
            backgroundImageKey: String?,
            primaryAction: Action?,
        ) = AlertViewDialogDestinationFragment().apply {
            // Bundling everything into the arguments lets the content survive fragment recreation,
            // since arguments are restored with the fragment.
            arguments = Bundle().apply {
                putParcelable(
                    EXTRA_CONTENT,
                    Content(
                        title = title,
                        message = message,
                        extraDetails = extraDetails,
                        icon = icon,
                        backgroundImageKey = backgroundImageKey,
                        primaryAction = primaryAction,
                        dismissActionLabelResId = R.string.tv_alert_dialog_dismiss_button_title,
                    )
                )
            }
        }

        /**
         * Parcelize generates the Parcelable code, so every property type, including Icon and
         * Action, must be parcelable for this to compile.
         */
        @Parcelize
        data class Content(
            val title: String?,
            val message: String?,
            val extraDetails: String?,
            val icon: Icon?,
            val backgroundImageKey: String?,
            val primaryAction: Action?,
            val dismissActionLabelResId: Int,
        ) : Parcelable
    }
}
