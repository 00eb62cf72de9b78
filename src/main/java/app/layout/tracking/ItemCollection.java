/*
 * Registry whose reporter factories are just its public items list, so anything added to items is
 * returned directly.
 */
package app.layout.tracking;

import app.layout2.AbstractLayoutReporterRegistry;

import java.util.ArrayList;

public final class ItemCollection extends AbstractLayoutReporterRegistry {
    public final ArrayList items = new ArrayList<>();

    @Override
    public final ArrayList getReporterFactories() {
        return this.items;
    }
}
