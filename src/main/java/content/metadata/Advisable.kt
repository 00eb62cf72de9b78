/*
 * An item that exposes a content advisory, which may be null.
 */
package content.metadata

import com.obnomex.component.layout.domain.core.model.ContentAdvisory

interface Advisable {
    val contentAdvisory: ContentAdvisory?
}
