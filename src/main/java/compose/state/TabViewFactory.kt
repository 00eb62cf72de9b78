/*
 * Builds a TextSelectorView for tab items from four untyped arguments: an inflater, a parent, a
 * nullable TemplateFactory2 and a nullable SelectorBinding. Only type 0 can produce that view.
 * Every other outcome is an EmptyTemplateView made from the inflater's context.
 */
package compose.state

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.selector.SelectorBinding
import templates.TemplateFactory2
import app.view3.ControllerView
import app.view3.EmptyTemplateView
import app.view3.TextSelectorView
import com.obnomex.tornado.molecule.tabbar.TabBar
import ui.tab.TabItemView

class TabViewFactory(
  val type: Int
) : (Any?, Any?, Any?, Any?) -> ControllerView {
  override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): ControllerView {
    val layoutInflater = first as LayoutInflater
    val parent = second as ViewGroup
    val templateFactory = third as TemplateFactory2?
    val selectorBinding = fourth as SelectorBinding?
    return when (type) {
      0 -> when {
        // Type 0 needs the TabItemView template class. A null factory yields null, and so the
        // fallback.
        templateFactory?.templateClass == TabItemView::class.java -> {
          val selectorClass = selectorBinding?.getSelectorClass()
          // A missing selector binding is accepted, and so is one whose selector class is TabBar.
          // A null binding is passed on unchanged, with START gravity and false as the last
          // argument.
          if (selectorClass == null || selectorClass == TabBar::class.java) {
            TextSelectorView(
              layoutInflater.inflate(2131624194, parent, false),
              selectorBinding,
              Gravity.START,
              false
            )
          } else {
            // Yields null rather than a view, so the elvis below supplies the EmptyTemplateView.
            null
          }
        }
        else -> null
      } ?: EmptyTemplateView(layoutInflater.context)
      else -> EmptyTemplateView(layoutInflater.context)
    }
  }
}
