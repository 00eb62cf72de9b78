/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package mimerel;

public interface MimeRel {
}
