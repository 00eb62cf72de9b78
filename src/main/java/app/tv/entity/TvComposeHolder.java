/*
 * Holds one shared instance and a single composable lambda, built once at class load with a fixed
 * key around a SlotRenderer constructed with 2.
 */
package app.tv.entity;

import app.layout.SlotRenderer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class TvComposeHolder
{
    public static final TvComposeHolder INSTANCE = new TvComposeHolder();
    public static final ComposableLambdaImpl content;
    
    static {
        final int n = 1161413134;
        SlotRenderer renderer = new SlotRenderer(2);
        content = new ComposableLambdaImpl(n, false, renderer);
    }
}
