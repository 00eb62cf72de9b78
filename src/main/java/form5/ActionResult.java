package form5;

/**
 * A view factory for one kind of form item: a FormItemViewFactory, a FormItemFactory or a
 * FormGroupViewFactory. FormItemsViewsFactory maps each form item class to one of these.
 */
public interface ActionResult {
}
