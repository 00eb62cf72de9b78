/*
 * Works as a lazy value source whose int id, fixed at construction, picks what invoke returns: a
 * default singleton, a boxed primitive or Unit, a Dp, or a freshly built Moshi instance with its
 * own adapters. Some ids throw UndefinedCompositionLocalException instead of returning. Nothing is
 * cached, so each call on a Moshi id builds a new instance.
 */
package app.layout10;

import com.squareup.moshi.Moshi;
import kotlin.Unit;

import app.block.Block;
import app.compose4.DefaultValue;
import json.adapters.ClassAdapterFactory;
import app.json.EnumAdapterFactory;
import json.adapters.PolymorphicAdapterFactory;
import app.layout.json.LayoutJsonAdapters;
import app.locals.DefaultLocalValue;
import app.providers.DefaultProvider;

import com.obnomex.component.jwt.data.JwtJsonAdapterFactory;
import com.obnomex.component.layout.data.core.model.ColorScheme;
import com.obnomex.component.layout.data.core.model.LayoutBlock;
import com.obnomex.component.layout.data.core.model.ThirdPartyBlock;
import com.obnomex.component.layout.data.core.model.navigation.NavigationEntry;
import com.obnomex.component.layout.data.core.model.player.DrmType;
import com.obnomex.component.layout.data.core.model.player.Quality;
import com.obnomex.feature.premium.domain.mirotra.model.MiroTraErrorCode;
import com.obnomex.feature.premium.domain.offer.model.Offer;
import com.obnomex.feature.profile.data.model.ProfileEntity;
import com.obnomex.tornado.compose.UndefinedCompositionLocalException;
import com.obnomex.utils.json.adapters.BigDecimalAdapter;
import com.obnomex.utils.json.adapters.InstantIsoJsonAdapter;
import com.obnomex.utils.json.adapters.InstantUnixTimestampJsonAdapter;
import com.obnomex.utils.json.adapters.RatioJsonAdapter;

import nr.I_2;
import nr.L_2;
import androidx.compose.ui.unit.Dp;

public final class LayoutFactory implements kotlin.jvm.functions.Function0 {
   /**
    * Must be 0 to 20 to return a value; ids 2 and 19 and every id outside that range throw.
    */
   public final int id;

   public LayoutFactory(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      Unit unit = Unit.INSTANCE;
      switch(id) {
      case 0:
         return DefaultValue.INSTANCE;
      case 1:
         return DefaultValue.INSTANCE;
      case 2:
         throw new UndefinedCompositionLocalException();
      case 3:
         // This result and those of cases 9 and 16 are boxed, because invoke returns Object.
         return false;
      case 4: {
         Moshi.Builder builder = new Moshi.Builder();
         builder.b(new JwtJsonAdapterFactory());
         builder.a(new InstantUnixTimestampJsonAdapter());
         return builder.build();
      }
      case 5: {
         // Cases 5, 6 and 8 register nothing, giving a Moshi with only its built-in adapters.
         Moshi.Builder builder = new Moshi.Builder();
         return builder.build();
      }
      case 6: {
         Moshi.Builder builder = new Moshi.Builder();
         return builder.build();
      }
      case 7: {
         Moshi.Builder builder = new Moshi.Builder();
         // Gender gets null as the second argument, where each enum in case 15 gets one of its own
         // constants.
         builder.b(new EnumAdapterFactory(ProfileEntity.Gender.class, null));
         return builder.build();
      }
      case 8: {
         Moshi.Builder builder = new Moshi.Builder();
         return builder.build();
      }
      case 9:
         return 1;
      case 10:
         return unit;
      case 11:
         return DefaultProvider.create();
      case 12: {
         Moshi.Builder builder = new Moshi.Builder();
         builder.a(new RatioJsonAdapter());
         builder.a(new BigDecimalAdapter());
         builder.a(new MiroTraErrorCode.Adapter());
         builder.a(new InstantIsoJsonAdapter());
         // Factories are added for Offer and its nested Variant and Psp classes, innermost first.
         builder.b(new ClassAdapterFactory(Offer.Variant.Psp.class));
         builder.b(new ClassAdapterFactory(Offer.Variant.class));
         builder.b(new ClassAdapterFactory(Offer.class));
         return builder.build();
      }
      case 13:
         return unit;
      case 14:
         return DefaultValue.INSTANCE;
      case 15: {
         Moshi.Builder builder = new Moshi.Builder();
         // LayoutJsonAdapters.register works on this same builder before the enum, class and
         // polymorphic factories are passed to it.
         LayoutJsonAdapters.register(builder);
         builder.b(new EnumAdapterFactory(ColorScheme.class, ColorScheme.DARK));
         builder.b(new EnumAdapterFactory(Quality.class, Quality.UNKNOWN));
         builder.b(new EnumAdapterFactory(DrmType.class, DrmType.UNKNOWN));
         builder.b(new ClassAdapterFactory(Block.class));
         builder.b(new ClassAdapterFactory(NavigationEntry.class));
         // Blocks are told apart by their "type" field.
         PolymorphicAdapterFactory.Builder blockFactory = new PolymorphicAdapterFactory.Builder((Class<Object>) (Class) Block.class, "type");
         // For example, a block object whose type is "thirdParty" maps to ThirdPartyBlock, and one
         // whose type is "bffPaginated" maps to LayoutBlock.
         blockFactory.withSubtype(LayoutBlock.class, "bffPaginated");
         blockFactory.withSubtype(ThirdPartyBlock.class, "thirdParty");
         builder.b(blockFactory.build());
         return builder.build();
      }
      case 16:
         return 1.0F;
      case 17:
         return DefaultLocalValue.INSTANCE;
      case 18:
         // Cases 18 and 20 return new Dp objects of 0 and 48.
         return new Dp(0);
      case 19:
         throw new UndefinedCompositionLocalException();
      case 20:
         return new Dp(48);
      // Negative ids and ids above 20 end here.
      default:
         throw new UndefinedCompositionLocalException();
      }
   }
}
