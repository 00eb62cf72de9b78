/*
 * Rebuilds a Track by reading id, name and language in the order Track.writeToParcel wrote them.
 * newArray returns a null-filled array of the requested size.
 */
package tv.ixlelor.easelivesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackCreator implements Parcelable.Creator<PlayerTracks.Track> {

    @Override
    public PlayerTracks.Track createFromParcel(Parcel in) {

        PlayerTracks.Track track = new PlayerTracks.Track(0);
        track.id = in.readString();
        track.name = in.readString();
        track.language = in.readString();

        return track;
    }

    @Override
    public PlayerTracks.Track[] newArray(int size) {
        return new PlayerTracks.Track[size];
    }
}
