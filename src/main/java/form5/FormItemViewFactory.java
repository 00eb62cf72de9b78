package form5;

import android.content.Context;
import android.view.View;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.presentation.FormContainerView;

/**
 * Creates views for single form items, reporting changes through onChange.
 */
public interface FormItemViewFactory extends ActionResult {
    int getItemHeight(FormItem formItem, Context context);

    /**
     * isLastItem tells the view it is the form's last item (its keyboard then offers Done).
     */
    View createView(FormContainerView formContainerView, FormItem formItem, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function2 onFocusChange, kotlin.jvm.functions.Function1 onFormAction, kotlin.jvm.functions.Function1 onEditorDoneAction, boolean isLastItem);
}
