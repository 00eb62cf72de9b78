/*
 * Exposes a label and a boxed count, which may therefore be null.
 */
package app.identity;

public interface LabeledIdentity {
    String getLabel();
    Integer getCount();
}
