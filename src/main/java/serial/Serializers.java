/*
 * Holds two serializer factories and two registries, built once in the static initializer and
 * shared through static fields. SerializationFlags.enabled is read at class initialization. When
 * it is set, all four objects use the fast implementations; otherwise all four use the reflective
 * ones. Each factory wraps a LambdaDispatcher and each registry wraps a SerializerFactory, and
 * each is built with its own integer argument.
 */
package serial;

import factory.SerializerFactory;

import deeplink3.LambdaDispatcher;

import serialimpl.FastRegistry;
import serialimpl.FastSerializer;
import serialimpl.ReflectiveRegistry;
import serialimpl.ReflectiveSerializer;
import serialimpl.SerializationFlags;
import serialimpl.SerializerFactoryBase;
import serialimpl.SerializerRegistry;

public abstract class Serializers {
   public static final SerializerFactoryBase primaryFactory;
   public static final SerializerFactoryBase secondaryFactory;
   public static final SerializerRegistry primaryRegistry;
   public static final SerializerRegistry secondaryRegistry;

   static {
      // The flag is read only once, so a later change to it does not affect these fields.
      boolean fast = SerializationFlags.enabled;

      primaryFactory = fast ? (SerializerFactoryBase)(new FastSerializer(new LambdaDispatcher(14))) : (SerializerFactoryBase)(new ReflectiveSerializer(new LambdaDispatcher(14)));
      secondaryFactory = fast ? (SerializerFactoryBase)(new FastSerializer(new LambdaDispatcher(15))) : (SerializerFactoryBase)(new ReflectiveSerializer(new LambdaDispatcher(15)));
      primaryRegistry = fast ? (SerializerRegistry)(new FastRegistry(new SerializerFactory(7))) : (SerializerRegistry)(new ReflectiveRegistry(new SerializerFactory(7)));
      secondaryRegistry = fast ? (SerializerRegistry)(new FastRegistry(new SerializerFactory(8))) : (SerializerRegistry)(new ReflectiveRegistry(new SerializerFactory(8)));
   }
}
