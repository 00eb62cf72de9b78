package app.enums;

import com.squareup.moshi.JsonReader;


public abstract class EnumSwitchMaps {
  public static final int[] $SwitchMap$nr$v_2;

  // Maps constant ordinals to switch case labels; missing constants are skipped.
  static {
    // Indexes 7, 5 and 6 must stay below this length; only NoSuchFieldError is caught.
    int[] is = new int[JsonReader.Token.values().length];
    try {
      is[7] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[5] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[6] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$nr$v_2 = is;
  }
}
