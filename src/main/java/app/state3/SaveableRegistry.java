/*
 * Keeps saveable state per string key. Restored values are held as lists and handed out one at a
 * time, and value providers are grouped by key in registration order. performSave merges the
 * unconsumed restored values with fresh provider output. canBeSaved delegates to the supplied
 * function and decides which values performSave accepts.
 */
package app.state3;


import logging.ArrayUtils;
import logging.EpgDatePickerMaps;

import app.common.CommonUtils;

import registration.ProviderRegistration;

import ui.compose.CharClassUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SaveableRegistry implements StateRegistry
{
   public final kotlin.jvm.functions.Function1 canBeSavedCheck;
   /**
    * Maps each key to its list of restored values not yet consumed; a null restored map starts it
    * empty.
    */
   public final LinkedHashMap restoredValues;
   /**
    * Maps each key to its list of Function0 providers, and a key may hold several.
    */
   public final LinkedHashMap providers;

   public SaveableRegistry(Map<String, ? extends List<? extends Object>> restored, kotlin.jvm.functions.Function1 canBeSaved)
   {
      super();
      this.canBeSavedCheck = canBeSaved;
      this.restoredValues = restored != null ? EpgDatePickerMaps.copyMap(restored) : new LinkedHashMap();
      this.providers = new LinkedHashMap();
   }

   @Override
   public boolean canBeSaved(Object value)
   {
      return ((Boolean)this.canBeSavedCheck.invoke(value)).booleanValue();
   }

   @Override
   public RegistrationHandle registerProvider(String key, kotlin.jvm.functions.Function0 valueProvider)
   {
      ProvidableCompositionLocal registryLocal = SaverDefaults.anySaver;
      int length = key.length();
      boolean blank = true;
      int index = 0;
      // Scans for any non-blank character. "" or "  " keeps blank true and throws, while "  a"
      // stops at index 2.
      while(index < length)
      {
         char ch = key.charAt(index);
         if (!CharClassUtils.isBlankChar(ch))
         {
            blank = false;
            break;
         }

         ++index;
      }

      if (blank)
      {
         throw new IllegalArgumentException("Registered key is empty or blank");
      }
      else
      {
         // A repeated key appends to its existing list rather than replacing it.
         List existing = (List)this.providers.get(key);
         Object list = existing;
         if (existing == null)
         {
            List created = (List)(new ArrayList());
            this.providers.put(key, created);
            list = created;
         }

         ((List)list).add(valueProvider);
         return new ProviderRegistration(this, key, valueProvider, 13);
      }
   }

   @Override
   public Object consumeRestored(String key)
   {
      // Pops the first value: for [a, b, c] it returns a and stores [b, c] for the next call. A
      // one-element list is simply removed, and an empty list is removed with null returned.
      List restored = (List)this.restoredValues.remove(key);
      Object value = null;
      if (restored != null)
      {
         Collection collection = (Collection)restored;
         if (!collection.isEmpty())
         {
            if (restored.size() > 1)
            {
               this.restoredValues.put(key, restored.subList(1, restored.size()));
            }

            value = restored.get(0);
         }
      }

      return value;
   }

   @Override
   public Map performSave()
   {
      // Starting from the unconsumed restored values keeps them in the output for keys no provider
      // writes. Provider results overwrite them key by key.
      Map saved = EpgDatePickerMaps.copyMap(this.restoredValues);
      Iterator iterator = this.providers.entrySet().iterator();

      while(iterator.hasNext())
      {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         List valueProviders = (List)entry.getValue();
         int size = valueProviders.size();
         int index = 0;
         Object value;
         // A single provider saves its value through ArrayUtils.wrapValue. A null value writes
         // nothing, so any restored entry for that key stays.
         if (size == 1)
         {
            value = ((kotlin.jvm.functions.Function0)valueProviders.get(0)).invoke();
            if (value != null)
            {
               if (!this.canBeSaved(value))
               {
                  String message = CommonUtils.getUnsaveableMessage(value);
                  throw new IllegalStateException(message.toString());
               }

               saved.put(key, ArrayUtils.wrapValue(value));
            }
         }
         else
         {
            // Several providers, or none, save a list in registration order that keeps null
            // entries. Any non-null value failing canBeSaved throws IllegalStateException.
            int count = valueProviders.size();
            ArrayList values = new ArrayList(count);

            for(; index < count; ++index)
            {
               value = ((kotlin.jvm.functions.Function0)valueProviders.get(index)).invoke();
               if (value != null && !this.canBeSaved(value))
               {
                  String message = CommonUtils.getUnsaveableMessage(value);
                  throw new IllegalStateException(message.toString());
               }

               values.add(value);
            }

            saved.put(key, values);
         }
      }

      return saved;
   }
}
