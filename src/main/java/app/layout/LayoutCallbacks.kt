package app.layout

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.obnomex.feature.consent.common.model.ConsentDetails
import log.Logger
import android.view.View
import app.cards.CardViewHolder
import player.ui.PlaybackViewHolder
import ui.card.CardItemView
import app.selector.SimpleSelectorFactory
import com.obnomex.tornado.molecule.tabbar.TabBar

/**
 * Group of one-argument callbacks that capture nothing; [id] selects the one that [invoke] runs.
 * Only the ids the app passes are here; [R] is what the selected callback returns (Unit for the
 * stream callbacks).
 */
@Suppress("UNCHECKED_CAST")
class LayoutCallbacks<out R>(val id: Int) : (Any?) -> R {

    override fun invoke(value: Any?): R = when (id) {
        // Error side of the Firebase consent stream: logged, the stream ends.
        5 -> Logger.e(value as Throwable)
        6 -> {
            // The device consents go to Firebase consent mode: analytics consent gives analytics
            // storage, ad-targeting consent the three advertising types. A type absent from the
            // list leaves Firebase's own setting unchanged.
            val consentMap = HashMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>()
            for (details in value as List<ConsentDetails>) {
                val status = if (details.consent) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
                when (details.type) {
                    ConsentDetails.Type.ANALYTICS -> consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = status
                    ConsentDetails.Type.AD_TARGETING -> {
                        consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = status
                        consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = status
                        consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = status
                    }
                    else -> {}
                }
            }
            Firebase.analytics.setConsent(consentMap)
        }
        // The "Tab" selector (value: the context, unused): a TabBar inflated on its own, the one
        // selector class the tile and tab block factories accept beside none.
        13 -> SimpleSelectorFactory(TabBar::class.java, R.layout.selector_tab_bar)
        // The BigSquare poster's holder. It shows its background image: the template is a poster,
        // and without the image it would show only the logo.
        14 -> PlaybackViewHolder(value as View, true)
        // The Totem template's holder.
        15 -> CardViewHolder(value as View)
        // The HorizontalCard template's holder, with its left image and its overlay shown.
        16 -> CardItemView(value as View, true, true)
        else -> throw IllegalArgumentException("No layout callback $id")
    } as R
}
