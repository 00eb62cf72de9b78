/*
 * Contract for objects that expose a ContentAdvisory.
 */
package content.metadata;

import com.obnomex.component.layout.domain.core.model.ContentAdvisory;

public interface Advisable {
    ContentAdvisory getContentAdvisory();
}
