/*
 * Compose-backed Android view that draws an avatar from a single AvatarState held in a
 * MutableStateFlow. The property setters and the click override each write a modified copy of that
 * state, and Content collects the read-only flow, so every write recomposes the avatar. The
 * constructor reads the placeholder flag and size from styled attributes into the initial
 * selection.
 */
package com.obnomex.tornado.molecule

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import app.avatar.AvatarContent
import app.avatar.AvatarSelection
import app.avatar.AvatarState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.theme.TornadoTheme as ContentContainer

class AvatarView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.component_avatarView
) : AbstractComposeView(context, attrs, defStyleAttr) {

  private val state = MutableStateFlow(AvatarState())
  private val stateFlow = state.asStateFlow()
  var avatarSelection: AvatarSelection
    get() = stateFlow.value.avatarSelection
    set(value) {
      state.update { it.copy(avatarSelection = value) }
    }
  var imageUri: Uri?
    get() = stateFlow.value.imageUri
    set(value) {
      state.update { it.copy(imageUri = value) }
    }
  var caption: String?
    get() = stateFlow.value.contentDescription
    set(value) {
      state.update { it.copy(contentDescription = value) }
    }
  private var foregroundIcon: Drawable?
    get() = stateFlow.value.foregroundIcon
    set(value) {
      state.update { it.copy(foregroundIcon = value) }
    }

  init {
    isFocusable = false
    val a = context.obtainStyledAttributes(attrs, R.styleable.IconRef, defStyleAttr, 0)
    val hasImagePlaceholder =
      a.getBoolean(R.styleable.IconRef_ui_hasImagePlaceholder, false)
    // Read as a resource id, defaulting to 0 when the attribute is absent, and stored as the
    // selection size.
    val imageSize = a.getResourceId(R.styleable.IconRef_ui_size, 0)
    a.recycle()
    // avatarSelection here returns the default selection from the initial state, so only its
    // placeholder flag and size change.
    state.update { it.copy(
      foregroundIcon = foregroundIcon,
      avatarSelection = avatarSelection.copy(
        hasImagePlaceholder = hasImagePlaceholder,
        size = imageSize
      )
    )}
  }

  @Composable
  override fun Content() {
    ContentContainer {
      // The collected state drives the avatar (AvatarViewLambda.java is the compiled form of this body).
      val avatarState by stateFlow.collectAsState()
      AvatarContent(avatarState.imageUri, avatarState.contentDescription, foregroundIcon = avatarState.foregroundIcon,
        avatarSelection = avatarSelection, onClick = avatarState.onClick)
    }
  }

  fun setForegroundIconDrawable(drawable: Drawable?) {
    foregroundIcon = drawable
  }

  /**
   * The listener is wrapped in a lambda kept in state and handed to AvatarContent as onClick; a
   * null listener yields a lambda that does nothing.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    state.update { it.copy(
      onClick = {
        l?.onClick(this)
      }
    ) }
  }
}
