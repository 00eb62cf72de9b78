package blockbinder

import app.view3.ControllerView
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.presentation.binder.BlockActionContext
import com.obnomex.component.layout.presentation.binder.ParcelableMap
import com.obnomex.tornado.util.ColorScheme

/**
 * Binds a block onto its ControllerView and reads what the block adapter needs to pick the view.
 */
interface BlockBinder {

    /** A null [item] unbinds the view; non-empty [payloads] make a partial update. */
    fun bind(
        item: Any?,
        color: Int?,
        tornadoBlock: ControllerView,
        onShown: ((Any) -> Unit),
        onHidden: ((Any) -> Unit),
        onClick: ((BlockActionContext, Int) -> Unit),
        onError: ((String?, String?, Throwable) -> Unit),
        onState: ((String?, String?, Int) -> Unit),
        onRetry: ((String?, String?) -> Unit),
        onCancel: ((String?, String?) -> Unit),
        onDismiss: ((String?, String?) -> Unit),
        onSubmit: ((String?, ParcelableMap) -> Unit),
        onSelectorChanged: ((Int) -> Unit),
        payloads: List<Any?>?
    )

    fun getTemplateId(pagedBlock: Any): BlockTemplateId

    fun getColorScheme(pagedBlock: Any): ColorScheme

    fun getImageUrl(pagedBlock: Any): String?

    fun getAlternativeTitle(pagedBlock: Any): String?
}
