/*
 * Turns four untyped arguments into a ControllerView: they are cast, in order, to a
 * LayoutInflater, a parent ViewGroup, a nullable TemplateFactory2 and a nullable SelectorBinding.
 * Each accepted case inflates a layout into parent without attaching it. It then wraps that layout
 * in a TemplateView together with the factory and callbacks.
 */
package compose.state

import android.view.LayoutInflater
import android.view.ViewGroup
import binder.TemplateBinder
import app.calltoaction.JumbotronSquareBinder
import app.selector.SelectorBinding
import templates.TemplateFactory2
import tornado.holder.ActionCardViewHolder
import app.view3.ControllerView
import app.view3.EmptyTemplateView
import app.view3.TemplateView
import app.zoom.ContentCardHolder
import tv.tile.DescriptionViewHolder
import tv.tile.TileViewHolder

/**
 * Creates the view for a template. [type] picks the variant; any unsupported
 * combination falls back to an [EmptyTemplateView].
 */
class ContentViewFactory(
  val callbacks: TemplateBinder<Any?>,
  val type: Int
) : (Any?, Any?, Any?, Any?) -> ControllerView {
  /**
   * The first two casts throw if their argument is null or of another type. The last two accept
   * null.
   */
  override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): ControllerView {
    val layoutInflater = first as LayoutInflater
    val parent = second as ViewGroup
    val templateFactory = third as TemplateFactory2?
    val selectorBinding = fourth as SelectorBinding?
    return when (type) {
      0 -> {
        when {
          // Type 0 accepts only DescriptionViewHolder, and only with no selector binding. A null
          // factory gives a null class, which compares unequal.
          templateFactory?.templateClass == DescriptionViewHolder::class.java && selectorBinding == null ->
            TemplateView(layoutInflater.inflate(2131624211, parent, false), templateFactory, callbacks)
          else -> EmptyTemplateView(layoutInflater.context)
        }
      }
      1 -> {
        when {
          // Any selector binding rejects type 1 before the template class is checked.
          selectorBinding != null -> EmptyTemplateView(layoutInflater.context)
          else -> when (templateFactory?.templateClass) {
            // These four classes share one layout. A null factory matches none of them.
            TileViewHolder::class.java, JumbotronSquareBinder::class.java, ContentCardHolder::class.java, ActionCardViewHolder::class.java ->
              TemplateView(layoutInflater.inflate(2131624210, parent, false), templateFactory, callbacks)
            else -> EmptyTemplateView(layoutInflater.context)
          }
        }
      }
      else -> {
        when {
          // Every type other than 0 and 1, negatives included, accepts only ContentCardHolder
          // without a selector, using type 1's layout.
          selectorBinding == null && templateFactory?.templateClass == ContentCardHolder::class.java ->
            TemplateView(layoutInflater.inflate(2131624210, parent, false), templateFactory, callbacks)
          else -> EmptyTemplateView(layoutInflater.context)
        }
      }
    }
  }
}
