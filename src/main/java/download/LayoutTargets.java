package download;

import com.obnomex.component.layout.domain.core.model.Target;

/**
 * Abstract holder of one shared constant; it declares no instance members.
 */
public abstract class LayoutTargets {
    // Downloads destination of the "main" section
    public static final Target.App.Downloads DOWNLOADS = new Target.App.Downloads("main");
}
