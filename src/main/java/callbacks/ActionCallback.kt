package callbacks

/**
 * A template's action listener: called with the index of the action clicked among the item's
 * actions of that kind (the binders hand it to the template's item long-click and bookmark slots;
 * the view model's item action and icon action reactions take that index).
 */
typealias ActionCallback = (Int) -> Unit
