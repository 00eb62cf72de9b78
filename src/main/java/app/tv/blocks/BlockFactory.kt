package app.tv.blocks

import android.view.ViewGroup
import app.view3.ControllerView

/**
 * Creates the view of a block for a type key (template, template factory, selector and color
 * scheme packed together, see BlockViewFactoryImpl.encodeTemplateKey).
 */
interface BlockFactory {
    fun createViewHolder(parent: ViewGroup, typeKey: Int): ControllerView
}
