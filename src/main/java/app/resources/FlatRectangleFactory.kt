package app.resources

import android.view.View
import app.tornado2.Template
import com.obnomex.tornado.tv.template.flatrectangle.FlatRectangle

/** Makes the flat rectangle template on its inflated view (the template factory's constructor). */
object FlatRectangleFactory : (View) -> Template {
    override fun invoke(view: View): Template = FlatRectangle(view)
}
