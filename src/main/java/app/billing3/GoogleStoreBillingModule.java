/*
 * Toothpick module that points the store billing repository, the purchaser and the billing-info
 * repository at their Google implementations.
 */
package app.billing3;

import app.marker2.StoreBillingInfoRepository;
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository;
import billing.StoreBillingPurchaser;

import com.obnomex.plugin.store.billing.google.data.repository.GoogleStoreBillingRepository;
import com.obnomex.plugin.store.billing.google.presentation.GoogleStoreBillingPurchaser;

import toothpick.config.Module;

public final class GoogleStoreBillingModule extends Module {
    public GoogleStoreBillingModule() {
        bind(StoreBillingRepository.class).to(GoogleStoreBillingRepository.class);
        bind(StoreBillingPurchaser.class).to(GoogleStoreBillingPurchaser.class);
        // The billing-info interface resolves to the same implementation class as
        // StoreBillingRepository.
        bind(StoreBillingInfoRepository.class).to(GoogleStoreBillingRepository.class);
    }
}
