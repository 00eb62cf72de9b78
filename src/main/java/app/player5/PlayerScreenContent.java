package app.player5;

import ui.model.QrCodeModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays PaymentSectionWithAction with the captured arguments; the stored changed value gets its
 * low bit set before being passed.
 */
public final class PlayerScreenContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final QrCodeModel qrCode;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String buttonText;
    public final String footer;
    public final int changed;
    public final int defaultFlags;

    public PlayerScreenContent(String title, String subtitle, String description, String buttonText, String footer, kotlin.jvm.functions.Function0 onClick, QrCodeModel qrCode, int changed, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonText = buttonText;
        this.footer = footer;
        this.onClick = onClick;
        this.qrCode = qrCode;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be an Integer or the cast throws; its value is not forwarded.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        String str = this.title;
        QrCodeModel qrCode = this.qrCode;
        String str2 = this.description;
        String str3 = this.buttonText;
        String str4 = this.footer;
        PremiumComposables.PaymentSectionWithAction(str, this.subtitle, str2, str3, str4, this.onClick, qrCode, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
