package banner

import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * The L-banner logo's image request listener: runs [onLoaded] once the image has loaded. Start,
 * cancel and error do nothing.
 */
class BannerImageListener(private val onLoaded: () -> Unit) : ImageRequest.Listener {

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        onLoaded()
    }
}
