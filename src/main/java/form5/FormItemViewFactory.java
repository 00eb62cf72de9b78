package form5;

import android.content.Context;
import android.view.View;

import app.form2.FormContainerViewCallback;
import app.layout.FunctionDispatcher;
import app.layout.ItemActionReference;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.presentation.FormContainerView;

/**
 * Creates views for single form items, reporting changes through onChange.
 */
public interface FormItemViewFactory extends ActionResult {
    int getViewType(FormItem formItem, Context context);

    /**
     * flag is a boxed Boolean, so callers may pass null.
     */
    View createView(FormContainerView formContainerView, FormItem formItem, kotlin.jvm.functions.Function1 onChange, ItemActionReference itemActionReference, FormContainerViewCallback formContainerViewCallback, FunctionDispatcher functionDispatcher, Boolean flag);
}
