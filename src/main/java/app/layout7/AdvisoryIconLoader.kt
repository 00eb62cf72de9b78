package app.layout7

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.binder.TemplateBinderImpl
import com.obnomex.tornado.drawable.ServiceIconType
import content.metadata.Advisable
import app.icons.ServiceIconsHelper
import app.tornado2.Template

/**
 * Loads the content advisory icons of [item] when it carries a [Advisable.contentAdvisory] and shows them
 * on [targetView]. Does nothing when there is no advisory.
 */
internal class AdvisoryIconLoader(
    private val item: Item,
    private val binder: TemplateBinderImpl,
    private val iconType: ServiceIconType,
    private val targetView: Template,
) {
    suspend fun load() {
        // Items that are not Advisable, or have no advisory, return before any view call, so the
        // target is left untouched and keeps whatever advisory icons it already shows.
        val advisory = (item as? Advisable)?.contentAdvisory ?: return
        // A new mapper is built on every load, pairing the binder's icons helper with this
        // loader's icon type.
        val mapper = ServiceIconMapper(ServiceIconsHelper(binder.iconsHelper, iconType))
        targetView.showAdvisoryIcons(mapper.loadServiceIcons(targetView.view.context, advisory.pictos))
    }
}
