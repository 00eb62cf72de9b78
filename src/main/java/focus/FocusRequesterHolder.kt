package focus

import android.net.Uri

/**
 * The URI signers of image requests, one class for several lambdas told apart by id. The default
 * signer (6) and the locator's signer (5) leave the builder as it is.
 */
class FocusRequesterHolder(private val id: Int) : (Uri.Builder) -> Uri.Builder {
    override fun invoke(builder: Uri.Builder): Uri.Builder = builder
}
