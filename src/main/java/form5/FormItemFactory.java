package form5;

import android.content.Context;
import android.view.View;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.presentation.FormContainerView;

public interface FormItemFactory extends ActionResult {
    int getItemHeight(FormItem formItem, Context context);

    /**
     * Like FormItemViewFactory.createView, but takes an item index instead of the action
     * reference, dispatcher and flag.
     */
    View createView(FormContainerView formContainerView, FormItem formItem, int index, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function1 onFormAction);
}
