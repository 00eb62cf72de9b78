package app.state3;

import androidx.compose.runtime.ProvidableCompositionLocal;


public abstract class SaverDefaults
{
   /**
    * Shared instance built once from RegistryDefaultFactory.INSTANCE.
    */
   public static final ProvidableCompositionLocal anySaver = new ProvidableCompositionLocal(RegistryDefaultFactory.INSTANCE);
}
