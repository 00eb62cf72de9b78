/*
 * An item that exposes a progress bar model, which may be null.
 */
package content.metadata

import com.obnomex.component.layout.domain.core.model.ProgressBar

interface Progressive {
    val progressBar: ProgressBar?
}
