/*
 * Supplies values by `id`: Moshi instances set up for offer and subscription JSON, a serializer
 * for `IconType`, Compose state holders with starting values, sorted fetcher factory lists, a
 * cache builder result and fixed constants. The builder and state branches create a new object on
 * every call, so two calls with the same id yield independent states. Other branches read values
 * held elsewhere, such as `Config` from `Scopes.scope`, at call time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norremex

import O4.y_2
import O4.z_2
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import gam.ads.GamAdProvider
import com.obnomex.component.config.domain.Config
import app.di.Scopes
import app.focus.FocusDefaults
import app.compose4.FocusScale
import app.imageloading.FetcherFactories
import json.adapters.ClassAdapterFactory
import json.adapters.PolymorphicAdapterFactory
import app.model.ElementSerializer
import coil3.util.FetcherServiceLoaderTarget
import com.obnomex.component.deeplink.domain.model.ServiceConfig
import com.obnomex.component.layout.data.core.model.IconType
import com.obnomex.feature.premium.data.adapter.DateAdapter
import com.obnomex.feature.premium.data.adapter.NullableDateAdapter
import com.obnomex.feature.premium.data.subscription.model.Subscription
import com.obnomex.feature.premium.data.subscription.model.SubscriptionContract
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.utils.json.adapters.BigDecimalAdapter
import com.obnomex.utils.json.adapters.RatioJsonAdapter
import com.squareup.moshi.Moshi
import j5.o_2
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.structuralEqualityPolicy

/** Group of provider lambdas; [id] selects the one that [invoke] runs. */
class ModuleProviders(val id: Int) : () -> Any {

    /**
     * Ids 0 to 28 have their own branch; any other id returns `Y4.d_2.a`.
     */
    override fun invoke(): Any = when (id) {
        0 -> Moshi.Builder().build()
        1 -> {
            // Moshi consults adapters in the order they are added, so these scalar and date
            // adapters come before the class factories below.
            val builder = Moshi.Builder()
            builder.add(RatioJsonAdapter())
            builder.add(BigDecimalAdapter())
            builder.add(DateAdapter())
            builder.add(NullableDateAdapter())
            builder.add(ClassAdapterFactory(Offer.Variant.Psp::class.java))
            builder.add(ClassAdapterFactory(Offer.Variant::class.java))
            builder.add(ClassAdapterFactory(Offer::class.java))
            builder.build()
        }
        2 -> {
            val builder = Moshi.Builder()
            builder.add(RatioJsonAdapter())
            builder.add(BigDecimalAdapter())
            builder.add(DateAdapter())
            builder.add(NullableDateAdapter())
            // The subtype is chosen from the JSON field "type". The labels differ from the class
            // names: "AppleStore" decodes as ApplePay, "ExternalSignin" as Partner and
            // "FreeCoupons" as MiroTra.
            val paymentMethods = PolymorphicAdapterFactory.Builder(SubscriptionContract.PaymentMethod::class.java, "type")
            paymentMethods.withSubType(SubscriptionContract.PaymentMethod.GooglePlay::class.java, "GooglePlay")
            paymentMethods.withSubType(SubscriptionContract.PaymentMethod.AmazonStore::class.java, "AmazonStore")
            paymentMethods.withSubType(SubscriptionContract.PaymentMethod.ApplePay::class.java, "AppleStore")
            paymentMethods.withSubType(SubscriptionContract.PaymentMethod.Partner::class.java, "ExternalSignin")
            paymentMethods.withSubType(SubscriptionContract.PaymentMethod.CreditCard::class.java, "CreditCard")
            paymentMethods.withSubType(SubscriptionContract.PaymentMethod.PayPal::class.java, "PayPal")
            paymentMethods.withSubType(SubscriptionContract.PaymentMethod.MiroTra::class.java, "FreeCoupons")
            paymentMethods.defaultSubType = SubscriptionContract.PaymentMethod.Unknown::class.java
            // The polymorphic factory is added before the plain class factory for the same
            // `PaymentMethod` type, so Moshi finds it first when decoding that type.
            builder.add(paymentMethods.build())
            builder.add(ClassAdapterFactory(SubscriptionContract.PaymentMethod::class.java))
            builder.add(ClassAdapterFactory(SubscriptionContract::class.java))
            // Unlike branch 1, no adapter is added for `Offer` itself, only for its variant types.
            builder.add(ClassAdapterFactory(Subscription::class.java))
            builder.add(ClassAdapterFactory(Offer.Variant.Psp::class.java))
            builder.add(ClassAdapterFactory(Offer.Variant::class.java))
            builder.build()
        }
        // The serial name string and `IconType.values()` fix the enum's names and their
        // declaration order.
        3 -> kotlinx.serialization.internal.EnumSerializer("com.obnomex.component.layout.domain.core.model.IconType", IconType.values())
        // The adapter comes from a fresh Moshi with no custom adapters added.
        4 -> Moshi.Builder().build().adapter(ServiceConfig::class.java)
        5 -> Moshi.Builder().build()
        6 -> GamAdProvider()
        // Starts at -1, which is outside the range of any zero-based index; branch 22 does the
        // same.
        7 -> mutableIntStateOf(-1)
        8 -> Unit
        // Scales the element to 105% of its size.
        9 -> FocusScale.Custom(1.05f)
        10 -> mutableFloatStateOf(0f)
        11 -> hv.e_2(ElementSerializer)
        12 -> S4.j_2.a.value as S4.d_2
        13 -> {
            // Each sorted element is cast, so an entry of the wrong type throws. The result holds
            // one pair per element; for example, three targets give three pairs.
            val targets = (o_2.a.value as List<Any?>).sortedWith(y_2())
            val factories = ArrayList<Any>()
            for (i in 0 until targets.size) {
                targets[i] as FetcherServiceLoaderTarget<Any>
                factories.add(Pair(Y4.l_2.a_2(FetcherFactories(1)), O4.G_2::class))
            }
            factories
        }
        14 -> {
            // Same pattern as branch 13, over the second list and its own comparator.
            val targets = (o_2.b.value as List<Any?>).sortedWith(z_2())
            val factories = ArrayList<Any>()
            for (i in 0 until targets.size) {
                targets[i] as f5.b
                factories.add(e5.c_2.a_2())
            }
            factories
        }
        15 -> Unit
        16 -> P4.f_2.a
        17 -> P4.u_2.a
        18 -> Unit
        19 -> false
        // Starts scrolled at offset 0.
        20 -> ScrollState(0)
        // With structural equality, writing a value equal by == to the current one does not notify
        // readers.
        21 -> mutableStateOf(null, structuralEqualityPolicy())
        22 -> mutableIntStateOf(-1)
        23 -> true
        24 -> {
            val builder = S4.a_2()
            builder.a = Av.n_2.b_4.e("coil3_disk_cache")
            builder.a()
        }
        // Looks up `Config` again on every call instead of holding one.
        25 -> Scopes.scope.getInstance(Config::class.java, null)
        26 -> FocusDefaults
        27 -> Unit
        28 -> Unit
        else -> Y4.d_2.a
    }
}
