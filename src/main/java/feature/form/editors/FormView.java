/*
 * Contract for a form view that shows a field, shows an error and clears errors.
 */
package feature.form.editors;

import com.obnomex.feature.form.domain.model.item.field.Field;

public interface FormView {
   void showError(String message);

   void showField(Field field);

   void clearErrors();
}
