/*
 * Rebuilds a TrackConfig from a Parcel. It reads the typed track list through Track.CREATOR, then
 * selectedId, in the order TrackConfig.writeToParcel wrote them. newArray returns a null-filled
 * array.
 */
package tv.ixlelor.easelivesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TrackConfigCreator implements Parcelable.Creator<PlayerTracks.TrackConfig> {

    @Override
    public PlayerTracks.TrackConfig createFromParcel(Parcel in) {

        PlayerTracks.TrackConfig trackConfig = new PlayerTracks.TrackConfig(0);
        trackConfig.tracks = new ArrayList<>();
        trackConfig.tracks = in.createTypedArrayList(PlayerTracks.Track.CREATOR);
        trackConfig.selectedId = in.readString();

        return trackConfig;
    }

    @Override
    public PlayerTracks.TrackConfig[] newArray(int size) {
        return new PlayerTracks.TrackConfig[size];
    }
}
