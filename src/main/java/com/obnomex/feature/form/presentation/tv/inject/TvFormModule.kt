/*
 * Toothpick module that wires the TV form view factory. Injecting FormItemsViewsFactory goes
 * through FormFactoryProvider, which maps each form item model class to the renderer or view
 * factory that draws it. The provider registers sixteen class-to-renderer pairs on a
 * PolymorphicBuilder and builds the factory from them. The binding marks the provided factory as a
 * singleton, so the mapping is shared rather than rebuilt for each injection.
 */
package com.obnomex.feature.form.presentation.tv.inject

import com.obnomex.feature.form.domain.model.LinearFormItemGroup
import com.obnomex.feature.form.domain.model.ToggleFormItemGroup
import com.obnomex.feature.form.domain.model.item.field.ConfirmationCheckboxField
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.FormButton
import com.obnomex.feature.form.domain.model.item.field.NewsletterCheckBoxField
import com.obnomex.feature.form.domain.model.item.field.NewsletterToggleField
import com.obnomex.feature.form.domain.model.item.field.NotificationToggleField
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import com.obnomex.feature.form.domain.model.item.field.TextBlockField
import com.obnomex.feature.form.domain.model.item.field.consent.IxviZoCheckboxField
import com.obnomex.feature.form.domain.model.item.field.consent.IxviZoToggleField
import com.obnomex.feature.form.domain.model.item.field.profile.DateOfBirthProfileField
import com.obnomex.feature.form.domain.model.item.field.profile.GenderProfileField
import com.obnomex.feature.form.domain.model.item.field.profile.TextInputProfileField
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialLoginButton
import formviews.BasePlayer
import formviews.BlockLayout
import form5.EmptyFormRenderer
import form5.FormItemsViewsFactory
import formviews.SocialLoginButtonViewFactory
import form5.TextBlockFormRenderer
import form5.ToggleGroupRenderer
import javax.inject.Inject
import javax.inject.Provider
import toothpick.config.Module
import app.form4.DateOfBirthViewFactory
import app.form4.EmailInputViewFactory
import app.form4.FormButtonViewFactory
import app.form4.PasswordInputViewFactory
import app.form4.SelectorViewFactory
import app.form4.TextInputViewFactory

class TvFormModule : Module() {

    init {
        // providesSingleton applies to the value returned by get, not to the provider object.
        // Injections within the scope reuse one factory.
        bind(FormItemsViewsFactory::class.java)
            .toProvider(FormFactoryProvider::class.java)
            .providesSingleton()
    }

    class FormFactoryProvider @Inject constructor() : Provider<FormItemsViewsFactory> {
        override fun get(): FormItemsViewsFactory {
            // Each add pairs a model class with a new renderer instance, so every call to get
            // builds a fresh set of renderers.
            return FormItemsViewsFactory.PolymorphicBuilder().apply {
                add(ToggleFormItemGroup::class.java, ToggleGroupRenderer())
                add(LinearFormItemGroup::class.java, BasePlayer())
                add(SocialLoginButton::class.java, SocialLoginButtonViewFactory())
                add(FormButton::class.java, FormButtonViewFactory())
                add(TextInputProfileField::class.java, TextInputViewFactory())
                add(EmailInputField::class.java, EmailInputViewFactory())
                add(PasswordInputField::class.java, PasswordInputViewFactory())
                add(DateOfBirthProfileField::class.java, DateOfBirthViewFactory())
                add(GenderProfileField::class.java, SelectorViewFactory())
                add(TextBlockField::class.java, TextBlockFormRenderer())
                // The newsletter, notification and IxviZo toggles all share EmptyFormRenderer. The
                // three checkbox kinds below instead share BlockLayout.
                add(NewsletterToggleField::class.java, EmptyFormRenderer())
                add(NotificationToggleField::class.java, EmptyFormRenderer())
                add(IxviZoToggleField::class.java, EmptyFormRenderer())
                add(IxviZoCheckboxField::class.java, BlockLayout())
                add(ConfirmationCheckboxField::class.java, BlockLayout())
                add(NewsletterCheckBoxField::class.java, BlockLayout())
            }.build()
        }
    }
}
