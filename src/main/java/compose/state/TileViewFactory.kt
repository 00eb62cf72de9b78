/*
 * Dispatches on type. Types 0 to 5 read first to fourth as an inflater, a parent, a nullable
 * TemplateFactory2 and a nullable SelectorBinding, and take a TemplateBinder and a
 * DiffUtil.ItemCallback from captured and extra. They match the factory's template class, and
 * sometimes the selector, to choose a TemplateGridViewHolder, TornadoTemplateViewHolder or
 * TextSelectorView. Anything unmatched becomes an EmptyTemplateView. Any other type draws a
 * checkable icon in Compose instead.
 */
package compose.state

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.atom.DrawableIcons
import app.basicbutton.ButtonStyle
import app.basicbutton.CheckableIcon
import app.basicbutton.IconItem
import binder.TemplateBinder
import app.cards.CardViewHolder as AppCardViewHolder
import app.config4.TemplateGridViewHolder
import app.config4.TornadoTemplateViewHolder
import app.resources.PosterFactory
import app.selector.SelectorBinding
import templates.TemplateFactory2
import app.tile.TileViewHolder as AppTileViewHolder
import app.tornado.card.TileViewHolder as CardTileViewHolder
import tornado.holder.ImageCardViewHolder
import app.tv.cards.TvCardViewHolder
import app.tv.cover.CoverBinding
import app.view3.EmptyTemplateView
import app.view3.TextSelectorView
import com.obnomex.tornado.molecule.tabbar.TabBar
import com.obnomex.tornado.tv.template.flatrectangle.FlatRectangle
import com.obnomex.tornado.tv.template.poster.Poster
import player.ui.PlaybackViewHolder
import ui.card.CardItemView
import ui.card3.CardViewHolder
import ui.tile.TileViewHolder
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Shared factory for several variants picked by [type]. Types 0 to 5 create template views
 * from a [TemplateBinder] and a view pool; any other type draws a checkable icon, taking the
 * icon and its style from [captured] and [extra]. [R] is what the caller reads for its type: a
 * ControllerView for types 0 to 5.
 */
