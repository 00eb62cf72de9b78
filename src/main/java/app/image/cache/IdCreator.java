package app.image.cache;

import android.os.Parcel;
import android.os.Parcelable;

import tv.ixlelor.easelivesdk.model.Config;
import tv.ixlelor.easelivesdk.model.Error;
import tv.ixlelor.easelivesdk.model.PlayerTracks;

/**
 * One Parcelable.Creator shared by several classes; the id picks the class it reads and the array
 * it makes: 13 Config, 14 Error, 15 PlayerTracks.
 */
public final class IdCreator implements Parcelable.Creator {
    private final int id;

    public IdCreator(int id) {
        this.id = id;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (id) {
            case 13:
                return new Config(in);
            case 14:
                return new Error(in);
            default:
                // Read in PlayerTracks.writeToParcel order: video, audio, text.
                PlayerTracks tracks = new PlayerTracks(0);
                tracks.video = in.readParcelable(PlayerTracks.TrackConfig.class.getClassLoader());
                tracks.audio = in.readParcelable(PlayerTracks.TrackConfig.class.getClassLoader());
                tracks.text = in.readParcelable(PlayerTracks.TrackConfig.class.getClassLoader());
                return tracks;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (id) {
            case 13:
                return new Config[size];
            case 14:
                return new Error[size];
            default:
                return new PlayerTracks[size];
        }
    }
}
