/*
 * Bundles many small callback, adapter and helper roles into one class whose behaviour depends on
 * what the constructors put in two untyped slots, primary and secondary, plus an integer type tag.
 * Each method casts those slots to the types its role expects, so calling a method on an instance
 * built for another role fails with a ClassCastException. The roles cover billing event logging
 * through an event sink, response dispatch onto an executor, bridging billing results into
 * coroutine continuations, span tracking for an input filter, transport backend lookup from
 * manifest meta-data, encrypted file opening, and writing protobuf extension fields in number
 * order. Several methods fill a slot on first use and reuse it later, such as the cache directory,
 * the backend map and the span wrapper.
 */
package app.support

import app.billing.BillingResultHolder
import app.billing.BillingStateCallback
import app.billing.ProductDetailsConsumer
import app.billing.ProductDetailsParamsWrapper
import app.billing.PurchaseFlowParams
import app.billing.PurchaseUpdateCallback
import app.billing.SubscriptionUpdateParamsBuilder
import app.billinglog.BillingEventSink
import app.blocking.BlockingChannels
import app.cache.CacheDirSupplier
import kotlinx.coroutines.channels.ChannelCoroutine
import app.channels.ProducerChannel
import app.common.ProtoWriter
import app.common.SubscriptionUpdateConfig
import app.crypto.StreamingEncryption
import app.date.DateErrorListener
import app.dialog.ScrollViewCallback
import app.dispatch2.DispatchRunnable
import app.emoji.EditTextWatcher
import app.emoji.SpanEditableFactory
import app.encoding.PayloadEncoding
import app.files.ReadableFile
import app.files.WritableFile
import app.form.FieldCallback
import app.gigya.SocialLoginBlock
import okhttp3.Call
import okhttp3.Callback
import app.input.CodeInputListener
import app.interop.BillingErrors
import app.interop.RxCoroutines
import app.items.ItemSource
import app.links.StringBuilders
import app.network.ApiCall
import app.network.ApiCallAdapter
import app.network.ApiCallback
import app.network.ApiCallbackCall
import retrofit2.Response as ApiResponse
import app.network.CallbackExecutor
import app.network.ErrorReporter
import app.proto.ExtensionDescriptor
import app.proto.ExtensionHolder
import app.proto.FieldKind
import app.proto.FieldSetWriter
import app.proto.ProtoMessage
import app.rx.RxFunction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Cancellable
import app.rx.observer.ResultObserver
import app.solver.PriorityRow
import app.solver.WeightedVariable
import app.state.SaveScope
import app.state.StateSaver
import app.store.BillingConnection
import app.text.StringConcat
import app.transport.BackendDestination
import app.util.InputFilterParams
import app.util.SharedUtils
import app.util.SpanLookup
import app.util.SpanProcessCallback
import app.util.SpanWatcher
import app.util.SpannableWrapper

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertController
import androidx.core.widget.NestedScrollView

import com.android.billingclient.api.Purchase
import com.obnomex.component.account.domain.profile.ProfileStore
import com.obnomex.feature.form.domain.model.item.field.Field
import com.obnomex.feature.form.domain.model.item.field.profile.DateOfBirthProfileField
import com.obnomex.feature.player.presentation.tv.control.parentalcode.TvParentalCodeControl
import com.obnomex.plugin.gigya.account.AccountImpl
import com.obnomex.plugin.gigya.login.GigyaSocialLoginRepository
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.plugin.store.billing.domain.model.StoreBillingException
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.tornado.molecule.RestrictedInputView
import com.obnomex.tornado.tv.molecule.DateInputLayout
import com.obnomex.utils.platform.domain.DefaultRegistrationSourceProvider
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzfv
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzkl
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import com.google.android.gms.internal.play_billing.zzlu
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * Implements many unrelated interfaces at once, and an instance can only serve those whose slot
 * types match what its constructor stored; the unchecked casts of the slots are why the warning is
 * suppressed.
 */
