package app.serialization;

import com.obnomex.component.account.domain.profile.ProfileStore;

public abstract class ProfileStoreSwitchMap {
  public static final int[] $SwitchMap$com$obnomex$component$account$domain$profile$ProfileStore;

  // Maps constant ordinals to switch case labels; a missing constant is skipped.
  static {
    int[] is = new int[ProfileStore.values().length];
    try {
      // Reading PROFILE throws NoSuchFieldError if the constant is gone, leaving index 0 at 0.
      ProfileStore store = ProfileStore.PROFILE;
      is[0] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$obnomex$component$account$domain$profile$ProfileStore = is;
  }
}
