/*
 * An interface with no members, so implementing it requires no methods.
 */
package app.compose2;

public interface ModalPicker {
}
