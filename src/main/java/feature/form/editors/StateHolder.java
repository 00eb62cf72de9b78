/*
 * Adapts a DateOfBirthFieldEditor to the date field's listener and validator interfaces by
 * forwarding each call to the editor.
 */
package feature.form.editors;

import java.util.Date;

import app.datefield.DateInputListener;
import app.datefield.DateState;
import app.datefield.DateValidator;

public final class StateHolder implements DateInputListener, DateValidator {
   public final DateOfBirthFieldEditor editor;

   public StateHolder(DateOfBirthFieldEditor editor) {
      super();
      this.editor = editor;
   }

   @Override
   public DateState validate(Date date) {
      return editor.validate(date);
   }

   @Override
   public void onDateError(String errorMessage) {
      // The error message is not forwarded, because the editor's onDateError takes no argument.
      editor.onDateError();
   }

   @Override
   public void onDateValid() {
      editor.onDateValid();
   }
}
