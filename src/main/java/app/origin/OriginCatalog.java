package app.origin;

import kotlinx.collections.immutable.ImmutableList;
import app.common.UtilsKt;

import com.obnomex.feature.premium.domain.subscription.model.Origin;

/**
 * Every Origin constant, built once from Origin.values() when the class loads.
 */
public abstract class OriginCatalog { public static final ImmutableList origins = UtilsKt.enumEntries(Origin.values()); }
