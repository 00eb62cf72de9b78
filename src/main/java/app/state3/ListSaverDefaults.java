/*
 * Holds one shared MultiPurposeHandler, built with fixed arguments, as a list saver.
 */
package app.state3;

import app.support.MultiPurposeHandler;

public abstract class ListSaverDefaults
{
    public static final MultiPurposeHandler listSaver = new MultiPurposeHandler(17, BlockProvider.INSTANCE, ComposeHelpers.INSTANCE, false);
}
