/*
 * Supplies the application package name by asking the injected Context each time get is called.
 */
package app.events.persistence;

import android.content.Context;

import javax.inject.Provider;

public final class ApplicationPackageNameProvider implements Provider {
    public final Provider<Context> contextProvider;

    public ApplicationPackageNameProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        String packageName = this.contextProvider.get().getPackageName();
        // A null package name is rejected with a NullPointerException rather than returned, so
        // callers never receive null.
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
