/*
 * Supplies two values for DefaultGetSfrUserUseCase, chosen by kind. Kind 0 returns the app's
 * version name from PackageManager. Any other kind returns three key=value strings for the package
 * name, the app version taken from the use case's lazyProjection, and a fixed partner contract
 * version. Any Throwable from either branch is rethrown unchanged through rethrow$.
 */
package app.content;

import android.content.Context;


import com.obnomex.plugin.sfr.domain.usecase.user.DefaultGetSfrUserUseCase;

public final class SfrUserInfoSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final DefaultGetSfrUserUseCase useCase;

    public SfrUserInfoSupplier(DefaultGetSfrUserUseCase useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    Context context = this.useCase.context;
                    // getPackageInfo declares a checked exception if the package name is not
                    // found, which the catch below passes on undeclared.
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                }
                default: {
                    String[] params = new String[3];
                    DefaultGetSfrUserUseCase useCase = this.useCase;
                    // For a package named "x", this entry reads "appPackageName=x".
                    params[0] = "appPackageName=" + useCase.context.getPackageName();
                    params[1] = "appVersion=" + (String) useCase.lazyProjection.getValue();
                    params[2] = "partnerContractVersion=1.1";
                    return params;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked, so the original Throwable is thrown as-is. The RuntimeException
        // return type only lets callers write throw, and that statement is never reached.
        throw (T) thrown;
    }
}
