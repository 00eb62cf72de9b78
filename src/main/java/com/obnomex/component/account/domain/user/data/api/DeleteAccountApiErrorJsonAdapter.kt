package com.obnomex.component.account.domain.user.data.api

import app.helpers.CommonUtils
import nr.C_2
import nr.L_2
import nr.r_2
import nr.u_2
import nr.w_2
import pr.f_2

/**
 * Delete account api error json adapter
 */
internal class DeleteAccountApiErrorJsonAdapter(
  moshi: L_2
) : r_2<DeleteAccountApiError>() {
  /**
   * Position in this list is the index P0 returns: "error" is 0, matching the when branch below.
   */
  private val options: u_2 = u_2.a("error")

  private val errorAdapter: r_2<DeleteAccountApiError.Error> =
      moshi.b<DeleteAccountApiError.Error>(DeleteAccountApiError.Error::class.java,
      emptySet(), "error")

  override fun fromJson(reader: w_2): DeleteAccountApiError {
    var error: DeleteAccountApiError.Error? = null
    reader.g()
    while (reader.w()) {
      when (reader.P0(options)) {
        // An explicit JSON null for error throws instead of leaving the field unset.
        0 -> error = errorAdapter.fromJson(reader) ?: throw f_2.l("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.R0()
          reader.S0()
        }
      }
    }
    reader.n()
    // A body with no error key throws here rather than building an incomplete value.
    return DeleteAccountApiError(
        error = error ?: throw f_2.f("error", "error", reader)
    )
  }

  override fun toJson(writer: C_2, value: DeleteAccountApiError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.y("error")
    errorAdapter.toJson(writer, value.error)
    writer.r()
  }

  override fun toString(): String = CommonUtils.concatWithCapacity(43,
      "GeneratedJsonAdapter(DeleteAccountApiError)")
}
