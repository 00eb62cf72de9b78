package app.config4

import app.view.draw.MeasureEntry
import binder.TemplateBinder
import templates.TemplateFactory2

/**
 * A grid holder's entry in its PreMeasureLayout: once the layout knows its width, it builds the
 * holder's adapter from [factory] (columns and item width) and [block] (the template binder), and
 * decorates the grid with [spacing] between items and [padding] around rows; [vertical] is the
 * holder's single column, whose items are centred. Equal entries are registered once.
 */
data class TemplateGridItem(
    val holder: TemplateGridViewHolder,
    val factory: TemplateFactory2,
    val padding: Int,
    val block: TemplateBinder<Any?>,
    val vertical: Boolean,
    val spacing: Int
) : MeasureEntry
