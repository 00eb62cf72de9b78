/*
 * A Context-taking function value that builds a ThemedTemplateFactory for app.tile.TileViewHolder
 * from the jacket poster layout, ItemViewHolderRef, the small-tile style and breakpoints loaded
 * through the context.
 */
package compose.state

import android.content.Context
import com.obnomex.tornado.breakpoint.Breakpoints
import app.tile.TileViewHolder
import templates.TemplateFactory2
import templates.ThemedTemplateFactory

val JacketFactoryReference = fun(context: Context): TemplateFactory2 {
    return ThemedTemplateFactory(
        TileViewHolder::class.java,
        R.layout.template_tornado_poster_view_holder_jacket,
        ItemViewHolderRef,
        R.style.Tornado_Template_BaseSmallTileViewHolder,
        Breakpoints.loadBreakpoints(context, R.xml.breakpoints_jacket)
    )
}
