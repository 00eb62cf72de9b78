/*
 * Adds description text and a required flag to the item builder base.
 */
package form3;

public abstract class FormFieldBuilder extends FormItemBase {
    public String description;
    public boolean required;
}
