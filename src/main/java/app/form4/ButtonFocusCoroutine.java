/*
 * Moves focus to a target when a form button is focused, packaged as a two-argument coroutine
 * lambda. Each call to invoke builds a fresh copy bound to the given continuation through create
 * and runs its body at once, so the body completes in one step without suspending.
 */
package app.form4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.obnomex.feature.form.domain.model.item.field.FormButton;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

public final class ButtonFocusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final FormButton formButton;
	public final FocusRequester focusTarget;

	public ButtonFocusCoroutine(final FormButton formBtn, final FocusRequester formButtonFocusManager, final Continuation completion) {
		super(2, completion);
		this.formButton = formBtn;
		this.focusTarget = formButtonFocusManager;
	}

	@Override
	public final Continuation create(final Object o, final Continuation continuation2) {
		return new ButtonFocusCoroutine(this.formButton, this.focusTarget, continuation2);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		// The first argument reaches create but is not kept; the new instance takes its
		// continuation from the second argument.
		final ButtonFocusCoroutine onClickCoroutine = (ButtonFocusCoroutine) create(o, (Continuation) o2);
		final Unit unit = Unit.INSTANCE;
		onClickCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the resumed result carries a failure, before the focus check runs.
		ResultKt.throwOnFailure(o);
		if (this.formButton.isFocused()) {
			this.focusTarget.requestFocus();
		}
		return Unit.INSTANCE;
	}
}
