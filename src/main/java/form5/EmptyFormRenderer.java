package form5;

import android.content.Context;
import android.view.View;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.presentation.FormContainerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws nothing for a form item that has no view on this device: the item keeps its place in the
 * form (and its value), but its view is gone and takes no space.
 */
public final class EmptyFormRenderer implements FormItemViewFactory {

    @Override
    public int getItemHeight(FormItem formItem, Context context) {
        return 0;
    }

    @Override
    public View createView(FormContainerView formContainerView, FormItem formItem, Function1 onChange, Function2 onFocusChange, Function1 onFormAction, Function1 onEditorDoneAction, boolean isLastItem) {
        View view = new View(formContainerView.getContext());
        view.setVisibility(View.GONE);
        return view;
    }
}
