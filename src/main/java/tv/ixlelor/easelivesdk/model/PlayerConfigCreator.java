/*
 * Rebuilds a PlayerConfig from a Parcel. It reads videoUrl first, then fills a new HashMap through
 * readMap, matching the write order of PlayerConfig.writeToParcel. newArray returns a null-filled
 * array of the requested size.
 */
package tv.ixlelor.easelivesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class PlayerConfigCreator implements Parcelable.Creator<Config.PlayerConfig> {

    @Override
    public Config.PlayerConfig createFromParcel(Parcel in) {

        Config.PlayerConfig playerConfig = new Config.PlayerConfig(0);
        playerConfig.videoUrl = in.readString();
        playerConfig.params = new HashMap<>();
        in.readMap(playerConfig.params, Object.class.getClassLoader());
        return playerConfig;
    }

    @Override
    public Config.PlayerConfig[] newArray(int size) {
        return new Config.PlayerConfig[size];
    }
}
