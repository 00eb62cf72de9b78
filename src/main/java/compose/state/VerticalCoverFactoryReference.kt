/*
 * A Context-taking function value that builds a ThemedTemplateFactory for CoverBinding from the TV
 * vertical-cover layout, with VerticalCoverHolderFactoryReference as holder creator, no style, and
 * context-loaded breakpoints.
 */
package compose.state

import android.content.Context
import com.obnomex.tornado.breakpoint.Breakpoints
import app.tv.cover.CoverBinding
import templates.TemplateFactory2
import templates.ThemedTemplateFactory

val VerticalCoverFactoryReference = fun(context: Context): TemplateFactory2 {
    return ThemedTemplateFactory(
        CoverBinding::class.java,
        R.layout.template_tv_vertical_cover,
        VerticalCoverHolderFactoryReference,
        null,
        Breakpoints.loadBreakpoints(context, R.xml.breakpoints_vertical_cover)
    )
}
