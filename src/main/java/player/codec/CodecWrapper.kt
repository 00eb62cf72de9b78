/*
 * One class plays many unrelated roles, picked by the kind value given at construction, with
 * target and secondary holding the two collaborators that role needs. Several roles wrap a
 * MediaCodec and forward buffer, surface, parameter and release calls to it. Others act as RxJava
 * observers that pass signals downstream, some after running a side effect, a test or a mapping.
 * The apply method maps values for form, consent and login flows. The rest size an extended
 * floating action button from its parent, search a buffer for a seek point, and post font results
 * to a Handler. Most methods cast target or secondary without checking kind, so a caller must only
 * use the methods that match the instance's role, or a cast fails.
 */
package player.codec

import B.m0_2
import B.s0_2
import B.w0_2
import D1.C_2
import D1.H0_2
import Ep.A_2
import account.Account
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import app.auth.step.AuthStep
import com.obnomex.component.account.domain.exception.ThrowableMapperImpl
import com.obnomex.component.account.domain.exception.VerifyEmailInvalidCodeException
import com.obnomex.feature.accountmanagement.domain.usecase.DefaultSubmitEmailVerificationCodeFormUseCase
import com.obnomex.feature.authentication.domain.register.usecase.SubmitRegistrationFormUseCaseImpl
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SocialLoginUseCase
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField
import com.obnomex.feature.premium.data.subscription.api.PremiumSubscriptionServer
import com.obnomex.feature.premium.data.subscription.model.UserSubscriptions
import com.obnomex.plugin.consent.didomi.DidomiDeviceConsentStateProvider
import com.obnomex.plugin.gigya.common.GigyaAccountMapper
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import app.consent7.DeviceConsents
import feature.consent.device.SetDeviceConsentAlreadyUpdated
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.exceptions.CompositeException
import java.nio.ByteBuffer
import java.util.Objects
import app.account2.AccountCreationResult
import app.registration.flow.ItemSelectionMapper
import app.sociallogin.SocialLoginErrorHandler
import u2.B_2
import io.reactivex.rxjava3.core.SingleObserver
import z.A0_2

/**
 * kind is read only by the when blocks in apply, onComplete, onSubscribe, onError and onSuccess.
 * Each block ends in an else branch, so any kind a block does not list takes that branch's casts.
 */
