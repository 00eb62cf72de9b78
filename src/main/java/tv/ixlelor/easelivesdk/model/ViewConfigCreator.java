/*
 * Rebuilds a ViewConfig by reading webUrl and then filling a new HashMap through readMap. This
 * matches the write order of ViewConfig.writeToParcel. newArray gives a null-filled array.
 */
package tv.ixlelor.easelivesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class ViewConfigCreator implements Parcelable.Creator<Config.ViewConfig> {

    @Override
    public Config.ViewConfig createFromParcel(Parcel in) {

        Config.ViewConfig viewConfig = new Config.ViewConfig(0);
        viewConfig.webUrl = in.readString();
        viewConfig.params = new HashMap<>();
        in.readMap(viewConfig.params, Object.class.getClassLoader());
        return viewConfig;
    }

    @Override
    public Config.ViewConfig[] newArray(int size) {
        return new Config.ViewConfig[size];
    }
}
