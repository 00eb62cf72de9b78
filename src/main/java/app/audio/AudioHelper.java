/*
 * Declares another empty public audio class, holding no fields or methods.
 */
package app.audio;

public class AudioHelper {
}
