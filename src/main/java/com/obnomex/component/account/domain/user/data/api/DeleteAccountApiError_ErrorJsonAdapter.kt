package com.obnomex.component.account.domain.user.data.api

import app.helpers.CommonUtils
import nr.C_2
import nr.L_2
import nr.r_2
import nr.u_2
import nr.w_2
import pr.f_2

/**
 * Delete account api error's error json adapter
 */
internal class DeleteAccountApiError_ErrorJsonAdapter(
  moshi: L_2
) : r_2<DeleteAccountApiError.Error>() {
  /**
   * Order sets the indexes P0 returns, status 0 and message 1; reordering names requires changing
   * the when branches too.
   */
  private val options: u_2 = u_2.a("status", "message")

  private val statusAdapter: r_2<Int> = moshi.b<Int>(Int::class.java, emptySet(),
      "status")

  private val messageAdapter: r_2<String> = moshi.b<String>(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: w_2): DeleteAccountApiError.Error {
    // Nulls mark keys not yet seen; if a key repeats, the last value read wins.
    var status: Int? = null
    var message: String? = null
    reader.g()
    while (reader.w()) {
      when (reader.P0(options)) {
        // An explicit JSON null for status or message throws rather than counting as absent.
        0 -> status = statusAdapter.fromJson(reader) ?: throw f_2.l("status", "status",
            reader)
        1 -> message = messageAdapter.fromJson(reader) ?: throw f_2.l("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.R0()
          reader.S0()
        }
      }
    }
    reader.n()
    // Both fields are required; a missing status is reported before a missing message.
    return DeleteAccountApiError.Error(
        status = status ?: throw f_2.f("status", "status", reader),
        message = message ?: throw f_2.f("message", "message", reader)
    )
  }

  override fun toJson(writer: C_2, value: DeleteAccountApiError.Error?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.y("status")
    statusAdapter.toJson(writer, value.status)
    writer.y("message")
    messageAdapter.toJson(writer, value.message)
    writer.r()
  }

  override fun toString(): String = CommonUtils.concatWithCapacity(49,
      "GeneratedJsonAdapter(DeleteAccountApiError.Error)")
}
