/*
 * Builds block views from an integer type key and produces those keys. encodeTemplateKey turns a
 * block id, template id, selector id and color scheme into indexes in the registered maps and
 * packs them into one key. createViewHolder unpacks the same fields, themes the parent context for
 * the scheme, builds optional template and selector objects, and calls the view constructor
 * registered for the block id. Both methods depend on the maps keeping the same order between
 * encoding and decoding.
 */
package app.tv.blocks

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import app.selector.SelectorBinding
import app.selector.SelectorFactoryFactory
import app.selector.UnsupportedSelectorFactory
import app.view3.ControllerView
import app.view3.EmptyTemplateView
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.tornado.util.ColorScheme
import templates.TemplateFactory2
import templates.TemplateFactoryFactory
import app.theme.darkSchemeColor
import app.theme.lightSchemeColor
import app.theme.systemSchemeColor
import androidx.collection.SimpleArrayMap

class BlockViewFactoryImpl(
    private val templateFactories: TemplateFactoryFactory,
    private val selectorFactories: SelectorFactoryFactory,
    private val templateIds: SimpleArrayMap<BlockTemplateId, (LayoutInflater, ViewGroup, TemplateFactory2?, SelectorBinding?) -> ControllerView>,
) : BlockFactory {
    /**
     * Used for unregistered block ids; it ignores the parent, template and selector and returns an
     * EmptyTemplateView.
     */
    private val defaultSelector: (LayoutInflater, ViewGroup, TemplateFactory2?, SelectorBinding?) -> ControllerView =
        { layoutInflater, _, _, _ -> EmptyTemplateView(layoutInflater.context) }

    // The type key packs the template, template factory, selector and color scheme indexes, one byte each
    override fun createViewHolder(parent: ViewGroup, typeKey: Int): ControllerView {
        val templateIndex: Int = typeKey and 0x000000FF
        // An index equal to templateIds.size() means the block id was not registered, and the default
        // selector is used instead.
        val templateId = templateIndex.takeIf { it != templateIds.size() }
            ?.let { templateIds.valueAt(it) }
            ?: defaultSelector
        val templateFactoryIndex: Int = (typeKey and 0x0000FF00) shr 8
        val selectorIndex: Int = (typeKey and 0x00FF0000) shr 16
        val colorScheme =
            ColorScheme.entries.get((typeKey shr 24))
        val theme = parent.context.theme
        // LIGHT and DARK select their own theme overlay, and any other scheme falls back to the
        // system one.
        val wrappedContext = ContextThemeWrapper(parent.context, when (colorScheme) {
            ColorScheme.LIGHT -> theme.lightSchemeColor()
            ColorScheme.DARK -> theme.darkSchemeColor()
            else -> theme.systemSchemeColor()
        })
        val layoutInflater = LayoutInflater.from(wrappedContext)
        // A factory index equal to the template map's size marks a missing or unknown template id,
        // which leaves createTemplate null.
        val createTemplate = templateFactoryIndex
            .takeIf { it != templateFactories.templates.size() }
            ?.let { templateFactories.templates.valueAt(it).invoke(layoutInflater.context) }
        // selectorFactories.index means no selector, so the result is null; unsupportedIndex gives
        // UnsupportedSelectorFactory; any other index builds the selector from config.
        val createSelector = selectorIndex
            .takeIf { it != selectorFactories.index }
            ?.let {
                if (it == selectorFactories.unsupportedIndex) {
                    UnsupportedSelectorFactory
                } else {
                    selectorFactories.config.valueAt(it).invoke(layoutInflater.context)
                }
            }
        // The block constructor receives the themed inflater, so the views it inflates pick up the
        // scheme overlay.
        return templateId.invoke(
            layoutInflater,
            parent,
            createTemplate,
            createSelector,
        )
    }

    fun encodeTemplateKey(
        blockId: BlockTemplateId,
        templateId: String?,
        selectorId: String?,
        colorScheme: ColorScheme,
    ): Int {
        // Unregistered block ids encode as templateIds.size().
        val templateIndex = templateIds.indexOfKey(blockId)
            .takeIf { it >= 0 } ?: templateIds.size()
        // A null or unknown template id encodes as the template map's size, which createViewHolder
        // reads as no template.
        val templateFactoryIndex = templateId
            ?.let(templateFactories.templates::indexOfKey)
            ?.takeIf { it >= 0 } ?: templateFactories.templates.size()
        // A null or empty selector id encodes as selectorFactories.index, and a non-empty id that
        // is not in config encodes as unsupportedIndex.
        val selectorIndex = selectorId
            ?.takeIf(String::isNotEmpty)
            ?.let {
                selectorFactories.config.indexOfKey(it)
                    .takeIf { index -> index >= 0 }
                    ?: selectorFactories.unsupportedIndex
            }
            ?: selectorFactories.index

        // Decoding is exact only while each index stays within 0..255. Example: indexes 2, 1, 3
        // with ordinal 1 give 2 or 0x100 or 0x30000 or 0x1000000, which equals 0x01030102.
        return templateIndex or (templateFactoryIndex shl 8) or (selectorIndex shl 16) or (colorScheme.ordinal shl 24)
    }

    /**
     * Holds the same three collaborators that a BlockViewFactoryImpl takes.
     */
    class Builder private constructor(
        val templateFactories: TemplateFactoryFactory,
        val selectorFactories: SelectorFactoryFactory,
        val templateIds: SimpleArrayMap<BlockTemplateId, (LayoutInflater, ViewGroup, TemplateFactory2?, SelectorBinding?) -> ControllerView>,
    ) {
        /**
         * Shares the template and selector factory objects but takes a new SimpleArrayMap copied
         * from the factory's block map.
         */
        constructor(factory: BlockViewFactoryImpl): this(
            templateFactories = factory.templateFactories,
            selectorFactories = factory.selectorFactories,
            templateIds = SimpleArrayMap(factory.templateIds)
        )

        /**
         * Starts with an empty block map, so every block id encodes as unregistered.
         */
        constructor(
            templateFactoryFactory: TemplateFactoryFactory,
            selectorFactoryFactory: SelectorFactoryFactory,
        ) : this(
            templateFactoryFactory,
            selectorFactoryFactory,
            SimpleArrayMap(),
        )
    }
}
