/*
 * Top-level walker that finds the distinct root views of the registered ad sessions' views and
 * visits each root with the delegate walker, so the delegate handles everything below the roots. A
 * session view counts only if it is attached, shown and has no ancestor with alpha 0. Roots are
 * visited in ascending Z order. createInfo ignores its view argument and reports a zero-sized
 * state plus a noOutputDevice flag derived from the UI mode.
 */
package viewability;

import android.app.UiModeManager;
import android.view.View;
import android.view.ViewParent;

import adsession.AdSession;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import devices.DeviceCategories;
import devices.DeviceInfo;

import enums.UnboxedEnums;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import registry.SessionRegistry;

import util.DeviceCategorySwitchMap;
import util.JsonUtils;

import viewtree.ChildVisitor;

public class RootViewTreeWalker implements ViewTreeWalker {
    public final ViewTreeWalker delegate;

    public RootViewTreeWalker(ViewTreeWalker viewTreeWalker) {
        this.delegate = viewTreeWalker;
    }

    @Override
    public void visitChildren(View view, JSONObject jSONObject, ChildVisitor visitor, boolean z, boolean z2) {
        List<View> arrayList = new ArrayList();
        // With no registry instance the list stays empty and nothing is visited.
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            Collection sessions = Collections.unmodifiableCollection(registry.sessions);
            // Used as an identity set, so each root view is added once, however many sessions
            // share it.
            IdentityHashMap hashMap = new IdentityHashMap(sessions.size() * 2 + 3);
            for (AdSession adSession : (Collection<AdSession>) sessions) {
                View view2 = (View) adSession.viewReference.get();
                if (view2 != null && view2.isAttachedToWindow() && view2.isShown()) {
                    boolean z3 = true;
                    View view3 = view2;
                    // Skip views with any fully transparent ancestor
                    while (view3 != null) {
                        if (view3.getAlpha() == 0.0f) {
                            z3 = false;
                            break;
                        }
                        // The climb stops when the parent is not a View, which ends the loop with
                        // the view judged visible.
                        ViewParent parent = view3.getParent();
                        if (parent instanceof View) {
                            view3 = (View) parent;
                        } else {
                            view3 = null;
                        }
                    }
                    if (z3) {
                        View rootView = view2.getRootView();
                        if (rootView != null && !hashMap.containsKey(rootView)) {
                            hashMap.put(rootView, rootView);
                            float z4 = rootView.getZ();
                            // Keep root views ordered by ascending Z
                            int i = arrayList.size();
                            // This is an insertion sort step that walks back past roots with a
                            // strictly greater Z, so roots with equal Z keep their arrival order.
                            // With Z values [0, 2] and a new root at 1, i goes from 2 to 1 and the
                            // list becomes [0, 1, 2].
                            while (i > 0 && ((View) arrayList.get(i - 1)).getZ() > z4) {
                                i--;
                            }
                            arrayList.add(i, rootView);
                        }
                    }
                }
            }
        }
        for (View rootView : arrayList) {
            // The z ordering flag is not forwarded; the visitor receives only z2.
            visitor.visit(rootView, this.delegate, jSONObject, z2);
        }
    }

    @Override
    public JSONObject createInfo(View view) {
        JSONObject state = JsonUtils.createState(0, 0, 0, 0);
        boolean z = false;
        UiModeManager uiModeManager = DeviceInfo.uiModeManager;
        int currentModeType;
        int deviceCategory;
        // Only mode type 4, UI_MODE_TYPE_TELEVISION, picks the television category; a missing
        // manager or any other mode gives category 2.
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
            deviceCategory = DeviceCategories.television;
        } else {
            deviceCategory = 2;
        }
        switch (DeviceCategorySwitchMap.deviceCategoryMap[UnboxedEnums.ordinal(deviceCategory)]) {
            case 1:
                z = true;
                break;
            default:
                break;
        }
        try {
            state.put("noOutputDevice", z);
        } catch (JSONException e) {
            // On failure the error is logged and the state is returned without the key.
            LogInstrumentation.e("OMIDLIB", "Error with setting output device status", e);
        }
        return state;
    }
}
