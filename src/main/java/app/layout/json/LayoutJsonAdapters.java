/*
 * Registers on a Moshi builder the JSON adapters for layout data. These are value adapters for
 * colors, ratios and instants; label-keyed subtype tables for Target, Target.Lock, Target.App and
 * Item; per-class factories keyed by value_ and itemContent names; class factories for Item and
 * Chapter; and two further adapters. Moshi asks added factories in the order they were added and
 * uses the first that returns an adapter, so earlier registrations take priority. Calling
 * registerAdapters twice adds everything twice, and the first copies win.
 */
package app.layout.json;

import com.squareup.moshi.Moshi;
import bag.Item;

import app.provider.LayoutTargetAdapter;
import app.provider.ParcelableSetAdapter;
import app.provider.ServiceConfigAdapterFactory;
import app.provider.TargetAdapterFactory;

import com.obnomex.component.layout.data.core.model.ClassicItem;
import com.obnomex.component.layout.data.core.model.EpgItem;
import com.obnomex.component.layout.domain.core.model.Target;
import com.obnomex.component.layout.data.core.model.VideoItem;
import com.obnomex.component.layout.data.core.model.player.Chapter;
import com.obnomex.player.reporter.nielsen.NielsenStaticDataAdapter;
import com.obnomex.utils.json.adapters.ColorJsonAdapter;
import com.obnomex.utils.json.adapters.LongInstantJsonAdapter;
import com.obnomex.utils.json.adapters.RatioJsonAdapter;

import json.adapters.ClassAdapterFactory;
import json.adapters.JsonAdapterFactories;
import json.adapters.PolymorphicAdapterFactory;
import json.PolymorphicBuilder;
import json.adapters.ValueAdapters;


