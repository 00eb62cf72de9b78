/*
 * Groups a channel's id, name and image with its boxes, optional action and paging data.
 */
package epg

import com.obnomex.component.layout.domain.core.model.Action
import android.net.Uri

data class EpgChannel(
    val id: String,
    val name: String,
    val imageUri: Uri,
    val epgBoxes: List<EpgBox>,
    val action: Action?,
    val pagingData: EpgPagingData?
)
