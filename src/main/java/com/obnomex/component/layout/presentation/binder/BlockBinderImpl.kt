/*
 * Binds a PagedBlock item into a ControllerView and answers per-item questions (template id, color
 * scheme, image string, alternative title) for a block list. bind takes one of three paths: a null
 * item clears the view, a non-empty payload list applies only partial updates, and a null or empty
 * payload list does a full rebind of text, listeners, selector items, data and background. Every
 * method casts its untyped argument to PagedBlock, so an argument of any other type throws
 * ClassCastException.
 */
package com.obnomex.component.layout.presentation.binder

import blockbinder.BlockBinder
import app.tornado.list.BlockSelectorChangedPayload
import app.tornado.list.ItemUpdatePayload
import app.view3.ControllerView
import coil.dispose
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.tornado.util.ColorScheme
import image.binding.bindImage
import javax.inject.Inject
import layout.paged.PagedBlock

/**
 * Holds no state, so each call works only from its arguments and one instance can serve every row.
 */
internal class BlockBinderImpl @Inject constructor() : BlockBinder {

    override fun bind(
        item: Any?,
        color: Int?,
        tornadoBlock: ControllerView,
        onShown: Function1<*, *>?,
        onHidden: Function1<*, *>?,
        onClick: Function2<*, *, *>?,
        onError: Function3<*, *, *, *>?,
        onState: Function3<*, *, *, *>?,
        onRetry: Function2<*, *, *>?,
        onCancel: Function2<*, *, *>?,
        onDismiss: Function2<*, *, *>?,
        onSubmit: Function2<*, *, *>?,
        onSelectorChanged: Function1<*, *>?,
        payloads: List<Any?>?
    ) = with(item as PagedBlock?) {
        // For a null item, the height floor left by a selector swap is dropped, any pending image
        // load on the view's image is disposed and the view is cleared.
        if (this == null) {
            tornadoBlock.view.minimumHeight = 0
            tornadoBlock.imageView?.dispose()
            tornadoBlock.clear()
        } else {
            val block = block
            val shownIndex = selectorIndex
            val pagedItems = pagedItems

            // Layout blocks may override the background color given by the caller
            val backgroundColor = (block as? Block.LayoutBlock)?.content?.theme?.backgroundColor ?: color

            // Partial path: payload types other than the two handled here are ignored, and
            // listeners, message and background stay as the last full bind left them.
            if (!payloads.isNullOrEmpty()) {
                payloads.forEach { payload ->
                    when (payload) {
                        is BlockSelectorChangedPayload -> {
                            // The title follows the newly selected concurrent block. An index past
                            // the end, for example 3 with two concurrent blocks, makes getOrNull
                            // return null and falls back to the block's own id.
                            val title = if (block.alternativeContent != null) {
                                block.alternativeContent?.concurrentBlocks
                                    ?.getOrNull(payload.selectorIndex)?.id ?: block.id
                            } else {
                                block.id
                            }
                            // Keep the current height while the selected content is swapped
                            tornadoBlock.view.minimumHeight = tornadoBlock.view.height
                            tornadoBlock.setTitle(title)
                            tornadoBlock.setSelectorIndex(payload.selectorIndex)
                            tornadoBlock.bindItem(this, pagedItems, backgroundColor)
                        }
                    }
                }
                // Item updates run after any selector change in the same list, so they land on the
                // content bound for the new selection.
                payloads.filterIsInstance<ItemUpdatePayload>().forEach {
                    tornadoBlock.setItem(it.itemPosition, it.payload)
                }
            } else {
                // Drops any height floor a selector swap left, so the view sizes to its new
                // content.
                tornadoBlock.view.minimumHeight = 0
                val title = if (block.alternativeContent != null) {
                    block.alternativeContent?.concurrentBlocks?.getOrNull(shownIndex)?.id ?: block.id
                } else {
                    block.id
                }
                tornadoBlock.showMessage(block.title?.short, block.title?.long)
                tornadoBlock.refresh()
                tornadoBlock.reset()

                tornadoBlock.setClickListener(onClick)
                tornadoBlock.setErrorListener(onError)
                tornadoBlock.setStateListener(onState)
                tornadoBlock.setRetryListener(onRetry)
                tornadoBlock.setCancelListener(onCancel)
                tornadoBlock.setDismissListener(onDismiss)
                tornadoBlock.setTitle(title)

                tornadoBlock.bindItem(this, pagedItems, backgroundColor)

                // Only third-party blocks carry a payload; layout blocks pass null.
                tornadoBlock.bindData((block as? Block.ThirdPartyBlock)?.content?.payload)

                // Selector entries are the concurrent blocks' titles in order, or null when there
                // is no alternative content.
                tornadoBlock.setItems(
                    block.alternativeContent?.concurrentBlocks?.mapTo(ArrayList()) { it.title }
                )
                tornadoBlock.setSelectorIndex(shownIndex)
                tornadoBlock.setSubmitListener(onSubmit)
                tornadoBlock.setBlockBackgroundColor(backgroundColor)
                // Only layout blocks bind a background image; for third-party blocks the image
                // view is not touched here.
                if (block is Block.LayoutBlock) {
                    tornadoBlock.imageView?.bindImage(block.content.theme.backgroundImage)
                }
            }
        }
    }

    /**
     * Throws if the argument is null or not a PagedBlock.
     */
    override fun getTemplateId(pagedBlock: Any?): BlockTemplateId =
        (pagedBlock as PagedBlock).block.templateId

    /**
     * Third-party blocks and layouts without a color scheme map to SYSTEM. The when has no else,
     * so a new domain value needs its own branch.
     */
    override fun getColorScheme(pagedBlock: Any?): ColorScheme =
        when ((pagedBlock as PagedBlock).block.let { (it as? Block.LayoutBlock)?.content }?.theme?.colorScheme) {
            null -> ColorScheme.SYSTEM
            com.obnomex.component.layout.data.core.model.ColorScheme.LIGHT -> ColorScheme.LIGHT
            com.obnomex.component.layout.data.core.model.ColorScheme.DARK -> ColorScheme.DARK
        }

    /**
     * The when has no else branch, so it compiles only while these two subclasses cover every
     * Block. Layout blocks yield the content's template id and third-party blocks yield the
     * content reference.
     */
    override fun getImageUrl(pagedBlock: Any?): String? =
        when (val block = (pagedBlock as PagedBlock).block) {
            is Block.LayoutBlock -> block.content.contentTemplateId
            is Block.ThirdPartyBlock -> block.content.reference
        }

    /**
     * Null when the block has no alternative content.
     */
    override fun getAlternativeTitle(pagedBlock: Any?): String? =
        (pagedBlock as PagedBlock).block.alternativeContent?.selectorTemplateId
}
