/*
 * A Context-taking function value that builds a ThemedTemplateFactory for
 * app.tornado.card.TileViewHolder from the portrait poster layout, MediaViewHolderRef, the
 * portrait tile style and breakpoints loaded through the context.
 */
package compose.state

import android.content.Context
import com.obnomex.tornado.breakpoint.Breakpoints
import app.tornado.card.TileViewHolder
import templates.TemplateFactory2
import templates.ThemedTemplateFactory

val PortraitFactoryReference = fun(context: Context): TemplateFactory2 {
    return ThemedTemplateFactory(
        TileViewHolder::class.java,
        R.layout.tile_poster_portrait,
        MediaViewHolderRef,
        R.style.Tornado_Template_BaseTileViewHolderPortrait,
        Breakpoints.loadBreakpoints(context, R.xml.breakpoints_portrait)
    )
}
