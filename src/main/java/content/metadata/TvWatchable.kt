/*
 * An item that exposes TV watch-next data, which may be null.
 */
package content.metadata

import com.obnomex.component.layout.domain.core.model.TvWatchNext

interface TvWatchable {
    val tvWatchNext: TvWatchNext?
}
