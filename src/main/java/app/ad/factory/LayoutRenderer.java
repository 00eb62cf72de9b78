/*
 * Single-method contract that turns a Bag into a rendered object for a given Context.
 */
package app.ad.factory;

import android.content.Context;

import com.obnomex.component.layout.domain.core.model.Bag;

public interface LayoutRenderer {
    Object render(Context context, Bag bag);
}
