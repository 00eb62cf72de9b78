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
import android.content.Context
import app.calltoaction.JumbotronSquareBinder
import app.tv.cards.TvCardViewHolder
import com.obnomex.tornado.breakpoint.Breakpoints
import com.obnomex.tornado.tv.template.poster.Poster
import templates.ThemedTemplateFactory
import templates.TemplateFactory
import compose.state.ImageCardViewHolderRef
import tornado.holder.ImageCardViewHolder
import tv.tile.DescriptionViewHolder

/**
 * Group of one-argument callbacks that capture nothing; [id] selects the one that [invoke] runs.
 * Only the ids the app passes are here; [T] is what the selected callback returns (Unit for the
 * stream callbacks).
 */
@Suppress("UNCHECKED_CAST")
class LayoutCallbacks<out T>(val id: Int) : (Any?) -> T {

    override fun invoke(value: Any?): T = when (id) {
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
        // The template factories (value: the context the breakpoints are read with), each call a
        // new factory, as the factory references of the other templates: the three poster sizes
        // (Poster, on its poster_2 layout), the three card sizes (TvCardViewHolder) and the
        // JumbotronSquare (its binder); the sizes differ by their theme and breakpoints.
        7 -> ThemedTemplateFactory(Poster::class.java, R.layout.poster_2, ::Poster, R.style.Tornado_Template_PosterL, Breakpoints.loadBreakpoints(value as Context, R.xml.breakpoints_poster_l))
        8 -> ThemedTemplateFactory(Poster::class.java, R.layout.poster_2, ::Poster, R.style.Tornado_Template_PosterM, Breakpoints.loadBreakpoints(value as Context, R.xml.breakpoints_poster_m))
        9 -> ThemedTemplateFactory(Poster::class.java, R.layout.poster_2, ::Poster, R.style.Tornado_Template_PosterS, Breakpoints.loadBreakpoints(value as Context, R.xml.breakpoints_poster_s))
        17 -> ThemedTemplateFactory(TvCardViewHolder::class.java, R.layout.template_tv_card, ::TvCardViewHolder, R.style.Tornado_Template_CardL, Breakpoints.loadBreakpoints(value as Context, R.xml.breakpoints_card_l))
        18 -> ThemedTemplateFactory(TvCardViewHolder::class.java, R.layout.template_tv_card, ::TvCardViewHolder, R.style.Tornado_Template_CardM, Breakpoints.loadBreakpoints(value as Context, R.xml.breakpoints_card_m))
        19 -> ThemedTemplateFactory(TvCardViewHolder::class.java, R.layout.template_tv_card, ::TvCardViewHolder, R.style.Tornado_Template_CardS, Breakpoints.loadBreakpoints(value as Context, R.xml.breakpoints_card_s))
        21 -> ThemedTemplateFactory(JumbotronSquareBinder::class.java, R.layout.template_jumbotron_square, ::JumbotronSquareBinder, R.style.Tornado_Template_JumbotronSquare, Breakpoints.loadBreakpoints(value as Context, R.xml.breakpoints_jumbotron_square))
        // The Hero (value: the context, unused): ImageCardViewHolder, through the tree's otherwise unused
        // ImageCardViewHolderRef. TornadoModule ties Hero and ImageCardViewHolder each to the coloured
        // service icons, and the slideshow block (TileViewFactory type 1) takes this class alone as its
        // header, whose layout holds the slideshow's grid.
        20 -> TemplateFactory(ImageCardViewHolder::class.java, R.layout.template_hero, ImageCardViewHolderRef)
        // The overlay's Jumbotron (value: the context, unused): DescriptionViewHolder, the one class the
        // overlay's only block view (ContentViewFactory kind 0) shows.
        10 -> TemplateFactory(DescriptionViewHolder::class.java, R.layout.template_overlay_description, ::DescriptionViewHolder)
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
    } as T
}
