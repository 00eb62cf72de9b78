/*
 * A Kotlin interface whose getters have defaults. Implementations must supply action, analytics
 * and id, and may override the rest, which otherwise read as null or as an empty list.
 */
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
 * An item of a layout block as the server sends it (classic, video or epg item). The fields only
 * some kinds of item carry read as empty on the others.
 */
interface Item {
    /**
     * action has no default, so each implementation must declare it, even when its value is null.
     */
    val action: Action?
    val secondaryActions: List<Action> get() = emptyList()
    val analytics: Bag?
    val id: String
    val description: String? get() = null
    val details: String? get() = null
    val extraDetails: String? get() = null
    val icons: List<Icon> get() = emptyList()
    val image: Image? get() = null
    val progressBar: ProgressBar? get() = null
    val title: String? get() = null
    val extraTitle: String? get() = null
    val contentAdvisory: ContentAdvisory? get() = null
    val tvWatchNext: TvWatchNext? get() = null

    val actionLinks: List<Action> get() = emptyList()
    val secondaryImage: Image? get() = null
    val color: Int? get() = null
    val highlight: String? get() = null
    val extraHighlight: String? get() = null
    val logo: Image? get() = null
    /**
     * A missing incentives or additionalMetadata list reads as null here, unlike icons or
     * actionLinks, which read as empty lists, so callers see a difference.
     */
    val incentives: List<Incentive>? get() = null
    val additionalMetadata: List<AdditionalMetadata>? get() = null
    /**
     * thirdParties and advertising are Bag values like analytics, and stay null unless an item
     * kind supplies them.
     */
    val thirdParties: Bag? get() = null
    val advertising: Bag? get() = null
}
