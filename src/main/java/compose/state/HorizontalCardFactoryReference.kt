/*
 * A Context-taking function value that builds a ThemedTemplateFactory for CardItemView with the
 * horizontal-card layout, ViewHolderCreator(16), its style and breakpoints; BlockViewHolderFactory
 * registers it under "HorizontalCard" for carousels.
 */
package compose.state

import android.content.Context
import com.obnomex.tornado.breakpoint.Breakpoints
import app.layout.LayoutCallbacks as ViewHolderCreator
import templates.TemplateFactory2
import templates.ThemedTemplateFactory
import ui.card.CardItemView

val HorizontalCardFactoryReference = fun(context: Context): TemplateFactory2 {
    return ThemedTemplateFactory(
        CardItemView::class.java,
        R.layout.template_horizontal_card,
        ViewHolderCreator(16),
        R.style.Tornado_Template_BaseTileViewHolderHorizontal,
        Breakpoints.loadBreakpoints(context, R.xml.breakpoints_horizontal_card)
    )
}
