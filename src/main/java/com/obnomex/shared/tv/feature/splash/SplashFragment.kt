package com.obnomex.shared.tv.feature.splash

import splash.SplashPresenter
import splash.SplashViewHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewAnimator
import android.view.ViewGroup
import app.icons.IconResourceIds
import app.view.setDisplayedChildIfChanged
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.consent.device.domain.usecase.ResolveDeviceConsentRefuseActionUseCase
import com.obnomex.feature.splash.presentation.ViewState
import com.obnomex.shared.common.feature.splash.presentation.BaseSplashFragment
import com.obnomex.shared.tv.feature.home.HomeActivity
import com.obnomex.tornado.drawable.IconRef
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.tv.widget.AlertView
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException
import drawable.icon.IconSource

class SplashFragment : BaseSplashFragment() {

  @Inject
  lateinit var splashPresenter: SplashPresenter

  @Inject
  lateinit var iconsHelper: IconsHelper

  @Inject
  lateinit var resolveDeviceConsentRefuseActionUseCase: ResolveDeviceConsentRefuseActionUseCase

  /**
   * Views are looked up once per onCreateView. If the layout lacks either id, assigning null to
   * these non-null properties throws.
   */
  class ViewHolder(view: View, val splashViewHolder: SplashViewHolder) {
    val animator: ViewAnimator = view.findViewById(R.id.splash_view_animator)
    val alertView: AlertView = view.findViewById(R.id.alertView)
  }

  /**
   * This is null before onCreateView and after onDestroyView. Every use goes through a null check,
   * so callbacks that arrive late do nothing.
   */
  var viewHolder: ViewHolder? = null

  override fun prepareScreen() = with(viewHolder) {
    this?.let { it.animator.setDisplayedChildIfChanged(0) }
    Unit
  }

  override fun onStateChanged(errorState: ViewState.Error): Unit = with(viewHolder) {
    this?.alertView?.apply {
      loadIcons(iconsHelper, IconSource.FromRef(IconRef.DesignSystemIconAttr(IconResourceIds.ic_erroremoji)), null)
      setTitle(errorState.title)
      setMessage(errorState.message)
      setExtraDetails(errorState.errorCodeDetails)
      setPrimaryButton(errorState.primaryButtonText, null, null)
      setPrimaryActionClickListener {
        startNavigationAction()
      }
    }
    // The alert is filled in before switching to child 1, so it is never shown empty.
    this?.animator?.setDisplayedChildIfChanged(1)
    Unit
  }

  /**
   * The error screen's primary button: the splash goes on as on a resume. The error state is not
   * final, so the tasks that failed run again and those that succeeded come from the cache.
   */
  private fun startNavigationAction() {
    viewModel.viewModelScope.launch { viewModel.forwardSecondSplashState() }
  }

  override fun openUrl(url: String?) {
    val currentActivity = activity ?: return
    // A pending consent refusal may require showing the syravo again
    val navigationRequest = when {
      // The extra is removed once it is read, so the syravo redirect happens at most once per
      // intent.
      activity?.intent?.getBooleanExtra("EXTRA_PENDING_CONSENT_REFUSED", false) == true -> {
        activity?.intent?.removeExtra("EXTRA_PENDING_CONSENT_REFUSED")
        // Only ordinal 0 leads to the syravo. Ordinals 1 and 2 fall through to the URL path
        // below.
        when (resolveDeviceConsentRefuseActionUseCase(false).ordinal) {
          0 -> NavigationRequest.TargetRequest(Target.App.Syravo("main"))
          1, 2 -> null
          else -> throw NoWhenBranchMatchedException()
        }
      }

      else -> null
    }
    if (navigationRequest != null) {
      currentActivity.startActivity(
        HomeActivity.createIntent(
          currentActivity,
          navigationRequest,
          true,
        ),
      )
    } else {
      // An explicit url takes precedence over the intent's data URI.
      val uri = url?.let { Uri.parse(it) } ?: activity?.intent?.data
      val uriLaunched = uri != null && uriLauncher.openUri(currentActivity, uri)
      // When the launch succeeds, the activity finishes here and returns, so the home screen is
      // not started as well.
      if (uriLaunched) {
        currentActivity.finish()
        return
      }
      // Request code -1 means no result is expected back.
      currentActivity.startActivityFromFragment(this, Intent(context, HomeActivity::class.java), -1)
    }
    // Both the syravo and the home paths end by finishing the splash activity.
    currentActivity.finish()
  }

  override fun showProgress(visibility: Int) {
    viewHolder?.splashViewHolder?.showProgress(visibility)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.fragment_splash, container, false)
    val splashContainer: ViewGroup = view.findViewById(R.id.splash_container)
    val splashViewHolder = splashPresenter.createViewHolder(inflater, splashContainer)
    splashContainer.addView(splashViewHolder.view)
    viewHolder = ViewHolder(view, splashViewHolder)

    return view
  }

  override fun onDestroyView() {
    splashPresenter.release()
    // The holder is cleared after the presenter is released, so later state callbacks become
    // no-ops.
    viewHolder = null
    super.onDestroyView()
  }

  companion object
}
