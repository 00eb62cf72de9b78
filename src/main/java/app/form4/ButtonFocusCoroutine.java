package app.form4;

import lang.Unit;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import coroutines.SuspendLambda;

import com.obnomex.feature.form.domain.model.item.field.FormButton;

import functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

public final class ButtonFocusCoroutine extends SuspendLambda implements Function2 {
	public final FormButton formButton;
	public final FocusRequester focusTarget;

	public ButtonFocusCoroutine(final FormButton formBtn, final FocusRequester formButtonFocusManager, final Continuation2 completion) {
		// Arity 2 counts the argument and the continuation that invoke receives.
		super(2, completion);
		this.formButton = formBtn;
		this.focusTarget = formButtonFocusManager;
	}

	@Override
	public final Continuation2 create(final Object o, final Continuation2 continuation2) {
		// Fresh copy per call, bound to the new continuation, sharing button and focus target.
		return new ButtonFocusCoroutine(this.formButton, this.focusTarget, continuation2);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final ButtonFocusCoroutine onClickCoroutine = (ButtonFocusCoroutine) create(o, (Continuation2) o2);
		final Unit unit = Unit.INSTANCE;
		// The body never suspends, so its result is dropped and Unit returned directly.
		onClickCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		// Only a button marked focused calls b() on the focus target.
		if (this.formButton.isFocused) {
			this.focusTarget.requestFocus();
		}
		return Unit.INSTANCE;
	}
}
