/*
 * Returns a context carrying the theme overlay named by an attribute set, wrapping it in a
 * BlockProvider only when needed. It first reads the overlay resource using the given default
 * style. A zero result, or a context already wrapped with that same resource, is returned
 * unchanged. Otherwise it wraps the context and then applies the first non-zero of two more theme
 * attributes, overriding values that are already set.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.BlockProvider;

public abstract class ThemeContextUtils {
    public static final int[] themeAttrs = {16842752, 2130970609};
    public static final int[] styleAttrs = {2130969948};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray styleArray = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int resourceId = styleArray.getResourceId(0, 0);
        // Each TypedArray is recycled right after its ids are read and must not be used after
        // that.
        styleArray.recycle();
        boolean alreadyWrapped = true;
        if (!(context instanceof BlockProvider) || ((BlockProvider) context).themeResource != resourceId) {
            alreadyWrapped = false;
        }
        if (resourceId == 0 || alreadyWrapped) {
            return context;
        }
        BlockProvider blockProvider = new BlockProvider(context, resourceId);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId2 = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // Index 0 takes priority; index 1 is used only when index 0 resolves to 0, and if both are
        // 0 no style is applied.
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            blockProvider.getTheme().applyStyle(resourceId2, true);
        }
        return blockProvider;
    }
}
