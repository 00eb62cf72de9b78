/*
 * Builds a table from SocialProvider ordinal to a 1-based case number, sized to the enum's value
 * count, for switch statements over SocialProvider.
 */
package app.form.social;

import android.os.Parcelable;

import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider;

public abstract class SocialProviderSwitchMap {
    public static final int[] $SwitchMap$com$obnomex$feature$form$domain$model$item$field$socialogin$SocialProvider;

    static {
        int[] map = new int[SocialProvider.values().length];
        // Each slot sits in its own try, so a NoSuchFieldError leaves that entry at 0 without
        // stopping the others; slots 0 to 3 get 1 to 4.
        try {
            Parcelable.Creator<SocialProvider> creator = SocialProvider.CREATOR;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SocialProvider> creator = SocialProvider.CREATOR;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SocialProvider> creator = SocialProvider.CREATOR;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SocialProvider> creator = SocialProvider.CREATOR;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$form$domain$model$item$field$socialogin$SocialProvider = map;
    }
}
