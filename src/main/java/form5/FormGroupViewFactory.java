/*
 * Builds the view for one group of form items and reports that group's integer view type, both
 * through a FormItemsViewsFactory.
 */
package form5;

import android.content.Context;
import android.view.View;

import com.obnomex.feature.form.domain.model.item.FormItemGroup;
import com.obnomex.feature.form.presentation.FormContainerView;

public interface FormGroupViewFactory extends ActionResult {
    /**
     * Also receives the group's index and the change, focus, action and editor-done callbacks.
     */
    View createGroupView(FormItemsViewsFactory formItemsViewsFactory, FormContainerView formContainerView, FormItemGroup formItemGroup, int index, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function2 onFocusChange, kotlin.jvm.functions.Function1 onFormAction, kotlin.jvm.functions.Function1 onEditorDoneAction);

    int getGroupViewType(FormItemsViewsFactory formItemsViewsFactory, FormItemGroup formItemGroup, Context context);
}
