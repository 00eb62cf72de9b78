package app.target;

import com.obnomex.component.layout.domain.core.model.Target;

/**
 * Supplies a Target on demand; implementations decide which one is returned.
 */
public interface TargetProvider {
    /**
     * The method returns a certain Target object.
     *
     * @return the certain Target object.
     */
    Target getTarget();
}
