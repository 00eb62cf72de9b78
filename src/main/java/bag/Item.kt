package bag

import com.obnomex.component.layout.data.core.model.Action
import com.obnomex.component.layout.data.core.model.AdditionalMetadata
import com.obnomex.component.layout.data.core.model.ContentAdvisory
import com.obnomex.component.layout.data.core.model.Icon
import com.obnomex.component.layout.data.core.model.Image
import com.obnomex.component.layout.data.core.model.Incentive
import com.obnomex.component.layout.data.core.model.ProgressBar
import com.obnomex.component.layout.data.core.model.TvWatchNext
import com.obnomex.component.layout.domain.core.model.Bag

/**
 * An item of a layout block as the server sends it (classic or video item). The fields only one
 * kind of item carries read as empty on the other.
 */
interface Item {
    val action: Action?
    val secondaryActions: List<Action>
    val analytics: Bag?
    val id: String
    val description: String?
    val details: String?
    val extraDetails: String?
    val icons: List<Icon>
    val image: Image?
    val progressBar: ProgressBar?
    val title: String?
    val extraTitle: String?
    val contentAdvisory: ContentAdvisory?
    val tvWatchNext: TvWatchNext?

    val actionLinks: List<Action> get() = emptyList()
    val secondaryImage: Image? get() = null
    val color: Int? get() = null
    val highlight: String? get() = null
    val extraHighlight: String? get() = null
    val logo: Image? get() = null
    val incentives: List<Incentive>? get() = null
    val additionalMetadata: List<AdditionalMetadata>? get() = null
    val thirdParties: Bag? get() = null
    val advertising: Bag? get() = null
}
