package app.state3;

import T.r1_2;

public abstract class SaverDefaults
{
   /**
    * Shared instance built once from RegistryDefaultFactory.INSTANCE.
    */
   public static final r1_2 anySaver = new r1_2(RegistryDefaultFactory.INSTANCE);
}
