package app.serialization;

import app.common.ColorUtils;
import java.util.Map;
import nr.I_2;
import nr.L_2;
import nr.r_2;
import pr.f_2;

public abstract class MapSerializerHolder {
  public static final r_2 MAP_SERIALIZER;

  static {
    I_2 $this$adapter$iv = new I_2();
    // Built once at class load for Map<String, Object>; every user shares this adapter.
    r_2 adapter = new L_2($this$adapter$iv).b(
        ColorUtils.parameterizedType(Map.class, String.class, Object.class),
        f_2.a,
        null);
    MAP_SERIALIZER = adapter;
  }
}
