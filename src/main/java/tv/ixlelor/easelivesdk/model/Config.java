/*
 * Holds the player part and the view part of the configuration. Each part has a URL and a map of
 * extra parameters. fromJson fills them from a JSONObject. The object crosses Android Parcels:
 * writeToParcel writes player and then view as nested parcelables, and Config(Parcel) reads them
 * back in the same order. PlayerConfigCreator and ViewConfigCreator rebuild the nested parts.
 */
package tv.ixlelor.easelivesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.cache.IdCreator;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents all configuration properties and parameters relating to the IxleLor experience.
 */
public class Config implements Parcelable {

    public final PlayerConfig player;
    public final ViewConfig view;

    /**
     * Both parts start non-null, with null URLs and empty parameter maps.
     */
    public Config() {
        this.player = new PlayerConfig();
        this.view = new ViewConfig();
    }

    /**
     * A missing "player" or "view" key leaves that part at its defaults. getJSONObject throws
     * JSONException if the key is present but is not an object. For example,
     * {"player":{"videoUrl":"a","params":{"x":1}}} gives videoUrl "a", player params {x=1}, and a
     * default view.
     */
    public static Config fromJson(JSONObject json) throws JSONException {

        Config value = new Config();

        if (json.has("player")) {

            JSONObject player = json.getJSONObject("player");
            if (player.has("videoUrl")) {
                value.player.videoUrl = player.getString("videoUrl");
            }
            readParams(player, value.player.params);
        }

            if (json.has("view")) {

            JSONObject view = json.getJSONObject("view");
            if (view.has("webUrl")) {
                value.view.webUrl = view.getString("webUrl");
            }
            readParams(view, value.view.params);
        }

        return value;
    }

    /**
     * Does nothing when "params" is absent. Otherwise it copies each entry into the target map,
     * overwriting keys already there. Entries whose value is JSON null are skipped, so
     * {"a":null,"b":2} adds only b=2.
     */
    public static void readParams(JSONObject json, HashMap<String, Object> into) throws JSONException {
        if (json.has("params")) {
            JSONObject params = json.getJSONObject("params");
            Iterator<String> iter = params.keys();
            while (iter.hasNext()) {
                String k = iter.next();
                if (!params.isNull(k)) {
                    into.put(k, params.get(k));
                }
            }
        }
    }

    /**
     * Configuration parameters supported by the player.
     */
    public static class PlayerConfig implements Parcelable {

        /**
         * Video URL.
         */
        public String videoUrl;

        /**
         * Other (additional) player-specific experience parameters.
         */
        public HashMap<String, Object> params;

        public PlayerConfig() {
            params = new HashMap<>();
        }

        /**
         * Leaves videoUrl and params null. PlayerConfigCreator uses this constructor and assigns
         * both fields itself.
         */
        public PlayerConfig(int i) {}

        public static final Parcelable.Creator<PlayerConfig> CREATOR = new PlayerConfigCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the URL before the map; PlayerConfigCreator reads them in the same order.
            dest.writeString(videoUrl);
            dest.writeMap(params);
        }

    }

    /**
     * Configuration parameters supported by the view.
     */
    public static class ViewConfig implements Parcelable {

        /**
         * Web site URL.
         */
        public String webUrl;

        /**
         * Other (additional) web view-specific experience parameters.
         */
        public HashMap<String, Object> params;

        public ViewConfig() {

            params = new HashMap<>();
        }

        /**
         * Leaves webUrl and params null; ViewConfigCreator fills both fields.
         */
        public ViewConfig(int i) {}

        public static final Parcelable.Creator<ViewConfig> CREATOR = new ViewConfigCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the URL, then the map; this order must match ViewConfigCreator.
            dest.writeString(webUrl);
            dest.writeMap(params);
        }

    }

    public static final Parcelable.Creator<Config> CREATOR = new IdCreator(13);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads player before view, mirroring writeToParcel. The nested classes' loaders let the
     * Parcel find their CREATOR fields.
     */
    public Config(Parcel in) {
        this.player = in.readParcelable(PlayerConfig.class.getClassLoader());
        this.view = in.readParcelable(ViewConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this order changes, Config(Parcel) must change with it, or each part is read as the
        // other.
        dest.writeParcelable(this.player, flags);
        dest.writeParcelable(this.view, flags);
    }
}
