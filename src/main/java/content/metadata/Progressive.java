package content.metadata;

import com.obnomex.component.layout.domain.core.model.ProgressBar;

/**
 * Contract for objects that expose a ProgressBar.
 */
public interface Progressive {
    ProgressBar getProgressBar();
}