class CodecWrapper(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @JvmField var secondary: Any?,
) : io.reactivex.rxjava3.core.CompletableObserver, Dp.j_2, io.reactivex.rxjava3.functions.Function<Any, Any>, C_2, io.reactivex.rxjava3.core.MaybeObserver<Any>, SingleObserver<Any>, Z2.k_2, io.reactivex.rxjava3.core.Observer<Any>, M2.q_2, w0_2 {

    /**
     * Builds kind 29 with both collaborators null. Because target and secondary are var they can
     * be assigned later. Until then, any method here that casts either field throws.
     */
    constructor() : this(29, null, null)

    /**
     * The Boolean is never read and only sets this overload apart from the primary constructor.
     * Note that secondary comes before target in this argument list.
     */
    constructor(kind: Int, secondary: Any?, target: Any?, swapped: Boolean) : this(kind, target, secondary)

    /**
     * Kind 12 feeds k: k passes clock values through the given B_2's b, and k and x reuse the new
     * u2.u_2 held in secondary as their buffer.
     */
    constructor(timestampAdjuster: B_2) : this(12, timestampAdjuster, u2.u_2())

    constructor(codec: MediaCodec, loudnessController: M2.n_2?) : this(24, codec, loudnessController) {
        // Registration runs only when u2.C_2.a is at least 35 and a controller was given. release
        // checks the same condition before it unregisters.
        if (u2.C_2.a >= 35 && loudnessController != null) {
            val controller = loudnessController.c
            // The codec is added to the controller's set a when the controller has no c, or when
            // c.addMediaCodec accepts it. The result of that add is passed to u2.o_2.i.
            if (controller == null || controller.addMediaCodec(codec)) {
                u2.o_2.i(loudnessController.a.add(codec))
            }
        }
    }

    constructor(cryptoInfo: MediaCodec.CryptoInfo) : this(1, cryptoInfo, A1.e_2.e())

    /**
     * Kind 26 keeps the Qk.h_2 in secondary, and i reads it from there.
     */
    constructor(state: Qk.h_2) : this(26, Qk.p_2(state, 0), state)

    /**
     * The offset is always 0, so the encrypted sample must start at the beginning of the input
     * buffer at index.
     */
    override fun a(index: Int, cryptoInfo: A2.c_2, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags)
    }

    /**
     * Each kind expects a different type for o. The else branch covers every kind not listed and
     * needs a SocialLoginUseCase in target and an Account in secondary.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            7 -> {
                val first = target as List<*>
                val second = secondary as List<*>
                // Kind 7 ignores o and returns a Single of the two stored lists. It uses the same
                // pair on every call.
                io.reactivex.rxjava3.core.Single.just(kotlin.Pair(first, second))
            }
            13 -> {
                val map = o as Map<*, *>
                val subscriptions = target as UserSubscriptions
                val server = secondary as PremiumSubscriptionServer
                // The past, current and future lists are each passed through applyOfferConfigs
                // with the incoming map, and hasFreeTrial is kept as it is.
                subscriptions.copy(
                    PremiumSubscriptionServer.applyOfferConfigs(server, subscriptions.past, map),
                    PremiumSubscriptionServer.applyOfferConfigs(server, subscriptions.current, map),
                    PremiumSubscriptionServer.applyOfferConfigs(server, subscriptions.future, map),
                    subscriptions.hasFreeTrial
                )
            }
            21 -> {
                val error = o as Throwable
                val throwableMapper = (target as DefaultSubmitEmailVerificationCodeFormUseCase).throwableMapper
                val inputField = secondary as RestrictedInputField
                val context = (throwableMapper as ThrowableMapperImpl).context
                // Only VerifyEmailInvalidCodeException selects the first string resource. Any
                // other error, including an unrelated failure, gets the second one.
                val message = if (error is VerifyEmailInvalidCodeException) {
                    context.getString(2132017344)
                } else {
                    context.getString(2132017873)
                }
                // The single field and message pair is turned into the errors value that
                // FieldsError takes, so only the one restricted field is marked.
                val errors = Np.a_2.Y(Ts.x_2.I(kotlin.Pair(inputField, message)))
                FormSubmitState.FieldsError(errors)
            }
            22 -> {
                val isDeviceConsentAlreadyUpdated = o as Boolean
                // This returns a Completable that completes at once only when consents exist and
                // the flag is false. If there are no consents, or the flag is already true, the
                // use case runs as a coroutine-backed Completable with false.
                if ((target as DeviceConsents).hasConsents() && !isDeviceConsentAlreadyUpdated) {
                    io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
                } else {
                    val useCase = (secondary as DidomiDeviceConsentStateProvider).updateDeviceConsentAlreadyUpdatedUseCase
                    kotlinx.coroutines.rx3.rxCompletable(kotlin.coroutines.EmptyCoroutineContext, SetDeviceConsentAlreadyUpdated(useCase, false, null))
                }
            }
            25 -> {
                val registrationResult = o as AccountCreationResult
                val fields = target as ArrayList<*>
                // For an already-exists result, this takes the first email field and the first
                // password field, or null when absent. It logs in with them and flattens the login
                // through ItemSelectionMapper with the original result. Any other result becomes a
                // Maybe of its form result.
                if (registrationResult is AccountCreationResult.AccountAlreadyExistsError) {
                    val emailField = Pu.E_2.s(fields).firstOrNull() as EmailInputField?
                    val passwordField = Pu.E_2.w(fields).firstOrNull() as PasswordInputField?
                    val login = (secondary as SubmitRegistrationFormUseCaseImpl).loginUseCase
                        .map(Ts.x_2.s(emailField, passwordField))
                    io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten(login, ItemSelectionMapper(registrationResult))
                } else {
                    io.reactivex.rxjava3.core.Maybe.just(registrationResult.getFormResult())
                }
            }
            27 -> {
                val account = o as Account
                val useCase = target as SocialLoginUseCase
                val consents = secondary as List<*>
                // Update errors go to the error handler and are then swallowed by onErrorComplete.
                // The Single waits for the update to finish and then emits the account, whether
                // the update succeeded or failed.
                val completion = useCase.repository.update("SocialLogin", consents).doOnError(SocialLoginErrorHandler.INSTANCE).onErrorComplete()
                io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable(io.reactivex.rxjava3.core.Single.just(account), completion)
            }
            else -> {
                val authStep = o as AuthStep
                val accountMapper = (target as SocialLoginUseCase).accountMapper
                val account = secondary as Account
                // Maps the stored account, not the input, to the account model and pairs it with
                // the incoming auth step.
                kotlin.Pair((accountMapper as GigyaAccountMapper).toAccountModel(account), authStep)
            }
        }
    }

    override fun onComplete() {
        when (kind) {
            2 -> (secondary as io.reactivex.rxjava3.core.CompletableObserver).onComplete()
            3 -> {
                val observer = target as io.reactivex.rxjava3.core.CompletableObserver
                // Kind 3 runs the stored callback with null before it forwards completion. If the
                // callback throws, Xu.f_2.W gets the error and downstream sees onError instead of
                // onComplete, never both.
                try {
                    (secondary as io.reactivex.rxjava3.internal.operators.completable.CompletableDoOnEvent).b.accept(null)
                } catch (e: Throwable) {
                    Xu.f_2.W(e)
                    observer.onError(e)
                    return
                }
                observer.onComplete()
            }
            4 -> (target as io.reactivex.rxjava3.core.CompletableObserver).onComplete()
            5 -> {
                val observer = target as SingleObserver<Any>
                val source = secondary as io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
                val supplier = source.b
                // Kind 5 takes the value from the supplier when one is set, otherwise from the
                // fixed value c. If either path yields null, onSuccess becomes onError with a
                // NullPointerException.
                val value: Any? = if (supplier != null) {
                    try {
                        supplier.get()
                    } catch (e: Throwable) {
                        Xu.f_2.W(e)
                        observer.onError(e)
                        return
                    }
                } else {
                    source.c
                }
                if (value == null) {
                    observer.onError(NullPointerException("The value supplied is null"))
                } else {
                    observer.onSuccess(value)
                }
            }
            9 -> (secondary as io.reactivex.rxjava3.core.MaybeObserver<*>).onComplete()
            10 -> (target as io.reactivex.rxjava3.core.MaybeObserver<*>).onComplete()
            14 -> (target as io.reactivex.rxjava3.core.Observer<*>).onComplete()
            else -> (secondary as io.reactivex.rxjava3.core.MaybeObserver<*>).onComplete()
        }
    }

    override fun onSubscribe(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        when (kind) {
            // Kinds 2, 9, 14, 17 and 18 use RxJava's replace, which stores the new Disposable
            // without disposing the old one. Kinds 10 and 11 use setOnce, which accepts only the
            // first one and disposes and reports a second. Every other kind passes the Disposable
            // to its target observer.
            2 -> io.reactivex.rxjava3.internal.disposables.DisposableHelper.replace(target as java.util.concurrent.atomic.AtomicReference<io.reactivex.rxjava3.disposables.Disposable>, disposable)
            3 -> (target as io.reactivex.rxjava3.core.CompletableObserver).onSubscribe(disposable)
            4 -> (target as io.reactivex.rxjava3.core.CompletableObserver).onSubscribe(disposable)
            5 -> (target as SingleObserver<*>).onSubscribe(disposable)
            9 -> io.reactivex.rxjava3.internal.disposables.DisposableHelper.replace(target as java.util.concurrent.atomic.AtomicReference<io.reactivex.rxjava3.disposables.Disposable>, disposable)
            // Kinds 10 and 11 keep the reference in secondary, while their other signals go to
            // target.
            10 -> io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(secondary as java.util.concurrent.atomic.AtomicReference<io.reactivex.rxjava3.disposables.Disposable>, disposable)
            11 -> io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(secondary as java.util.concurrent.atomic.AtomicReference<io.reactivex.rxjava3.disposables.Disposable>, disposable)
            14 -> io.reactivex.rxjava3.internal.disposables.DisposableHelper.replace(secondary as java.util.concurrent.atomic.AtomicReference<io.reactivex.rxjava3.disposables.Disposable>, disposable)
            15 -> (target as SingleObserver<*>).onSubscribe(disposable)
            16 -> (target as SingleObserver<*>).onSubscribe(disposable)
            17 -> io.reactivex.rxjava3.internal.disposables.DisposableHelper.replace(target as java.util.concurrent.atomic.AtomicReference<io.reactivex.rxjava3.disposables.Disposable>, disposable)
            18 -> io.reactivex.rxjava3.internal.disposables.DisposableHelper.replace(target as java.util.concurrent.atomic.AtomicReference<io.reactivex.rxjava3.disposables.Disposable>, disposable)
            19 -> (target as SingleObserver<*>).onSubscribe(disposable)
            else -> (target as SingleObserver<*>).onSubscribe(disposable)
        }
    }

    override fun d(params: Bundle) {
        (target as MediaCodec).setParameters(params)
    }

    /**
     * The order differs from MediaCodec: this method takes flags before the timestamp, and the
     * call swaps them back. The offset is always 0.
     */
    override fun e(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * onNext does not check kind, so every kind that receives onNext must have an Observer in
     * target.
     */
    override fun onNext(o: Any) {
        (target as io.reactivex.rxjava3.core.Observer<Any>).onNext(o)
    }

    override fun flush() {
        (target as MediaCodec).flush()
    }

    override fun g(): Int {
        return (secondary as ExtendedFloatingActionButton).A
    }

    /**
     * button.H is the requested height. -1 fills the parent, 0 and -2 fall back to the view's
     * measured height, and any other value is returned as it is.
     */
    override fun getHeight(): Int {
        val view = (target as Dp.f_2).b
        val button = secondary as ExtendedFloatingActionButton
        val height = button.H
        if (height == -1) {
            // Fill the parent's height minus its padding and the button's margins.
            if (button.parent !is View) {
                return view.measuredHeight
            }
            val parent = button.parent as View
            val layoutParams = parent.layoutParams
            // A wrap-content parent (-2, WRAP_CONTENT) has no fixed height to fill, so the
            // measured height is used. For example, with a parent height of 500, padding of 8 and
            // 8, and margins of 16 and 16, the result is 500 − 32 − 16 = 452.
            if (layoutParams != null && layoutParams.height == -2) {
                return view.measuredHeight
            }
            val verticalPadding = parent.paddingBottom + parent.paddingTop
            val buttonLayoutParams = button.layoutParams
            val verticalMargin = if (buttonLayoutParams is ViewGroup.MarginLayoutParams) {
                buttonLayoutParams.topMargin + buttonLayoutParams.bottomMargin
            } else {
                0
            }
            return parent.height - verticalMargin - verticalPadding
        }
        if (height != 0 && height != -2) {
            return height
        }
        return view.measuredHeight
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val height = (secondary as ExtendedFloatingActionButton).H
        // Width is always MATCH_PARENT (-1). A height of 0 becomes WRAP_CONTENT (-2), and any
        // other H value, including -1, is passed through.
        return ViewGroup.LayoutParams(-1, if (height == 0) -2 else height)
    }

    /**
     * Unlike getHeight, this has no requested width. It always tries to fill the parent, unless
     * the parent is not a View or wraps its content.
     */
    override fun getWidth(): Int {
        val size = target as Dp.f_2
        val button: View = secondary as ExtendedFloatingActionButton
        if (button.parent !is View) {
            return size.getWidth()
        }
        val parent = button.parent as View
        val layoutParams = parent.layoutParams
        if (layoutParams != null && layoutParams.width == -2) {
            return size.getWidth()
        }
        val horizontalPadding = parent.paddingRight + parent.paddingLeft
        val buttonLayoutParams = button.layoutParams
        val horizontalMargin = if (buttonLayoutParams is ViewGroup.MarginLayoutParams) {
            buttonLayoutParams.leftMargin + buttonLayoutParams.rightMargin
        } else {
            0
        }
        // Example: a parent width of 400 with padding of 12 and 12 and margins of 8 and 8 gives
        // 400 − 24 − 16 = 360.
        return parent.width - horizontalMargin - horizontalPadding
    }

    override fun h(): MediaFormat {
        return (target as MediaCodec).outputFormat
    }

    override fun i(block: s0_2, continuation: m0_2): Any? {
        val state = secondary as Qk.h_2
        // Runs the block through state.b with a Lambda built from this instance and the block.
        val result = state.b(A0_2.UserInput, M3.y_2(this, block, null), continuation)
        // The suspend marker is returned unchanged so the caller suspends. Any other result is
        // dropped and replaced by Unit.
        if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun j() {
        (target as MediaCodec).detachOutputSurface()
    }

    // Scans MPEG-PS pack headers for the system clock reference closest to the target time.
    override fun k(input: Z2.t_2, targetTimestamp: Long): Z2.j_2 {
        val position = input.position
        // The window starts at the input's current position and covers at most 20000 bytes. For
        // example, with length 15000 at position 12000, it covers 3000 bytes.
        val bytesToSearch = Math.min(20000L, input.length - position).toInt()
        val packetBuffer = secondary as u2.u_2
        packetBuffer.D(bytesToSearch)
        input.f(0, packetBuffer.a, bytesToSearch)
        var lastPackEndPosition = -1
        // This value means no SCR at or below the target has been seen yet. It is also the value
        // F3.y_2.c yields when no clock reference could be read, and the time placed in type 0
        // results.
        var lastScrTimeUsInRange = -9223372036854775807L
        var lastScrPosition = -1
        while (packetBuffer.a() >= 4) {
            val data = packetBuffer.a
            // 442: pack start code
            if (F3.x_2.d(packetBuffer.b, data) != 442) {
                packetBuffer.H(1)
                continue
            }
            packetBuffer.H(4)
            val scrValue = F3.y_2.c(packetBuffer)
            if (scrValue != -9223372036854775807L) {
                val scrTimeUs = (target as B_2).b(scrValue)
                // The first SCR past the target ends the search. If no earlier SCR was in range,
                // this returns -1 with that time and the window start. Otherwise it returns 0 at
                // the last SCR seen before it.
                if (scrTimeUs > targetTimestamp) {
                    if (lastScrTimeUsInRange == -9223372036854775807L) {
                        return Z2.j_2(-1, scrTimeUs, position)
                    }
                    return Z2.j_2(0, -9223372036854775807L, position + lastScrPosition)
                }
                // An SCR within 100000 of the target, in the same units, is close enough to stop
                // at once. For example, with a target of 5,000,000, an SCR of 4,950,000 stops
                // here, but an SCR of 4,800,000 is remembered and the scan goes on.
                if (scrTimeUs + 100000L > targetTimestamp) {
                    val bytePosition = position + packetBuffer.b
                    return Z2.j_2(0, -9223372036854775807L, bytePosition)
                }
                // Both this offset and the one at 325 are taken after F3.y_2.c has run on this
                // pack header.
                lastScrPosition = packetBuffer.b
                lastScrTimeUsInRange = scrTimeUs
            }
            // Each shortage inside the block moves to limit. After that, the outer loop's
            // four-byte check fails and the scan ends.
            val limit = packetBuffer.c
            run skipToEndOfPack@{
                if (packetBuffer.a() < 10) {
                    packetBuffer.G(limit)
                    return@skipToEndOfPack
                }
                packetBuffer.H(9)
                // After nine header bytes, the low three bits of the next byte give the stuffing
                // length, from 0 to 7.
                val stuffingLength = packetBuffer.u() and 7
                if (packetBuffer.a() < stuffingLength) {
                    packetBuffer.G(limit)
                    return@skipToEndOfPack
                }
                packetBuffer.H(stuffingLength)
                if (packetBuffer.a() < 4) {
                    packetBuffer.G(limit)
                    return@skipToEndOfPack
                }
                val headerData = packetBuffer.a
                // 443: system header start code
                if (F3.x_2.d(packetBuffer.b, headerData) == 443) {
                    packetBuffer.H(4)
                    val systemHeaderLength = packetBuffer.A()
                    if (packetBuffer.a() < systemHeaderLength) {
                        packetBuffer.G(limit)
                        return@skipToEndOfPack
                    }
                    packetBuffer.H(systemHeaderLength)
                }
                // Skip PES packets until the next pack, end code or non-start-code bytes.
                while (packetBuffer.a() >= 4) {
                    val packetData = packetBuffer.a
                    val startCode = F3.x_2.d(packetBuffer.b, packetData)
                    // The loop stops at another pack (442), at 441, or where the top three bytes
                    // are not 00 00 01, which is what (startCode ushr 8) != 1 tests.
                    if (startCode == 442 || startCode == 441 || (startCode ushr 8) != 1) {
                        break
                    }
                    packetBuffer.H(4)
                    if (packetBuffer.a() < 2) {
                        packetBuffer.G(limit)
                        break
                    }
                    val pesPacketLength = packetBuffer.A()
                    // The skip is clamped to limit, so a declared PES length that runs past the
                    // window cannot move the position beyond it.
                    packetBuffer.G(Math.min(packetBuffer.c, packetBuffer.b + pesPacketLength))
                }
            }
            lastPackEndPosition = packetBuffer.b
        }
        // If every SCR in the window was below the target by more than the tolerance, this returns
        // -2 with the last SCR time and the end of the last pack scanned. If no SCR was found at
        // all, it returns Z2.j_2.d.
        if (lastScrTimeUsInRange != -9223372036854775807L) {
            return Z2.j_2(-2, lastScrTimeUsInRange, position + lastPackEndPosition)
        }
        return Z2.j_2.d
    }

    override fun l(scalingMode: Int) {
        (target as MediaCodec).setVideoScalingMode(scalingMode)
    }

    override fun m(index: Int): ByteBuffer? {
        return (target as MediaCodec).getInputBuffer(index)
    }

    override fun n(surface: Surface) {
        (target as MediaCodec).setOutputSurface(surface)
    }

    override fun o(listener: X2.c_2.b, handler: Handler) {
        (target as MediaCodec).setOnFrameRenderedListener(M2.b(this, listener, 1), handler)
    }

    override fun onError(e: Throwable) {
        when (kind) {
            2 -> (secondary as io.reactivex.rxjava3.core.CompletableObserver).onError(e)
            3 -> {
                // Kind 3 passes the error to the stored callback. If the callback also throws,
                // both errors reach downstream together in a CompositeException.
                var error = e
                try {
                    (secondary as io.reactivex.rxjava3.internal.operators.completable.CompletableDoOnEvent).b.accept(e)
                } catch (e2: Throwable) {
                    Xu.f_2.W(e2)
                    error = CompositeException(e, e2)
                }
                (target as io.reactivex.rxjava3.core.CompletableObserver).onError(error)
            }
            4 -> {
                val observer = target as io.reactivex.rxjava3.core.CompletableObserver
                // Kind 4 turns errors that match the predicate into completion. Errors that do not
                // match pass through unchanged, and a predicate that throws yields a
                // CompositeException of both errors.
                val matches = try {
                    (secondary as io.reactivex.rxjava3.functions.Predicate<in Throwable>).test(e)
                } catch (e2: Throwable) {
                    Xu.f_2.W(e2)
                    observer.onError(CompositeException(e, e2))
                    return
                }
                if (matches) {
                    observer.onComplete()
                } else {
                    observer.onError(e)
                }
            }
            5 -> (target as SingleObserver<*>).onError(e)
            9 -> (secondary as io.reactivex.rxjava3.core.MaybeObserver<*>).onError(e)
            10 -> (target as io.reactivex.rxjava3.core.MaybeObserver<*>).onError(e)
            11 -> (target as SingleObserver<*>).onError(e)
            14 -> (target as io.reactivex.rxjava3.core.Observer<*>).onError(e)
            15 -> {
                // Kind 15 follows the same pattern as kind 3, using the SingleDoOnError callback.
                var error = e
                try {
                    (secondary as io.reactivex.rxjava3.internal.operators.single.SingleDoOnError).b.accept(e)
                } catch (e2: Throwable) {
                    Xu.f_2.W(e2)
                    error = CompositeException(e, e2)
                }
                (target as SingleObserver<*>).onError(error)
            }
            16 -> (target as SingleObserver<*>).onError(e)
            // Kinds 17 and 18 send errors to secondary, the same field their onSuccess uses.
            17 -> (secondary as SingleObserver<*>).onError(e)
            18 -> (secondary as io.reactivex.rxjava3.core.MaybeObserver<*>).onError(e)
            19 -> (target as SingleObserver<*>).onError(e)
            else -> {
                val observer = target as SingleObserver<Any>
                val source = secondary as io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
                val resumeFunction = source.b
                // The other kinds resume with the function's result, or with the fixed value c
                // when no function is set. A function that throws gives a CompositeException, and
                // a null value gives a NullPointerException whose cause is the original error.
                val value: Any? = if (resumeFunction != null) {
                    try {
                        resumeFunction.apply(e)
                    } catch (e2: Throwable) {
                        Xu.f_2.W(e2)
                        observer.onError(CompositeException(e, e2))
                        return
                    }
                } else {
                    source.c
                }
                if (value == null) {
                    val nullError = NullPointerException("Value supplied was null")
                    nullError.initCause(e)
                    observer.onError(nullError)
                } else {
                    observer.onSuccess(value)
                }
            }
        }
    }

    override fun onSuccess(o: Any) {
        when (kind) {
            9 -> (secondary as io.reactivex.rxjava3.core.MaybeObserver<Any>).onSuccess(o)
            10 -> (target as io.reactivex.rxjava3.core.MaybeObserver<Any>).onSuccess(o)
            11 -> (target as SingleObserver<Any>).onSuccess(o)
            15 -> (target as SingleObserver<Any>).onSuccess(o)
            16 -> {
                val observer = target as SingleObserver<Any>
                // Kind 16 runs the success callback first. If it throws, downstream gets onError
                // and the value is dropped.
                try {
                    (secondary as io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess).b.accept(o)
                } catch (e: Throwable) {
                    Xu.f_2.W(e)
                    observer.onError(e)
                    return
                }
                observer.onSuccess(o)
            }
            17 -> (secondary as SingleObserver<Any>).onSuccess(o)
            18 -> (secondary as io.reactivex.rxjava3.core.MaybeObserver<Any>).onSuccess(o)
            19 -> {
                val mapped: Any
                try {
                    // For kind 19, a mapper that throws or returns null sends the error through
                    // this.onError. For kind 19, onError forwards it to target.
                    mapped = (secondary as io.reactivex.rxjava3.functions.Function<Any, Any>).apply(o)
                    Objects.requireNonNull(mapped, "The mapper function returned a null value.")
                } catch (e: Throwable) {
                    Xu.f_2.W(e)
                    onError(e)
                    return
                }
                (target as SingleObserver<Any>).onSuccess(mapped)
            }
            else -> (target as SingleObserver<Any>).onSuccess(o)
        }
    }

    /**
     * Always returns false and ignores its argument.
     */
    override fun p(value: J1.m_2): Boolean = false

    /**
     * Passing false returns the buffer to the codec without rendering it.
     */
    override fun q(index: Int) {
        (target as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun r(index: Int, renderTimestampNs: Long) {
        (target as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
    }

    override fun release() {
        val loudnessController = secondary as M2.n_2?
        val codec = target as MediaCodec
        try {
            val sdkInt = u2.C_2.a
            // stop is called only when u2.C_2.a is from 30 to 32. It sits in try so that
            // unregistering from the controller and codec.release still run if stop throws. The
            // controller is told before the codec is released.
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop()
            }
        } finally {
            if (u2.C_2.a >= 35 && loudnessController != null) {
                loudnessController.a(codec)
            }
            codec.release()
        }
    }

    override fun s(): Int {
        // A timeout of 0 means the call never blocks. It returns a negative value when no input
        // buffer is free.
        return (target as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun t(info: MediaCodec.BufferInfo): Int {
        var index: Int
        // -3: output buffers changed, ask again
        do {
            // The loop hides -3 from callers, so they see only a buffer index or the other
            // negative codes, such as -1 for try again later and -2 for format changed.
            index = (target as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (index == -3)
        return index
    }

    override fun u(): Int {
        return (secondary as ExtendedFloatingActionButton).z
    }

    override fun v(view: View, insets: H0_2): H0_2 {
        // Each call passes a new A_2 built from the stored one, not the stored instance itself.
        return (target as Ep.z_2).d(view, insets, A_2(secondary as A_2))
    }

    override fun w(index: Int): ByteBuffer? {
        return (target as MediaCodec).getOutputBuffer(index)
    }

    override fun x() {
        // Gives k's buffer the array u2.C_2.f with that array's own size. It is used between
        // searches and does not depend on k's state.
        val packetBuffer = secondary as u2.u_2
        val empty = u2.C_2.f
        packetBuffer.E(empty.size, empty)
    }

    fun onFontLoaded(result: A1.j_2) {
        val handler = secondary as Handler
        val callback = target as v1.j_2
        val resultCode = result.b
        // A result code of 0 posts the typeface to the callback. Any other code posts that code
        // instead. Both paths go through handler.post, so the callback runs on the Handler's
        // thread and not on the caller's.
        if (resultCode == 0) {
            val typeface = result.a
            handler.post(Zp.q_2(1, callback, typeface))
            return
        }
        handler.post(A1.a_2(callback, resultCode, 0))
    }
}
