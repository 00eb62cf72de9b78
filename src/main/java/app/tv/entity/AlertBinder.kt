/*
 * Fills an AlertView from an AlertModel in one pass: first the texts, the two icon sources and the
 * background image URI, then each button's label, icon, content description and click listener,
 * and last the initial focus. Each button icon comes from a theme drawable resource or, failing
 * that, from a drawable the icons provider looks up by name. Every setter runs on each bind and
 * gets null where the model has no value, so rebinding a view with another model replaces what the
 * earlier bind set.
 */
package app.tv.entity

import android.graphics.drawable.Drawable
import app.common.ThemeUtils
import app.image5.ImageLocator
import app.image5.keyToUri
import app.layout.legacy.AlertModel
import app.service.icon.IconsProvider
import com.obnomex.component.layout.presentation.binder.IconsProviderImpl
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.tv.widget.AlertView
import drawable.icon.IconSource

object AlertBinder {
    @JvmStatic
    fun bindAlert(
        view: AlertView,
        alertModel: AlertModel,
        iconsHelper: IconsHelper,
        iconsProvider: IconsProvider
    ) {
        val secondaryLabel = alertModel.secondaryLabel
        val primaryLabel = alertModel.primaryLabel
        view.setTitle(alertModel.title)
        view.setMessage(alertModel.message)
        view.setExtraDetails(alertModel.extraDetails)
        // A null icon reference gives a null source, so loadIcons receives null for each icon the
        // model lacks. The primary and secondary refs follow the same rule.
        var primaryIconSource: IconSource.FromRef? = null
        val primaryIconRef = alertModel.primaryIcon
        if (primaryIconRef != null) {
            primaryIconSource = IconSource.FromRef(primaryIconRef)
        }
        
        val secondaryIconRef = alertModel.secondaryIcon
        val secondaryIconSource2 = secondaryIconRef?.let { IconSource.FromRef(it) }
        
        view.loadIcons(iconsHelper, primaryIconSource, secondaryIconSource2)
        
        val backgroundKey = alertModel.backgroundImageUri
        // The background key is turned into an image URI; a model without a
        // key gives the view a null URI.
        view.setBackgroundImageUri(if (backgroundKey != null) ImageLocator.keyToUri(backgroundKey) else null)
        
        val context = view.getContext()
        
        // A resource id takes precedence over a named icon from the provider
        var primaryIcon: Drawable? = null
        val primaryIconRes = alertModel.primaryIconResId
        // Zero marks an absent resource id. A non-zero id whose drawable resolves to null still
        // falls through to the name lookup below.
        if (primaryIconRes != 0) {
            primaryIcon = ThemeUtils.getDrawable(context, primaryIconRes)
        }
        if (primaryIcon == null) {
            val primaryIconName = alertModel.primaryIconName
            if (primaryIconName != null) {
                // The provider is cast to IconsProviderImpl, so any other IconsProvider
                // implementation throws ClassCastException, but only when this name lookup is
                // reached.
                primaryIcon = (iconsProvider as IconsProviderImpl).getDrawableByName(context, primaryIconName)
            }
        }
        view.setPrimaryButton(primaryLabel, primaryIcon, alertModel.primaryContentDescription)
        view.setPrimaryActionClickListener(alertModel.primaryClickListener)
        
        var secondaryIcon: Drawable? = null
        val secondaryIconRes = alertModel.secondaryIconResId
        if (secondaryIconRes != 0) {
            secondaryIcon = ThemeUtils.getDrawable(context, secondaryIconRes)
        }
        if (secondaryIcon == null) {
            val secondaryIconName = alertModel.secondaryIconName
            if (secondaryIconName != null) {
                secondaryIcon = (iconsProvider as IconsProviderImpl).getDrawableByName(context, secondaryIconName)
            }
        }
        view.setSecondaryButton(secondaryLabel, secondaryIcon, alertModel.secondaryContentDescription)
        view.setSecondaryActionClickListener(alertModel.secondaryClickListener)
        
        // Focus goes to the primary button when its label is non-empty, otherwise to the
        // secondary. For example, a null primary label with a secondary label "Close" focuses the
        // secondary, and two empty labels request no focus at all.
        if (primaryLabel != null && !primaryLabel.isEmpty()) {
            view.primaryButton.requestFocus()
        } else if (secondaryLabel != null && !secondaryLabel.isEmpty()) {
            view.secondaryButton.requestFocus()
        }
    }
}
