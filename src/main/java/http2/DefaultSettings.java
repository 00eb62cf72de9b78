/*
 * Empty implementation of Settings2, shared through the Settings2.DEFAULT constant.
 */
package http2;

public final class DefaultSettings implements Settings2 {
}
