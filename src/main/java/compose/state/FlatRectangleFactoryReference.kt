/*
 * A Context-taking function value that builds a ThemedTemplateFactory for FlatRectangle from the
 * TV flat-rectangle layout and FlatRectangleFactory, with a null style and breakpoints loaded
 * through that context on each call.
 */
package compose.state

import android.content.Context
import app.resources.FlatRectangleFactory
import com.obnomex.tornado.breakpoint.Breakpoints
import com.obnomex.tornado.tv.template.flatrectangle.FlatRectangle
import templates.TemplateFactory2
import templates.ThemedTemplateFactory

val FlatRectangleFactoryReference = fun(context: Context): TemplateFactory2 {
    return ThemedTemplateFactory(
        FlatRectangle::class.java,
        R.layout.template_tv_flat_rectangle,
        FlatRectangleFactory,
        null,
        Breakpoints.loadBreakpoints(context, R.xml.breakpoints_tv_flat_rectangle)
    )
}
