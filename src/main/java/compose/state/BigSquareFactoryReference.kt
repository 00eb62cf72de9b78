/*
 * A Context-taking function value that builds a ThemedTemplateFactory for PlaybackViewHolder from
 * the big-square poster layout, ViewHolderCreator(14), the big-square tile style and breakpoints
 * loaded through that context on each call.
 */
package compose.state

import android.content.Context
import com.obnomex.tornado.breakpoint.Breakpoints
import app.layout.LayoutCallbacks as ViewHolderCreator
import player.ui.PlaybackViewHolder
import templates.TemplateFactory2
import templates.ThemedTemplateFactory

val BigSquareFactoryReference = fun(context: Context): TemplateFactory2 {
    return ThemedTemplateFactory(
        PlaybackViewHolder::class.java,
        R.layout.template_poster_bigsquare,
        ViewHolderCreator(14),
        R.style.Tornado_Template_BaseTileViewHolderBigSquare,
        Breakpoints.loadBreakpoints(context, R.xml.breakpoints_bigsquare)
    )
}
