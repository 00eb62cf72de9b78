package form5;

import android.content.Context;
import android.view.View;

import app.form2.FormContainerViewCallback;
import app.layout.FunctionDispatcher;
import app.layout.ItemActionReference;

import com.obnomex.feature.form.domain.model.item.FormItemGroup;
import com.obnomex.feature.form.presentation.FormContainerView;

/**
 * Creates views for groups of form items. Both methods also receive a FormItemsViewsFactory.
 */
public interface FormGroupViewFactory extends ActionResult {
    View createGroupView(FormItemsViewsFactory formItemsViewsFactory, FormContainerView formContainerView, FormItemGroup formItemGroup, int index, kotlin.jvm.functions.Function1 onChange, ItemActionReference itemActionReference, FormContainerViewCallback formContainerViewCallback, FunctionDispatcher functionDispatcher);

    int getGroupViewType(FormItemsViewsFactory formItemsViewsFactory, FormItemGroup formItemGroup, Context context);
}