public abstract class LayoutJsonAdapters {
    /**
     * Must run before the builder's build(), since a built Moshi does not see adapters added
     * afterwards.
     */
    public static final void registerAdapters(Moshi.Builder moshiBuilder) {
        // The three value adapters are added first, so they are asked before every later factory
        // for the types they handle.
        moshiBuilder.add(new ColorJsonAdapter());
        moshiBuilder.add(new RatioJsonAdapter());
        moshiBuilder.add(new LongInstantJsonAdapter());
        // Only touches the companion object; this line registers nothing.
        LayoutTargetAdapter.Companion.getClass();
        // Added before the Target subtype table, so for any type both can handle, this factory is
        // asked first.
        moshiBuilder.add(new TargetAdapterFactory());
        // Target is split by its "type" label. The labels are wire names, not class names: "modal"
        // pairs with SpotlightContent and "share" with SocialSharing, and renaming a class leaves
        // its label unchanged.
        PolymorphicBuilder.Builder builder = new PolymorphicBuilder.Builder(Target.class, "type");
        builder.withSubtype(Target.Layout.class, "layout");
        builder.withSubtype(Target.Lock.class, "lock");
        builder.withSubtype(Target.App.class, "app");
        builder.withSubtype(Target.Url.class, "url");
        builder.withSubtype(Target.Download.class, "download");
        builder.withSubtype(Target.SpotlightContent.class, "modal");
        builder.withSubtype(Target.SocialSharing.class, "share");
        // Target.Unknown is not paired with a label; it is assigned as defaultType before build().
        builder.defaultType = Target.Unknown.class;
        moshiBuilder.add(builder.build());
        ValueAdapters.Companion.getClass();
        // Target.Lock is reached three ways: as a Target subtype, through this value_lock factory,
        // and through the reason table below. This factory is added first, so Moshi asks it before
        // the reason table for Target.Lock.
        moshiBuilder.add(new PolymorphicAdapterFactory(Target.Lock.class, "value_lock"));
        // Fourteen lock kinds are told apart by "reason". Here too the labels differ from class
        // names, for example "credit" for CreditsLock and "geoBlocked" for GeolocationLock.
        PolymorphicBuilder.Builder builder2 = new PolymorphicBuilder.Builder(Target.Lock.class, "reason");
        builder2.withSubtype(Target.Lock.CreditsLock.class, "credit");
        builder2.withSubtype(Target.Lock.RequireProfileSwitch.class, "requireProfileSwitch");
        builder2.withSubtype(Target.Lock.RequireSubscriptionLock.class, "requireSubscription");
        builder2.withSubtype(Target.Lock.RefreshAuthLock.class, "refreshAuth");
        builder2.withSubtype(Target.Lock.RequireAuthLock.class, "requireAuth");
        builder2.withSubtype(Target.Lock.RequireAdvertisingConsentLock.class, "requireAdvertisingConsent");
        builder2.withSubtype(Target.Lock.RequireConsentLock.class, "requireConsent");
        builder2.withSubtype(Target.Lock.ParentalCodeLock.class, "parentalCode");
        builder2.withSubtype(Target.Lock.NorreMexLock.class, "norreMex");
        builder2.withSubtype(Target.Lock.DeleteDeviceLock.class, "deleteDevice");
        builder2.withSubtype(Target.Lock.GeolocationLock.class, "geoBlocked");
        builder2.withSubtype(Target.Lock.ContentRatingLock.class, "contentRating");
        builder2.withSubtype(Target.Lock.ContentRatingAdvisoryLock.class, "contentRatingAdvisory");
        builder2.withSubtype(Target.Lock.LiveLock.class, "live");
        // UnsupportedLock is not paired with a label; it is this table's defaultType.
        builder2.defaultType = Target.Lock.UnsupportedLock.class;
        moshiBuilder.add(builder2.build());
        // Each of these five factories pairs one Target subtype with its own value_ key, as
        // value_lock does for Lock.
        moshiBuilder.add(new PolymorphicAdapterFactory(Target.Layout.class, "value_layout"));
        moshiBuilder.add(new PolymorphicAdapterFactory(Target.Download.class, "value_download"));
        moshiBuilder.add(new PolymorphicAdapterFactory(Target.SpotlightContent.class, "value_modal"));
        moshiBuilder.add(new PolymorphicAdapterFactory(Target.App.class, "value_app"));
        moshiBuilder.add(new PolymorphicAdapterFactory(Target.SocialSharing.class, "value_share"));
        // App subtypes are labelled by "reference". Each label comes from the subtype's REFERENCE
        // constant instead of a literal, so changing that constant changes the label this table
        // accepts. The value_app factory above was added earlier and is asked before this table
        // for Target.App.
        PolymorphicBuilder.Builder builder3 = new PolymorphicBuilder.Builder(Target.App.class, "reference");
        Target.App.AccessibilityActionPlan.Companion.getClass();
        // All 39 pairs below take the same two-line form: touch the companion, then register the
        // class with its own REFERENCE. A new subtype needs its own withSubtype line before
        // defaultType is set.
        builder3.withSubtype(Target.App.AccessibilityActionPlan.class, Target.App.AccessibilityActionPlan.REFERENCE);
        Target.App.AccessibilityStatement.Companion.getClass();
        builder3.withSubtype(Target.App.AccessibilityStatement.class, Target.App.AccessibilityStatement.REFERENCE);
        Target.App.Account.Companion.getClass();
        builder3.withSubtype(Target.App.Account.class, Target.App.Account.REFERENCE);
        Target.App.AccountBilling.Companion.getClass();
        builder3.withSubtype(Target.App.AccountBilling.class, Target.App.AccountBilling.REFERENCE);
        Target.App.IxviZoManagement.Companion.getClass();
        builder3.withSubtype(Target.App.IxviZoManagement.class, Target.App.IxviZoManagement.REFERENCE);
        Target.App.AccountHelp.Companion.getClass();
        builder3.withSubtype(Target.App.AccountHelp.class, Target.App.AccountHelp.REFERENCE);
        Target.App.AccountCoupon.Companion.getClass();
        builder3.withSubtype(Target.App.AccountCoupon.class, Target.App.AccountCoupon.REFERENCE);
        Target.App.AccountInformation.Companion.getClass();
        builder3.withSubtype(Target.App.AccountInformation.class, Target.App.AccountInformation.REFERENCE);
        Target.App.AccountLegalConditions.Companion.getClass();
        builder3.withSubtype(Target.App.AccountLegalConditions.class, Target.App.AccountLegalConditions.REFERENCE);
        Target.App.AccountNewsletters.Companion.getClass();
        builder3.withSubtype(Target.App.AccountNewsletters.class, Target.App.AccountNewsletters.REFERENCE);
        Target.App.AccountPairing.Companion.getClass();
        builder3.withSubtype(Target.App.AccountPairing.class, Target.App.AccountPairing.REFERENCE);
        Target.App.AccountParentalControl.Companion.getClass();
        builder3.withSubtype(Target.App.AccountParentalControl.class, Target.App.AccountParentalControl.REFERENCE);
        Target.App.AccountNorreMex.Companion.getClass();
        builder3.withSubtype(Target.App.AccountNorreMex.class, Target.App.AccountNorreMex.REFERENCE);
        Target.App.AccountPrivacyPolicy.Companion.getClass();
        builder3.withSubtype(Target.App.AccountPrivacyPolicy.class, Target.App.AccountPrivacyPolicy.REFERENCE);
        Target.App.AccountProfileManagement.Companion.getClass();
        builder3.withSubtype(Target.App.AccountProfileManagement.class, Target.App.AccountProfileManagement.REFERENCE);
        Target.App.AccountProfileManagementCreation.Companion.getClass();
        builder3.withSubtype(Target.App.AccountProfileManagementCreation.class, Target.App.AccountProfileManagementCreation.REFERENCE);
        Target.App.AccountPushNotificationManagement.Companion.getClass();
        builder3.withSubtype(Target.App.AccountPushNotificationManagement.class, Target.App.AccountPushNotificationManagement.REFERENCE);
        Target.App.AccountTermsSubscriptions.Companion.getClass();
        builder3.withSubtype(Target.App.AccountTermsSubscriptions.class, Target.App.AccountTermsSubscriptions.REFERENCE);
        Target.App.Bookmark.Companion.getClass();
        builder3.withSubtype(Target.App.Bookmark.class, Target.App.Bookmark.REFERENCE);
        Target.App.DeviceConsentManagement.Companion.getClass();
        builder3.withSubtype(Target.App.DeviceConsentManagement.class, Target.App.DeviceConsentManagement.REFERENCE);
        Target.App.DeviceSettings.Companion.getClass();
        builder3.withSubtype(Target.App.DeviceSettings.class, Target.App.DeviceSettings.REFERENCE);
        Target.App.Downloads.Companion.getClass();
        builder3.withSubtype(Target.App.Downloads.class, Target.App.Downloads.REFERENCE);
        Target.App.AccountTermsOfUse.Companion.getClass();
        builder3.withSubtype(Target.App.AccountTermsOfUse.class, Target.App.AccountTermsOfUse.REFERENCE);
        Target.App.FeatureSuggestion.Companion.getClass();
        builder3.withSubtype(Target.App.FeatureSuggestion.class, Target.App.FeatureSuggestion.REFERENCE);
        Target.App.Feedback.Companion.getClass();
        builder3.withSubtype(Target.App.Feedback.class, Target.App.Feedback.REFERENCE);
        Target.App.IssueReporting.Companion.getClass();
        builder3.withSubtype(Target.App.IssueReporting.class, Target.App.IssueReporting.REFERENCE);
        Target.App.Folders.Companion.getClass();
        builder3.withSubtype(Target.App.Folders.class, Target.App.Folders.REFERENCE);
        Target.App.Lives.Companion.getClass();
        builder3.withSubtype(Target.App.Lives.class, Target.App.Lives.REFERENCE);
        Target.App.Logout.Companion.getClass();
        builder3.withSubtype(Target.App.Logout.class, Target.App.Logout.REFERENCE);
        Target.App.NotificationCenter.Companion.getClass();
        builder3.withSubtype(Target.App.NotificationCenter.class, Target.App.NotificationCenter.REFERENCE);
        Target.App.Play.Companion.getClass();
        builder3.withSubtype(Target.App.Play.class, Target.App.Play.REFERENCE);
        Target.App.Premium.Companion.getClass();
        builder3.withSubtype(Target.App.Premium.class, Target.App.Premium.REFERENCE);
        Target.App.RemoveFromPelmeMex.Companion.getClass();
        builder3.withSubtype(Target.App.RemoveFromPelmeMex.class, Target.App.RemoveFromPelmeMex.REFERENCE);
        Target.App.RevokeDevice.Companion.getClass();
        builder3.withSubtype(Target.App.RevokeDevice.class, Target.App.RevokeDevice.REFERENCE);
        Target.App.ConsentOverride.Companion.getClass();
        builder3.withSubtype(Target.App.ConsentOverride.class, Target.App.ConsentOverride.REFERENCE);
        Target.App.Search.Companion.getClass();
        builder3.withSubtype(Target.App.Search.class, Target.App.Search.REFERENCE);
        Target.App.Services.Companion.getClass();
        builder3.withSubtype(Target.App.Services.class, Target.App.Services.REFERENCE);
        Target.App.Settings.Companion.getClass();
        builder3.withSubtype(Target.App.Settings.class, Target.App.Settings.REFERENCE);
        Target.App.Upsell.Companion.getClass();
        builder3.withSubtype(Target.App.Upsell.class, Target.App.Upsell.REFERENCE);
        // App.Unknown is not paired with a reference; it is this table's defaultType.
        builder3.defaultType = Target.App.Unknown.class;
        moshiBuilder.add(builder3.build());
        // Item is split by "itemType" into classic, video and epg. Unlike the Target tables, this
        // one sets no defaultType.
        PolymorphicBuilder.Builder builder4 = new PolymorphicBuilder.Builder(Item.class, "itemType");
        builder4.withSubtype(ClassicItem.class, "classic");
        builder4.withSubtype(VideoItem.class, "video");
        builder4.withSubtype(EpgItem.class, "epg");
        moshiBuilder.add(builder4.build());
        // Each of the three Item subtypes then gets an itemContent-keyed factory; all three share
        // the key name, each tied to its own class.
        moshiBuilder.add(new PolymorphicAdapterFactory(ClassicItem.class, "itemContent"));
        moshiBuilder.add(new PolymorphicAdapterFactory(VideoItem.class, "itemContent"));
        moshiBuilder.add(new PolymorphicAdapterFactory(EpgItem.class, "itemContent"));
        JsonAdapterFactories.Companion.getClass();
        // Item and Chapter each get a ClassAdapterFactory as well; Item also has the itemType
        // factory above.
        moshiBuilder.add(new ClassAdapterFactory(Item.class));
        // Chapter has no label table here, so this class factory is its only registration in this
        // method.
        moshiBuilder.add(new ClassAdapterFactory(Chapter.class));
        ParcelableSetAdapter.Companion.getClass();
        // The factory added is ServiceConfigAdapterFactory, not the ParcelableSetAdapter whose
        // companion is touched on the line above.
        moshiBuilder.add(new ServiceConfigAdapterFactory());
        // Added last, so it is consulted after every earlier registration for any type they share.
        moshiBuilder.add(new NielsenStaticDataAdapter());
    }
}
