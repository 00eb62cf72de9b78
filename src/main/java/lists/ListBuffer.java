/*
 * Serves the registry's reporter factories from a public mutable list, returning the list itself
 * so callers see later additions.
 */
package lists;

import app.layout2.AbstractLayoutReporterRegistry;

import java.util.ArrayList;

public final class ListBuffer extends AbstractLayoutReporterRegistry {

    public final ArrayList items = new ArrayList<>();

    @Override
    public final ArrayList getReporterFactories() {
        return items;
    }
}
