/*
 * Pairs a template with a replacement root view, delegating other members.
 */
package app.grid2

import android.view.View
import app.tornado2.Template

class TemplateWithView(
    val template: Template,
    override val view: View
) : Template by template
