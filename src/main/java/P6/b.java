/*
 * Empty interface with no methods, constants or state, so implementing it adds no behaviour.
 */
package P6;

public interface b {
}
