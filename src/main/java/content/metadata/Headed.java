/*
 * Contract for objects that expose a heading and a summary.
 */
package content.metadata;

public interface Headed {
    String getHeading();
    String getSummary();
}
