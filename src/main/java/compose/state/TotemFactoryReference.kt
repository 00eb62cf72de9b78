/*
 * A Context-taking function value that builds a ThemedTemplateFactory for app.cards.CardViewHolder
 * from the totem card layout, ViewHolderCreator(15), the totem tile style and breakpoints loaded
 * through the context.
 */
package compose.state

import android.content.Context
import app.cards.CardViewHolder
import com.obnomex.tornado.breakpoint.Breakpoints
import app.layout.LayoutCallbacks as ViewHolderCreator
import templates.TemplateFactory2
import templates.ThemedTemplateFactory

val TotemFactoryReference = fun(context: Context): TemplateFactory2 {
    return ThemedTemplateFactory(
        CardViewHolder::class.java,
        R.layout.template_totem_card,
        ViewHolderCreator(15),
        R.style.Tornado_Template_BaseTileViewHolderTotem,
        Breakpoints.loadBreakpoints(context, R.xml.breakpoints_totem)
    )
}
