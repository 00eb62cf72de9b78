/*
 * A Context-taking function value that builds a ThemedTemplateFactory for ui.card3.CardViewHolder
 * from the square card layout and PosterViewHolderRef, with no style and context-loaded
 * breakpoints.
 */
package compose.state

import android.content.Context
import com.obnomex.tornado.breakpoint.Breakpoints
import templates.TemplateFactory2
import templates.ThemedTemplateFactory
import ui.card3.CardViewHolder

val SquareFactoryReference = fun(context: Context): TemplateFactory2 {
    return ThemedTemplateFactory(
        CardViewHolder::class.java,
        R.layout.template_clean_square_card,
        PosterViewHolderRef,
        null,
        Breakpoints.loadBreakpoints(context, R.xml.breakpoints_square)
    )
}
