/*
 * Groups the video, audio and text tracks. Each group is a TrackConfig holding a list of Track
 * entries and a selected id. toJson nests each group's JSON under its kind. Across Parcels, the
 * three groups are written in the order video, audio, text, and TrackConfigCreator and
 * TrackCreator rebuild the groups and their tracks.
 */
package tv.ixlelor.easelivesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.cache.IdCreator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a set of selected and available player tracks.
 */
public class PlayerTracks implements Parcelable {

    /**
     * Video tracks.
     */
    public TrackConfig video;

    /**
     * Audio tracks.
     */
    public TrackConfig audio;

    /**
     * Text tracks.
     */
    public TrackConfig text;

    public PlayerTracks() {

        video = new TrackConfig();
        audio = new TrackConfig();
        text = new TrackConfig();
    }

    /**
     * Leaves video, audio and text null for the caller to assign.
     */
    public PlayerTracks(int i) {}

    /**
     * Each call builds new JSON objects. The result has the form
     * {"video":{...},"audio":{...},"text":{...}}, where each group comes from TrackConfig.toJson.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("video", video.toJson());
        json.put("audio", audio.toJson());
        json.put("text", text.toJson());

        return json;
    }

    /**
     * Configuration of a specific type of tracks (video, audio, text).
     */
    public static class TrackConfig implements Parcelable {

        /**
         * List of available tracks.
         */
        public ArrayList<Track> tracks;

        /**
         * ID of a selected track.
         */
        public String selectedId;

        public TrackConfig() {
            tracks = new ArrayList<>();
        }

        /**
         * Leaves tracks null; TrackConfigCreator assigns the list read from the Parcel.
         */
        public TrackConfig(int i) {}

        /**
         * Sets selectedId only when json has the field and that object has "selectedId"; otherwise
         * the value is unchanged and tracks is never touched. For example, field "audio" with
         * {"audio":{"selectedId":"a2"}} sets "a2".
         */
        public void parseSelected(String field, JSONObject json) throws JSONException {
            if (json.has(field)) {

                JSONObject jo = json.getJSONObject(field);
                if (jo.has("selectedId")) {
                    selectedId = jo.getString("selectedId");
                }
            }
        }

        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            // In org.json, putting a null value removes the key, so a null selectedId, id, name or
            // language is left out of the output.
            json.put("selectedId", this.selectedId);
            JSONArray ja = new JSONArray();
            // Each track becomes {"id","name","language"}; an empty list gives "available":[].
            for (Track t : tracks) {
                JSONObject trackJson = new JSONObject();
                trackJson.put("id", t.id);
                trackJson.put("name", t.name);
                trackJson.put("language", t.language);
                ja.put(trackJson);
            }
            json.put("available", ja);

            return json;
        }



        public static final Parcelable.Creator<TrackConfig> CREATOR = new TrackConfigCreator();
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The list is written before the id, because TrackConfigCreator reads them in that
            // order.
            dest.writeTypedList(tracks);
            dest.writeString(selectedId);
        }

    }

    /**
     * Configuration of a single track.
     */
    public static class Track implements Parcelable {

        /**
         * Track id.
         */
        public String id;

        /**
         * User-readable track name.
         */
        public String name;

        /**
         * Language code.
         */
        public String language;

        public Track() {}

        /**
         * Leaves every field null; TrackCreator fills them from the Parcel.
         */
        public Track(int i) {}

        public static final Parcelable.Creator<Track> CREATOR = new TrackCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order id, name, language must match TrackCreator.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(language);
        }

    }



    public static final Parcelable.Creator<PlayerTracks> CREATOR = new IdCreator(15);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The groups are written as video, audio, text; the reading side must use the same order.
        dest.writeParcelable(video, flags);
        dest.writeParcelable(audio, flags);
        dest.writeParcelable(text, flags);
    }
}
