/*
 * Builds lookup tables in the static initializer that turn an enum constant's position into a
 * small case number. Each table is sized by the enum's values() count, and each entry is written
 * inside a try that catches NoSuchFieldError. If a constant read fails, that entry stays 0 instead
 * of breaking class initialization.
 */
package app.subscription3;

import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase;
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel;

/**
 * The class map a subscription configuration enumeration and its related representation.
 *
 */
public abstract class SubscriptionEnumMap {
    /**
     * Maps the NoStoreBillingSubscribableOffersReason position to a case number. Index 1 holds 1,
     * index 0 holds 2, and any other index holds 0.
     */
    public static final int[] $SwitchMap$com$obnomex$feature$premium$domain$subscription$usecase$GetCurrentSubscriptionsUseCase$Result$NoStoreBillingSubscribableOffersReason;

    static {
        // Java zero-fills the array, so 0 means no case assigned.
        int[] reasonMap = new int[GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason.values().length];
        try {
            reasonMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason reason = GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason.NONE_FROM_BACKEND;
            // Reading NONE_FROM_BACKEND first means a missing constant throws before index 0 is
            // written.
            reasonMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$premium$domain$subscription$usecase$GetCurrentSubscriptionsUseCase$Result$NoStoreBillingSubscribableOffersReason = reasonMap;
        // Follows the same pattern for SettingsSubscriptionsModel.Action.Type: indexes 0 to 3
        // receive 1 to 4, and later indexes stay 0.
        int[] actionTypeMap = new int[SettingsSubscriptionsModel.Action.Type.values().length];
        try {
            actionTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsSubscriptionsModel.Action.Type type = SettingsSubscriptionsModel.Action.Type.CANCEL;
            actionTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsSubscriptionsModel.Action.Type type = SettingsSubscriptionsModel.Action.Type.CANCEL;
            actionTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsSubscriptionsModel.Action.Type type = SettingsSubscriptionsModel.Action.Type.CANCEL;
            actionTypeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
