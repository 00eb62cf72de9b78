/*
 * Returns true when every item collected from the form is valid, and also when there are no items.
 */
package form6

import form4.Form
import formfields.collectFormItems
import io.reactivex.rxjava3.functions.Function

object FormEmptyCheck : Function<Form, Boolean> {

    public override fun apply(form: Form): Boolean = form.collectFormItems().all { it.isValid }
}
