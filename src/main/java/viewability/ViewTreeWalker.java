/*
 * Contract for walking a view's children through a ChildVisitor and for describing a view as JSON.
 */
package viewability;

import android.view.View;

import org.json.JSONObject;

import viewtree.ChildVisitor;

public interface ViewTreeWalker {
    void visitChildren(View view, JSONObject jSONObject, ChildVisitor visitor, boolean z, boolean z2);

    JSONObject createInfo(View view);
}
