/*
 * An interface that declares no members, only its type name.
 */
package radiobutton;

public interface RadioButton2 {
}
