/*
 * Gathers everything a template can show into one immutable value: text fields, image and logo
 * URIs with captions, icons, incentives, a content advisory, progress and two bindings. Every
 * field defaults to null except hasWeakActions, which defaults to false, so callers set only what
 * they have. As a data class it compares by value and gives changed versions through copy.
 */
package app.ui.components2

import android.net.Uri

import app.binding2.TemplateBinding as ActionBinding

import com.obnomex.component.layout.domain.core.model.ContentAdvisory

import app.tornado2.TornadoIncentive

data class TemplateState(
    val title: String? = null,
    val extraTitle: String? = null,
    val description: String? = null,
    val details: String? = null,
    val extraDetails: String? = null,
    val highlight: String? = null,
    val extraHighlight: String? = null,
    val imageUri: Uri? = null,
    val imageCaption: String? = null,
    val imageLogoUri: Uri? = null,
    val imageLogoCaption: String? = null,
    val icons: TemplateIconState? = null,
    val iconRefs: TemplateIconRefState? = null,
    val incentives: List<TornadoIncentive>? = null,
    val contentAdvisory: ContentAdvisory? = null,
    val progress: Int? = null,
    val hasWeakActions: Boolean = false,
    val actionBinding: ActionBinding? = null,
    val localBinding: LocalBinding? = null,
)