@Suppress("UNCHECKED_CAST")
class MultiPurposeHandler : PurchaseUpdateCallback, ApiCallAdapter, ApiCallback, Callback, RxFunction,
    SpanProcessCallback, CacheDirSupplier, ScrollViewCallback, StateSaver, CodeInputListener, FieldCallback,
    BillingStateCallback, ResultObserver, DateErrorListener {

    // region New

    @JvmField
    val type: Int
    /**
     * Among the methods, only toString reads this tag, to pick the weight-list format for type 20;
     * the others rely on the slot contents alone.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; like primary, its meaning depends on the role, for example the event sink for
     * type 5 or the executor wrapper in the response dispatchers.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves both slots null; every other constructor delegates here first and then fills them.
     */
    constructor(type: Int) {
        this.type = type
    }

    /**
     * Stores the arguments crossed over: primary receives the secondary argument and secondary the
     * primary one, so callers must pass them in that order.
     */
    constructor(type: Int, primary: Any?, secondary: Any?) : this(type) {
        this.primary = secondary
        this.secondary = primary
    }

    /**
     * Stores the arguments exactly as given, unlike the three-argument form above.
     */
    constructor(type: Int, primary: Any?, secondary: Any?, reversed: Boolean) : this(type) {
        this.primary = primary
        this.secondary = secondary
    }

    // 5
    constructor(context: Context, billingInfo: zzku) : this(5) {
        // The sink is given a transport for the PLAY_BILLING_LIBRARY stream whose payloads are
        // encoded as proto bytes.
        val eventSink = BillingEventSink()
        try {
            TransportRuntime.b(context)
            eventSink.transport = TransportRuntime.a().c(BackendDestination.instance)
                .a("PLAY_BILLING_LIBRARY", PayloadEncoding("proto")) { (it as zzfv).b() }
        } catch (e: Throwable) {
            // If the transport runtime cannot be set up, construction still succeeds and the sink
            // is only flagged as disabled.
            eventSink.disabled = true
        }
        // The logging methods below read this sink from secondary and the billing info from
        // primary.
        secondary = eventSink
        primary = billingInfo
    }

    // 12
    constructor(source: ItemSource) : this(12) {
        secondary = source
        primary = ArrayList<Any>()
    }

    // 28
    constructor(value: Any?) : this(28) {
        primary = value
        // Records the thread that created the instance alongside the value.
        secondary = Thread.currentThread()
    }

    // 20
    constructor(row: PriorityRow) : this(20) {
        secondary = row
    }

    // 22
    constructor(locale: Locale) : this(22) {
        primary = locale
        // Short month names for the locale, for example Jan, Feb and so on for an English locale.
        secondary = DateFormatSymbols.getInstance(locale).shortMonths
        val calendar = Calendar.getInstance(locale)
        val firstDay = calendar.getMinimum(Calendar.DAY_OF_MONTH)
        val lastDay = calendar.getMaximum(Calendar.DAY_OF_MONTH)
        val day = arrayOfNulls<String>(lastDay - firstDay + 1)
        for (i in firstDay..lastDay) {
            day[i - firstDay] = String.format("%02d", i)
        }
    }

    // 16 keeps the context as primary, every other type keeps it as secondary
    constructor(context: Context, type: Int) : this(type) {
        when (type) {
            16 -> {
                secondary = null
                primary = context
            }

            else -> {
                // getBackendFactory expects the context in primary while the cache-directory get()
                // expects it in secondary, so only an instance built with the matching type serves
                // each.
                secondary = context
                primary = null
            }
        }
    }

    // 13
    constructor(editText: EditText, invertClip: Boolean) : this(13) {
        primary = editText
        val spanWatcherFM = EditTextWatcher(editText, invertClip)
        secondary = spanWatcherFM
        // The watcher kept in secondary is registered as a text listener on the field.
        editText.addTextChangedListener(spanWatcherFM)
        // Double-checked lazy creation of the shared factory: the outer check avoids locking once
        // it exists, and the check under the lock stops two threads from each creating one.
        if (SpanEditableFactory.instance == null) {
            synchronized(SpanEditableFactory.lock) {
                if (SpanEditableFactory.instance == null) {
                    val pre = SpanEditableFactory()
                    try {
                        // Looks up the DynamicLayout change-watcher class by name without
                        // initializing it; if the lookup fails the error is swallowed and the
                        // factory is still published.
                        SpanEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            SpanEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    // The instance is published only after the lookup attempt, so threads that see
                    // it also find the watcher class already resolved or left unset.
                    SpanEditableFactory.instance = pre
                }
            }
        }
        // Every field passed through this constructor shares the same factory instance.
        editText.setEditableFactory(SpanEditableFactory.instance)
    }

    // 18
    constructor(holder: ExtensionHolder) : this(18) {
        // Primary keeps the iterator over the holder's extension fields and secondary holds the
        // current entry not yet written; writeFields advances both, and with no extensions
        // secondary stays null so writeFields returns at once.
        val iterator = holder.extensions.fields.entries.iterator()
        primary = iterator
        if (iterator.hasNext()) {
            secondary = iterator.next()
        }
    }

    // endregion

    fun logBillingEvent(event: zzkd?) {
        // A null event is dropped without logging; the step and state variants below have no such
        // check.
        if (event == null) return
        try {
            // Each call creates a new builder, passes it the billing info from primary and this
            // event, and hands the built record to the sink held in secondary.
            val builder = zzlk.w()
            builder.f(primary as zzku)
            builder.e()
            zzlk.r(builder.b as zzlk, event)
            (secondary as BillingEventSink).log(builder.c() as zzlk)
        } catch (th: Throwable) {
            // Any failure in building or logging, including a ClassCastException when the slots
            // hold other types, is logged under the BillingLogger tag and swallowed, so it does
            // not reach the caller.
            zze.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Same record-building path as logBillingEvent but with a step payload; with no null guard, a
     * null step still reaches the builder.
     */
    fun logBillingStep(step: zzkl?) {
        try {
            val builder = zzlk.w()
            builder.f(primary as zzku)
            builder.e()
            zzlk.s(builder.b as zzlk, step)
            val zzlkBuilt = builder.c() as zzlk
            (secondary as BillingEventSink).log(zzlkBuilt)
        } catch (th: Throwable) {
            zze.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Reads the sink before building, so a wrong secondary type fails before any record is built;
     * that failure is still caught below.
     */
    fun logBillingState(state: zzlq?) {
        try {
            val zzlkBuilder = secondary as BillingEventSink
            val builder = zzlk.w()
            builder.f(primary as zzku)
            builder.e()
            zzlk.u(builder.b as zzlk, state)
            val zzlkBuilt = builder.c() as zzlk
            zzlkBuilder.log(zzlkBuilt)
        } catch (th: Throwable) {
            zze.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Metric variant; returns early on null like the event variant.
     */
    fun logBillingMetric(metric: zzjz?) {
        if (metric == null) return
        try {
            val builder = zzlk.w()
            builder.f(primary as zzku)
            builder.e()
            zzlk.q(builder.b as zzlk, metric)
            val zzlkBuilt = builder.c() as zzlk
            (secondary as BillingEventSink).log(zzlkBuilt)
        } catch (th: Throwable) {
            zze.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Detail variant; null details are skipped without logging.
     */
    fun logBillingDetail(detail: zzlu?) {
        if (detail == null) return
        try {
            val builder = zzlk.w()
            builder.f(primary as zzku)
            builder.e()
            zzlk.v(builder.b as zzlk, detail)
            (secondary as BillingEventSink).log(builder.c() as zzlk)
        } catch (th: Throwable) {
            zze.i("BillingLogger", "Unable to log.", th)
        }
    }

    override fun getType(): Type {
        // Primary holds the response type this adapter reports.
        return primary as Type
    }

    override fun apply(it: Any): Any {
        // An account without a uid is passed on unchanged inside a Single, and no profile field is
        // written.
        val uid = (it as AccountImpl).uid ?: return Single.just(it)
        val repository = primary as GigyaSocialLoginRepository
        val profile = secondary as ProfileImpl
        // The provider is cast to the default implementation, so any other provider type throws
        // here before the profile is touched.
        val source = (repository.registrationSourceProvider as DefaultRegistrationSourceProvider).registrationSource
        // The registration source is written to the profile's data store before the login block
        // runs, so the block receives the profile with that field already set.
        profile.putField(
            "registration_source",
            source,
            ProfileStore.DATA,
        )
        return SharedUtils.wrapSingle(
            RxCoroutines.single(EmptyCoroutineContext, SocialLoginBlock(repository, uid, profile, null))
        )
    }

    /**
     * Closing with a null cause ends the channel coroutine normally; onError closes it with the
     * throwable instead.
     */
    override fun clearResult() {
        (primary as ChannelCoroutine).close(null)
    }

    /**
     * Installs the cancellable only if the slot is still empty. A failed compare-and-set is
     * retried only while the slot reads null; once any other value is there, the new cancellable
     * is cancelled at once instead of being stored.
     */
    override fun setCancellable(cancellable: Cancellable) {
        val c = secondary as AtomicReference<Any?>
        do {
            if (c.compareAndSet(null, cancellable)) {
                return
            }
        } while (c.get() == null)
        cancellable.cancel()
    }

    /**
     * Passing null removes the message that showError set.
     */
    override fun clearErrors() {
        (secondary as DateInputLayout).setErrorMessage(null)
    }

    override fun filter(source: CharSequence, start: Int, end: Int, params: InputFilterParams): Boolean {
        // When the flag bit with value 4 is set, the input is accepted without recording any span.
        if ((params.flags and 4) > 0) {
            return true
        }

        // The spannable wrapper is created from the first source seen, copying a plain
        // CharSequence into a SpannableString; later calls keep adding spans to that same wrapper,
        // which getResult returns.
        if (primary == null) {
            val text: Spannable = if (source is Spannable) source else SpannableString(source)
            primary = SpannableWrapper(text)
        }

        // Fails fast when no span lookup has been set
        (secondary as SpanLookup).javaClass
        val span = SpanWatcher(params)
        (primary as SpannableWrapper).setSpan(span, start, end, 33)

        // Always accepts the input; the method only records spans.
        return true
    }

    /**
     * Blocks the calling thread until the channel accepts the result; an interrupt ends the wait
     * without rethrowing.
     */
    override fun deliver(result: Any?) {
        try {
            BlockingChannels.sendBlocking(primary as ProducerChannel, result)
        } catch (e: InterruptedException) {
        }
    }

    override fun linkViews(view: NestedScrollView) {
        AlertController.b(view, primary as View, secondary as View)
    }

    override fun get(): File {
        // Computed once: the volley subdirectory of the context's cache directory is stored in
        // primary and returned on later calls, and it is not created on disk here.
        if (primary as File? == null) {
            primary = File((secondary as Context).cacheDir, "volley")
        }
        return primary as File
    }

    override fun getResult(): Any? {
        // Returns null until filter has run at least once without the flag-4 shortcut.
        return primary as SpannableWrapper?
    }

    override fun onValueChanged(value: String) {
        // Values longer than the view's length are not shown; when the value reaches exactly that
        // length it is also forwarded to the parental control configuration, so with length 4 the
        // fourth character triggers the forward.
        if (value.length <= ((primary as RestrictedInputView).length)) {
            (primary as RestrictedInputView).setValue(value)
            (primary as RestrictedInputView).onValueChanged(value)
        }
        if (value.length == (primary as RestrictedInputView).length) {
            val config = (secondary as TvParentalCodeControl).parentalControlConfiguration
            config?.onPlayerMessage(
                secondary as TvParentalCodeControl,
                value
            )
        }
    }

    override fun onValueSubmitted(validInput: String) {
        // Forwards submitted input with no length check; nothing happens when the control has no
        // configuration.
        val config = (secondary as TvParentalCodeControl).parentalControlConfiguration
        config?.onPlayerMessage(
            secondary as TvParentalCodeControl,
            validInput
        )
    }

    /**
     * Moves focus from the code input to the forgotten-code button; onClear does the same.
     */
    override fun onFocusLost() {
        (secondary as TvParentalCodeControl).restrictedInputView.clearFocus()
        (secondary as TvParentalCodeControl).forgottenCodeButton.requestFocus()
    }

    override fun onClear() {
        (secondary as TvParentalCodeControl).restrictedInputView.clearFocus()
        (secondary as TvParentalCodeControl).forgottenCodeButton.requestFocus()
    }

    /**
     * Hands the response to the delegate callback in primary through the executor held in
     * secondary, so the delegate runs on that executor rather than on the calling thread;
     * notifyFailure does the same for errors.
     */
    override fun dispatchResponse(call: ApiCall, response: ApiResponse) {
        (secondary as CallbackExecutor).executor.execute(
            DispatchRunnable(
                this, primary as ApiCallback, response, 11
            )
        )
    }

    override fun notifyFailure(call: ApiCall, throwable: Throwable) {
        (secondary as CallbackExecutor).executor.execute(
            DispatchRunnable(
                this, primary as ApiCallback, throwable, 12
            )
        )
    }

    override fun showError(msg: String?) {
        (secondary as DateInputLayout).setErrorMessage(msg)
    }

    /**
     * Without an executor in secondary the call is returned unchanged; otherwise it is wrapped
     * together with that executor.
     */
    override fun wrapCallbackExecutor(executor: ApiCallbackCall): Any {
        val custom = secondary as Executor? ?: return executor
        return CallbackExecutor(custom, executor)
    }

    override fun save(value: Any?): Any? {
        // Delegates to the function kept in secondary; restore uses the function kept in primary,
        // so one instance holds both halves.
        return (secondary as (Any?) -> Any?).invoke(value)
    }

    override fun onError(throwable: Throwable) {
        (primary as ChannelCoroutine).close(throwable)
    }

    override fun onResponse(call: Call, response: okhttp3.Response) {
        val listener = primary as ApiCallback
        val callback = secondary as ApiCallbackCall

        val result: ApiResponse
        try {
            // A parse failure goes to notifyFailure and returns, so dispatchResponse only ever
            // receives a parsed response.
            result = callback.parseResponse(response)
        } catch (t: Throwable) {
            // Each throwable is first passed to ErrorReporter.throwIfFatal; whatever it lets
            // through is swallowed so a listener exception does not escape onResponse.
            ErrorReporter.throwIfFatal(t)
            try {
                listener.notifyFailure(callback, t)
            } catch (t2: Throwable) {
                ErrorReporter.throwIfFatal(t2)
            }
            return
        }

        // notify listener
        try {
            listener.dispatchResponse(callback, result)
        } catch (t: Throwable) {
            ErrorReporter.throwIfFatal(t)
        }
    }

    /**
     * IO failures go straight to the listener together with the call held in secondary, under the
     * same throwIfFatal rule as onResponse.
     */
    override fun onFailure(call: Call, cause: IOException) {
        // notify listener
        try {
            val listener = primary as ApiCallback
            listener.notifyFailure(secondary as ApiCallbackCall, cause)
        } catch (t: Throwable) {
            ErrorReporter.throwIfFatal(t)
        }
    }

    override fun showField(field: Field) {
        // Casts to the date-of-birth field, so any other field type throws before the function in
        // primary is called.
        val result = field as DateOfBirthProfileField
        (primary as (DateOfBirthProfileField) -> Any?).invoke(result)
    }

    override fun restore(key: SaveScope, savedInstanceState: Any?): Any? {
        return (primary as (SaveScope, Any?) -> Any?).invoke(key, savedInstanceState)
    }

    override fun onPurchasesUpdated(
        billingResultWrapper: BillingResultHolder,
        purchases: List<Purchase>
    ) {
        // Only response code 0 counts as success. The continuation resumes with the first purchase
        // whose a() result contains the expected product id; with purchases for products x and y
        // and expected y, it resumes with the second one.
        val continuation = primary as CancellableContinuation<Purchase>
        if (billingResultWrapper.responseCode == 0) {
            val storeBillingPurchase = secondary as StoreBillingPurchase
            val purchase = purchases.find { storeBillingPurchase.productId in it.a() }
            if (purchase != null) {
                if (continuation.isActive) {
                    continuation.resume(purchase)
                }
                return
            }
        }
        // Reached on a non-zero code or on success without a matching purchase; the isActive
        // checks keep a cancelled or already resumed continuation from being resumed again.
        if (continuation.isActive) {
            continuation.resumeWithException(
                StoreBillingException(BillingErrors.toStoreError(billingResultWrapper), null, "googleplay")
            )
        }
    }

    fun buildBillingFlowParams(): PurchaseFlowParams {
        // Primary must hold a non-empty product list, otherwise the build fails with
        // IllegalArgumentException.
        val containsOfferIdForOneTimeOffer =
            (primary as ArrayList<ProductDetailsParamsWrapper>?)?.isNotEmpty() == true
        require(containsOfferIdForOneTimeOffer) { "Details of the products must be provided." }
        (primary as ArrayList<ProductDetailsParamsWrapper>).forEach(ProductDetailsConsumer()::accept)

        val params = PurchaseFlowParams()
        // True when the first product's details JSON has a non-empty packageName; a missing key
        // gives false.
        params.hasPackageName =
            containsOfferIdForOneTimeOffer && !(primary as ArrayList<ProductDetailsParamsWrapper>)[0].productDetails.json.optString("packageName").isEmpty()
        // The subscription update settings come from secondary, and its old purchase token alone
        // decides whether old-purchase information is present.
        val nativeSkuDetails = secondary as SubscriptionUpdateConfig
        val containsOldSkuInfoInformation =
            !(nativeSkuDetails.oldPurchaseToken as String?).isNullOrEmpty() || !(null as String?).isNullOrEmpty()
        require(
            !containsOldSkuInfoInformation || (null as String?).isNullOrEmpty()
        ) { "Please provide Old SKU purchase information(token/id) or original external transaction id, not both." }
        // Unless skipValidation is set, a null or empty old purchase token makes this requirement
        // fail with IllegalArgumentException.
        require(
            nativeSkuDetails.skipValidation ||
                    containsOldSkuInfoInformation ||
                    !(null as String?).isNullOrEmpty()
        ) { "Old SKU purchase information(token/id) or original external transaction id must be provided." }

        val subParams = SubscriptionUpdateParamsBuilder()
        // The token is copied as is, even when empty, together with the replacement mode.
        subParams.purchaseToken = nativeSkuDetails.oldPurchaseToken as String?
        subParams.replacementMode = nativeSkuDetails.replacementMode

        params.subscriptionUpdateParams = subParams
        params.extraParams = arrayListOf()
        params.productDetailsParamsList = primary?.let { zzco.A(it as List<*>) } ?: zzco.F()
        return params
    }

    override fun toString(): String {
        // Only type 20 has a custom form: when primary holds a weighted variable, its first nine
        // weights are printed inside brackets, followed by the variable itself.
        return when (type) {
            20 -> {
                var sb = "[ "
                // The type-20 constructor fills only secondary, so the weights appear only if
                // primary was set separately; otherwise the brackets stay empty.
                if (primary as WeightedVariable? != null) {
                    for (i in 0 until 9) {
                        sb = StringBuilders.create(sb)
                            .append((primary as WeightedVariable).weights[i])
                            .append(" ")
                            .toString()
                    }
                }
                StringConcat.builder(sb, "] ")
                    .append(primary as WeightedVariable?)
                    .toString()
            }

            else -> super.toString()
        }
    }

    fun getBackendFactory(name: String): CctBackendFactory? {
        // The name-to-class map is built once from the meta-data of the TransportBackendDiscovery
        // service and cached in secondary; later calls reuse it, including the empty map cached
        // after a failed read.
        if (secondary as Map<String?, String?>? == null) {
            val context = primary as Context
            var metadata: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    LogInstrumentation.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val info = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    metadata = if (info != null) {
                        info.metaData
                    } else {
                        LogInstrumentation.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                LogInstrumentation.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            if (metadata == null) {
                LogInstrumentation.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                secondary = emptyMap<String, String>()
            } else {
                val map: MutableMap<String, String> = HashMap()
                for (key in metadata.keySet()) {
                    val value = metadata[key]
                    // Each meta-data key of the form backend:pkg.Factory with a comma-separated
                    // string value maps every listed name to pkg.Factory, so a value of cct,
                    // legacy yields two entries; blank names are skipped and a later key
                    // overwrites an earlier one for the same name.
                    if (value is String && key.startsWith("backend:")) {
                        val names = value.split(",")
                        for (backendName in names) {
                            // Trimming drops spaces and control characters around each name.
                            val trimmed = backendName.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                map[trimmed] = key.substring("backend:".length)
                            }
                        }
                    }
                }
                secondary = map
            }
        }
        // Unknown names return null without any reflection.
        val className = (secondary as Map<String?, String?>)[name] ?: return null
        return try {
            // The class must subclass CctBackendFactory and have a no-argument constructor; the
            // reflective failures caught below are logged and turned into null.
            val clazz = Class.forName(className).asSubclass(CctBackendFactory::class.java)
            clazz.getDeclaredConstructor().newInstance()
        } catch (ex: ClassNotFoundException) {
            LogInstrumentation.w("BackendRegistry", "Class $className is not found.", ex)
            null
        } catch (ex: IllegalAccessException) {
            LogInstrumentation.w("BackendRegistry", "Could not instantiate $className.", ex)
            null
        } catch (ex: InstantiationException) {
            LogInstrumentation.w("BackendRegistry", "Could not instantiate $className.", ex)
            null
        } catch (ex: NoSuchMethodException) {
            LogInstrumentation.w("BackendRegistry", "Could not instantiate $className", ex)
            null
        } catch (ex: InvocationTargetException) {
            LogInstrumentation.w("BackendRegistry", "Could not instantiate $className", ex)
            null
        }
    }

    fun onBillingSetupFinished(result: BillingResultHolder) {
        val continuation = primary as CancellableContinuation<Unit>
        // On code 0 the continuation resumes with Unit; on any other code the billing client is
        // disconnected first and the continuation then resumes with a StoreBillingException, each
        // guarded by isActive.
        if (result.responseCode == 0) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        } else {
            (secondary as BillingConnection).billingClient.disconnect()
            if (continuation.isActive) {
                continuation.resumeWithException(
                    StoreBillingException(BillingErrors.toStoreError(result), null, "googleplay")
                )
            }
        }
    }

    @Throws(IOException::class)
    fun openReadableFile(): ReadableFile {
        val file = primary as File
        // A missing file fails with FileNotFoundException before any stream is opened.
        if (!file.exists()) {
            throw FileNotFoundException("file doesn't exist: ${file.name}")
        }
        val inputStream = FileInputStream(file)
        // The file name as UTF-8 bytes is passed alongside the stream, matching what
        // openWritableFile passes, so both sides must see the same name.
        val wrappedStream = (secondary as StreamingEncryption).newDecryptingStream(
            inputStream, file.name.toByteArray(StandardCharsets.UTF_8)
        )
        // The raw stream's descriptor is returned together with the decrypting wrapper.
        return ReadableFile(inputStream.fd, wrappedStream)
    }

    @Throws(IOException::class)
    fun openWritableFile(): WritableFile {
        val file = primary as File
        // Refuses to overwrite an existing file, so each encrypted output needs a new path.
        if (file.exists()) {
            throw IOException("output file already exists, please use a new file: ${file.name}")
        }
        val outputStream = FileOutputStream(file)
        val wrappedStream = (secondary as StreamingEncryption).newEncryptingStream(
            outputStream, file.name.toByteArray(StandardCharsets.UTF_8)
        )
        return WritableFile(outputStream.fd, wrappedStream)
    }

    // Writes the pending extension fields whose number is below the given one
    fun writeFields(start: Int, output: ProtoWriter) {
        val entries = primary as Iterator<*>
        while (true) {
            // Stops when no entry is pending or the current entry's number reaches start; that
            // entry stays in secondary for a later call. With pending numbers 3, 7, 12 in
            // iteration order and start 10, fields 3 and 7 are written and 12 stays pending.
            val field = (secondary as Map.Entry<*, *>?) ?: return
            if ((field.key as ExtensionDescriptor).number >= start) return
            val key = field.key as ExtensionDescriptor
            val value = field.value
            val type = key.type
            val number = key.number
            if (!key.isRepeated) {
                // Groups are framed by a start tag of wire type 3 and an end tag of wire type 4
                // around the nested message, as the protobuf wire format requires.
                if (type === FieldKind.GROUP) {
                    val nestedMessage = value as ProtoMessage
                    output.writeTag(number, 3)
                    nestedMessage.writeTo(output)
                    output.writeTag(number, 4)
                } else {
                    output.writeTag(number, type.wireType)
                    FieldSetWriter.writeElement(output, type, value)
                }
            } else {
                // Repeated values are written element by element, each with its own tag.
                for (element in value as List<*>) {
                    if (type === FieldKind.GROUP) {
                        val nestedMessage = element as ProtoMessage
                        output.writeTag(number, 3)
                        nestedMessage.writeTo(output)
                        output.writeTag(number, 4)
                    } else {
                        output.writeTag(number, type.wireType)
                        FieldSetWriter.writeElement(output, type, element)
                    }
                }
            }
            // Advances to the next entry only after the current one is fully written; an exhausted
            // iterator leaves secondary null, which ends this and every later call.
            secondary = if (entries.hasNext()) entries.next() else null
        }
    }
}
