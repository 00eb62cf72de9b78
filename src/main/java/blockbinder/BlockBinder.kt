package blockbinder

import app.view3.ControllerView
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.tornado.util.ColorScheme
import viewmodel.ViewModelBinder
import viewmodel.ViewModelClickListener
import viewmodel.ViewModelProvider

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
        onShown: ViewModelProvider?,
        onHidden: ViewModelProvider?,
        onClick: ViewModelBinder?,
        onError: ViewModelClickListener?,
        onState: ViewModelClickListener?,
        onRetry: ViewModelBinder?,
        onCancel: ViewModelBinder?,
        onDismiss: ViewModelBinder?,
        onSubmit: ViewModelBinder?,
        onSelectorChanged: ViewModelProvider?,
        payloads: List<Any?>?
    )

    fun getTemplateId(pagedBlock: Any?): BlockTemplateId

    fun getColorScheme(pagedBlock: Any?): ColorScheme

    fun getImageUrl(pagedBlock: Any?): String?

    fun getAlternativeTitle(pagedBlock: Any?): String?
}
