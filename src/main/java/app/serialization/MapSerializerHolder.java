/*
 * Builds one Moshi adapter for Map<String, Object> when the class initialises, with no qualifier
 * annotations and no field name, and exposes it as a shared constant.
 */
package app.serialization;

import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.util.Map;

public abstract class MapSerializerHolder {
  public static final JsonAdapter MAP_SERIALIZER;

  static {
    Moshi.Builder $this$adapter$iv = new Moshi.Builder();
    JsonAdapter adapter = $this$adapter$iv.build().adapter(
        Types.newParameterizedType(Map.class, String.class, Object.class),
        Util.NO_ANNOTATIONS,
        null);
    MAP_SERIALIZER = adapter;
  }
}
