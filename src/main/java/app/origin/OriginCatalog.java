/*
 * Exposes the constants returned by Origin.values() as one immutable list, built once when the
 * class loads.
 */
package app.origin;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;

import com.obnomex.feature.premium.domain.subscription.model.Origin;

public abstract class OriginCatalog { public static final ImmutableList origins = ExtensionsKt.toImmutableList(Origin.values()); }
