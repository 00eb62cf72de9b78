/*
 * Holds a shared static composition local whose default comes from
 * RegistryDefaultFactory.INSTANCE.
 */
package app.state3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;


public abstract class SaverDefaults
{
   public static final ProvidableCompositionLocal anySaver = new StaticProvidableCompositionLocal(RegistryDefaultFactory.INSTANCE);
}
