/*
 * Visits a view's direct children and describes a view as a JSON state of its on-screen position
 * and size. Children of a ViewGroup are handed to the ChildVisitor together with this walker. They
 * go either in child order or, when z is true, grouped and sorted by elevation. A view that is not
 * a ViewGroup has no children, so nothing is visited.
 */
package viewability;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import viewtree.ChildVisitor;

public class DefaultViewTreeWalker implements ViewTreeWalker {
    /**
     * Scratch buffer reused by every createInfo call and overwritten by getLocationOnScreen.
     */
    public final int[] location = new int[2];

    @Override
    public void visitChildren(View view, JSONObject jSONObject, ChildVisitor visitor, boolean z, boolean z2) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i;
            if (z) {
                // Group children by Z and visit them in ascending Z order
                HashMap hashMap = new HashMap();
                for (i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        hashMap.put(Float.valueOf(childAt.getZ()), arrayList);
                    }
                    arrayList.add(childAt);
                }
                ArrayList arrayList2 = new ArrayList(hashMap.keySet());
                // Z keys sort in ascending order, and children that share a Z keep their
                // child-index order. For example, Z values 2, 0, 2 at indexes 0, 1, 2 are visited
                // as 1, 0, 2.
                Collections.sort(arrayList2);
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    for (View child : (ArrayList<View>) hashMap.get(Float.valueOf(((Float) it.next()).floatValue()))) {
                        visitor.visit(child, this, jSONObject, z2);
                    }
                }
                return;
            }
            for (i = 0; i < viewGroup.getChildCount(); i++) {
                visitor.visit(viewGroup.getChildAt(i), this, jSONObject, z2);
            }
        }
    }

    @Override
    public JSONObject createInfo(View view) {
        if (view == null) {
            // A null view yields an all-zero position and size instead of throwing.
            return JsonUtils.createState(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        return JsonUtils.createState(this.location[0], this.location[1], width, height);
    }
}
