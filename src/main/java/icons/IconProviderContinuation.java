/*
 * Kotlin coroutine state for the suspending FocusableIconsProvider.createFocusableDrawable call.
 * It stores the resumed result and re-enters that function with itself as the continuation. The
 * context, icon and drawable fields hold values across suspension points, and label records where
 * execution resumes.
 */
package icons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.obnomex.component.layout.domain.core.model.Icon;
import com.obnomex.tornado.tv.drawable.FocusableIconsProvider;

public final class IconProviderContinuation extends ContinuationImpl {
    public Context context;
    public Icon icon;
    public Drawable drawable;
    public Object result;
    public int label;
    public final FocusableIconsProvider provider;

    public IconProviderContinuation(FocusableIconsProvider focusableIconsProvider, ContinuationImpl continuation) {
        super(continuation);
        this.provider = focusableIconsProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call, so the re-entered function continues
        // from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.provider.createFocusableDrawable(null, null, this);
    }
}
