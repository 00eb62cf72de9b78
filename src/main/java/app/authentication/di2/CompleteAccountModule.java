/*
 * Binds the complete-account resources provider and FormApi to their implementations for
 * Toothpick. Neither binding is marked singleton here, so lifetime follows Toothpick's defaults
 * and the implementation classes.
 */
package app.authentication.di2;

import com.obnomex.feature.authentication.data.completeaccount.CompleteAccountFormRepositoryImpl;
import com.obnomex.feature.authentication.data.completeaccount.CompleteAccountResourcesProviderImpl;
import form.CompleteAccountResourcesProvider;
import form.FormApi;
import toothpick.config.Module;

public final class CompleteAccountModule extends Module {
  public CompleteAccountModule() {
    bind(CompleteAccountResourcesProvider.class).to(CompleteAccountResourcesProviderImpl.class);
    bind(FormApi.class).to(CompleteAccountFormRepositoryImpl.class);
  }
}
