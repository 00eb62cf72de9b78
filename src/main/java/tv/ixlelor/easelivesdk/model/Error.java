/*
 * Describes a failure with a level code, a component code, a phase code and a description, plus an
 * optional code and detail. The four-argument constructor accepts only the listed constants.
 * toString turns the codes into names inside a JSON-like string. writeToParcel and Error(Parcel)
 * move all six fields in one fixed order.
 */
package tv.ixlelor.easelivesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.cache.IdCreator;

/**
 * Represents an error with its level, originating component and phase.
 */
public class Error implements Parcelable {

    /**
     * Level codes; the checking constructor accepts only these two.
     */
    public static final int FATAL_LEVEL = 100;
    public static final int WARNING_LEVEL = 101;

    /**
     * Component codes 200 to 206; all seven pass the constructor check and have a name in
     * toString.
     */
    public static final int COMPONENT_BRIDGE = 200;
    public static final int COMPONENT_IXLELOR = 201;
    public static final int COMPONENT_PLAYER = 202;

    public static final int COMPONENT_BRIDGE_PLUGIN = 203;
    public static final int COMPONENT_PLAYER_PLUGIN = 204;
    public static final int COMPONENT_VIEW_PLUGIN = 205;

    public static final int COMPONENT_VIEW = 206;

    /**
     * Phase codes accepted for the when argument.
     */
    public static final int ON_CREATE = 300;
    public static final int RUNTIME = 301;

    /**
     * Error level (fatal or warning).
     */
    public final int level;

    /**
     * Error component the error originated from.
     */
    public final int component;

    /**
     * Phase in which the error occurred (onCreate or runtime).
     */
    public final int whenCode;

    /**
     * Error description message.
     */
    public final String description;

    /**
     * The checking constructor does not set this, so it stays 0 unless assigned. It is still
     * written to and read from the Parcel, but toString leaves it out.
     */
    public int code;

    /**
     * Stays null unless assigned; parcelled but not shown by toString.
     */
    public String detail;

    /**
     * @param level fatal or warning level.
     * @param component error originated component.
     * @param when phase in which the error occurred.
     * @param description error description message.
     */
    public Error(int level, int component, int when, String description) {

        // Checks run in the order level, component, when, and the first bad value throws. For
        // example, level 102 raises "Invalid level number: 102" before component is examined.
        if (!(level == FATAL_LEVEL || level == WARNING_LEVEL)) {
            throw new IllegalArgumentException("Invalid level number: " + level);
        }
        this.level = level;

        if (!(component == COMPONENT_BRIDGE ||
                component == COMPONENT_IXLELOR ||
                component == COMPONENT_PLAYER  ||
                component == COMPONENT_BRIDGE_PLUGIN  ||
                component == COMPONENT_PLAYER_PLUGIN  ||
                component == COMPONENT_VIEW_PLUGIN ||
                component == COMPONENT_VIEW)) {
            throw new IllegalArgumentException("Invalid component number: " + component);
        }
        this.component = component;

        if (!(when == ON_CREATE || when == RUNTIME)) {
            throw new IllegalArgumentException("Invalid when number: " + when);
        }
        this.whenCode = when;

        this.description = description;
    }

    public String toString() {
        // A code outside the switches leaves its string null, which prints as "null". Only
        // Error(Parcel) can supply such a code, since it skips the checks.
        String levelStr = null, componentStr = null, whenStr = null;

        switch (level) {
            case FATAL_LEVEL: levelStr = "fatal"; break;
            case WARNING_LEVEL: levelStr = "warning"; break;
        }

        switch (component) {
            case COMPONENT_BRIDGE: componentStr = "Bridge"; break;
            case COMPONENT_IXLELOR: componentStr = "IxleLor"; break;
            case COMPONENT_PLAYER: componentStr = "Player"; break;
            case COMPONENT_BRIDGE_PLUGIN: componentStr = "BridgePlugin"; break;
            case COMPONENT_PLAYER_PLUGIN: componentStr = "PlayerPlugin"; break;
            case COMPONENT_VIEW_PLUGIN: componentStr = "ViewPlugin"; break;
            case COMPONENT_VIEW: componentStr = "View"; break;
        }

        switch (whenCode) {
            case ON_CREATE: whenStr = "onCreate"; break;
            case RUNTIME: whenStr = "runtime"; break;
        }

        // For example, (FATAL_LEVEL, COMPONENT_PLAYER, RUNTIME, "x") gives
        // {"level":"fatal","component":"Player","when":"runtime","description":"x"}.
        return "{\"level\":\"" + levelStr +
                "\",\"component\":\"" + componentStr +
                "\",\"when\":\"" + whenStr +
                "\",\"description\":\"" + description + "\"}";
    }

    public static final Parcelable.Creator<Error> CREATOR = new IdCreator(14);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values in a fixed order; Error(Parcel) must read them in exactly this sequence.
        dest.writeInt(level);
        dest.writeInt(component);
        dest.writeInt(whenCode);
        dest.writeString(description);

        dest.writeInt(code);
        dest.writeString(detail);
    }

    /**
     * Takes the values as read, without the range checks of the other constructor.
     */
    public Error(Parcel in) {
        this.level = in.readInt();
        this.component = in.readInt();
        this.whenCode = in.readInt();
        this.description = in.readString();

        this.code = in.readInt();
        this.detail = in.readString();
    }
}