class TileViewFactory<out R>(
  val type: Int,
  val captured: Any?,
  val extra: Any?
) : Function4<Any?, Any?, Any?, Any?, R> {
  /**
   * Every branch's value, whether a view or Unit, passes through one cast to R at the end. Because
   * R is erased, that cast is unchecked, so a wrong R fails only where the caller uses the value.
   */
  override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): R = when (type) {
    0 -> {
      val callbacks = captured as TemplateBinder<Any?>
      // The value named pool is a DiffUtil.ItemCallback. It is handed to each holder built below,
      // and is named diffCallback in type 1.
      val pool = extra as DiffUtil.ItemCallback<Any>
      val layoutInflater = first as LayoutInflater
      val parent = second as ViewGroup
      // A null factory makes templateClass null, which matches no case and ends in
      // EmptyTemplateView.
      val templateFactory = third as TemplateFactory2?
      val selectorBinding = fourth as SelectorBinding?
      when (templateFactory?.templateClass) {
        // Type 0 accepts nine classes. TvCardViewHolder is among them, and it is missing from the
        // lists for types 2 to 5.
        TvCardViewHolder::class.java, PlaybackViewHolder::class.java,
        TileViewHolder::class.java, FlatRectangle::class.java,
        AppTileViewHolder::class.java, CardTileViewHolder::class.java,
        Poster::class.java, CardViewHolder::class.java,
        AppCardViewHolder::class.java -> {
          val selectorClass = selectorBinding?.getSelectorClass()
          // Same selector rule as TabViewFactory: either no binding or a TabBar selector. Any
          // other selector class yields null, and then the fallback.
          if (selectorClass == null || selectorClass == TabBar::class.java) {
            // Built without the margin and singleColumn arguments that the CoverBinding case
            // passes.
            TemplateGridViewHolder(layoutInflater.inflate(2131624198, parent, false), templateFactory, selectorBinding, callbacks, pool)
          } else {
            null
          }
        }
        else -> null
      } ?: EmptyTemplateView(layoutInflater.context)
    }
    1 -> {
      val callbacks = captured as TemplateBinder<Any?>
      val pool = extra as DiffUtil.ItemCallback<Any>
      val layoutInflater = first as LayoutInflater
      val parent = second as ViewGroup
      val templateFactory = third as TemplateFactory2?
      val selectorBinding = fourth as SelectorBinding?
      when {
        // Type 1 accepts only ImageCardViewHolder with no selector binding. Each call builds its
        // child template factory through PosterFactory.createPosterWithDefaults.
        templateFactory?.templateClass == ImageCardViewHolder::class.java && selectorBinding == null ->
          TornadoTemplateViewHolder(
            layoutInflater.inflate(2131624196, parent, false),
            callbacks,
            templateFactory,
            childTemplateFactory = PosterFactory.createPosterWithDefaults(),
            diffCallback = pool
          )
        else -> EmptyTemplateView(layoutInflater.context)
      }
    }
    // Types 2 and 3 run identical code. Unlike type 0, no branch here checks the selector class,
    // so any binding is passed through.
    2, 3 -> {
      val callbacks = captured as TemplateBinder<Any?>
      val pool = extra as DiffUtil.ItemCallback<Any>
      val layoutInflater = first as LayoutInflater
      val parent = second as ViewGroup
      val templateFactory = third as TemplateFactory2?
      val selectorBinding = fourth as SelectorBinding?
      val viewClass = templateFactory?.templateClass
      when {
        // CoverBinding is tested first and gets a single column, with its margin from a dimension
        // resource. The plain case below does not.
        viewClass == CoverBinding::class.java ->
          TemplateGridViewHolder(
            layoutInflater.inflate(2131624198, parent, false), templateFactory, selectorBinding, callbacks, pool,
            layoutInflater.context.resources.getDimensionPixelSize(2131166134),
            singleColumn = true
          )
        // These eight classes are type 0's list without TvCardViewHolder. A TvCardViewHolder
        // template therefore ends as EmptyTemplateView for these types.
        viewClass == PlaybackViewHolder::class.java ||
            viewClass == TileViewHolder::class.java ||
            viewClass == FlatRectangle::class.java ||
            viewClass == AppTileViewHolder::class.java ||
            viewClass == CardTileViewHolder::class.java ||
            viewClass == Poster::class.java ||
            viewClass == CardViewHolder::class.java ||
            viewClass == AppCardViewHolder::class.java ->
          TemplateGridViewHolder(
            layoutInflater.inflate(2131624198, parent, false), templateFactory, selectorBinding, callbacks, pool
          )
        // Only types 2 and 3 handle CardItemView. They give it a text selector with START gravity
        // and pass the binding even when it is null. Unlike TabViewFactory, no fourth argument is
        // given.
        viewClass == CardItemView::class.java ->
          TextSelectorView(
            layoutInflater.inflate(2131624194, parent, false),
            selectorBinding, Gravity.START
          )
        else -> null
      } ?: EmptyTemplateView(layoutInflater.context)
    }
    // Types 4 and 5 match types 2 and 3 except for the missing CardItemView case, so CardItemView
    // falls back to EmptyTemplateView here.
    4, 5 -> {
      val callbacks = captured as TemplateBinder<Any?>
      val pool = extra as DiffUtil.ItemCallback<Any>
      val layoutInflater = first as LayoutInflater
      val parent = second as ViewGroup
      val templateFactory = third as TemplateFactory2?
      val selectorBinding = fourth as SelectorBinding?
      val viewClass = templateFactory?.templateClass
      when {
        // As in types 2 and 3, CoverBinding gets a single-column grid with a resource margin,
        // whatever the selector binding is.
        viewClass == CoverBinding::class.java ->
          TemplateGridViewHolder(
            layoutInflater.inflate(2131624198, parent, false), templateFactory, selectorBinding, callbacks, pool,
            layoutInflater.context.resources.getDimensionPixelSize(2131166134),
            singleColumn = true
          )
        viewClass == PlaybackViewHolder::class.java ||
            viewClass == TileViewHolder::class.java ||
            viewClass == FlatRectangle::class.java ||
            viewClass == AppTileViewHolder::class.java ||
            viewClass == CardTileViewHolder::class.java ||
            viewClass == Poster::class.java ||
            viewClass == CardViewHolder::class.java ||
            viewClass == AppCardViewHolder::class.java ->
          TemplateGridViewHolder(
            layoutInflater.inflate(2131624198, parent, false), templateFactory, selectorBinding, callbacks, pool
          )
        else -> null
      } ?: EmptyTemplateView(layoutInflater.context)
    }
    else -> {
      // Here the arguments change meaning. captured is the icon, which must also be a
      // CheckableIcon when the content runs. extra is the style, second the checked flag and third
      // the composer. first and fourth are not read.
      val icon = captured as IconItem
      val style = extra as ButtonStyle
      // Throws if second is null or not a Boolean, before anything is drawn.
      val checked = second as Boolean
      val composer = third as Composer
      // Checked state shows the checked icon, otherwise the unchecked one. The tint and border
      // take their defaults; the icon is drawn in the caller's composition through [composer].
      val content: @Composable () -> Unit = {
        DrawableIcons.themedIcon(
          if (checked) (icon as CheckableIcon).checkedIconId else (icon as CheckableIcon).uncheckedIconId,
          null,
          Modifier.size(style.iconSize)
        )
      }
      (content as (Composer, Int) -> Unit)(composer, 0)
      // The icon is drawn as a side effect, and the branch returns Unit rather than a view.
      Unit
    }
  } as R
}
