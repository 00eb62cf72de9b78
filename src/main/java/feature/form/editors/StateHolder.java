package feature.form.editors;

import app.datefield.DateInputListener;
import app.datefield.DateValidator;

/**
 * Serves as both input listener and validator for one date-of-birth editor.
 */
public final class StateHolder implements DateInputListener, DateValidator {
   public final DateOfBirthFieldEditor editor;

   public StateHolder(DateOfBirthFieldEditor editor) {
      super();
      this.editor = editor;
   }
}
