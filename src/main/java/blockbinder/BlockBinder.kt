package blockbinder

import app.view3.ControllerView
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.tornado.util.ColorScheme

/**
 * Binds a block onto its ControllerView and reads what the block adapter needs to pick the view.
 */
interface BlockBinder {

    /**
     * A null [item] unbinds the view; non-empty [payloads] make a partial update. The reactions are
     * the screen's, in BlockAdapter's order; the view binds them to the block and its items.
     */
    fun bind(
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
    )

    fun getTemplateId(pagedBlock: Any?): BlockTemplateId

    fun getColorScheme(pagedBlock: Any?): ColorScheme

    fun getImageUrl(pagedBlock: Any?): String?

    fun getAlternativeTitle(pagedBlock: Any?): String?
}
