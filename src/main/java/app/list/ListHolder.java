/*
 * Keeps a mutable list and returns that same list, not a copy, as the reporter factories.
 */
package app.list;

import app.layout2.AbstractLayoutReporterRegistry;

import java.util.ArrayList;

/**
 * The type List holder.
 */
public final class ListHolder extends AbstractLayoutReporterRegistry {

    public final ArrayList items = new ArrayList();


    @Override
    public final ArrayList getReporterFactories() {
        return items;
    }
}
