package haptics;

import android.os.VibrationEffect;

/**
 * The vibrations the overlay's pages ask for through the bridge ("app.haptics": vibrate, impact
 * heavy/medium/light/soft/rigid, selection). The predefined ones (API 29) are the platform's
 * click effects; the others are one-shots whose lengths and strengths are chosen here, the SDK's
 * own values not being in the tree. The NoAmplitude forms are for vibrators without amplitude
 * control.
 */
public final class HapticPatterns {

    private HapticPatterns() {
    }

    public static VibrationEffect heavyPrimitive() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
    }

    public static VibrationEffect mediumPrimitive() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }

    public static VibrationEffect lightPrimitive() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
    }

    public static VibrationEffect vibrate() {
        return VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect heavy() {
        return VibrationEffect.createOneShot(50, 255);
    }

    public static VibrationEffect heavyNoAmplitude() {
        return VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect medium() {
        return VibrationEffect.createOneShot(35, 160);
    }

    public static VibrationEffect mediumNoAmplitude() {
        return VibrationEffect.createOneShot(35, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect light() {
        return VibrationEffect.createOneShot(20, 80);
    }

    public static VibrationEffect lightNoAmplitude() {
        return VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect rigid() {
        return VibrationEffect.createOneShot(15, 255);
    }

    public static VibrationEffect selection() {
        return VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
