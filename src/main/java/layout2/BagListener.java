/*
 * Callback that receives one Bag per call through accept.
 */
package layout2;

import com.obnomex.component.layout.domain.core.model.Bag;

public interface BagListener {
    void accept(Bag bag);
}
