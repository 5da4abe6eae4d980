/*
 * Converts SQRResponseError to and from JSON with Moshi's streaming reader and writer. fromJson
 * stores each recognised key in a local, skips unknown keys, and builds the object only after the
 * JSON object closes, throwing if error or errorMessage is null or absent. toJson writes all six
 * keys in a fixed order.
 */
package com.seldarel.squadr.remote.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SQRResponseErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SQRResponseError>() {
    /**
     * Positions 0 to 5 here are the selectName results matched in fromJson, so reordering names
     * means reordering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requestId", "module", "error",
        "errorMessage", "technicalError", "stackTrace"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    /**
     * Declared non-null, but fromJson can still yield null for a JSON null, so callers check it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SQRResponseError"})"
    }

    override fun fromJson(reader: JsonReader): SQRResponseError {
        var requestId: String? = null
        var module: String? = null
        var error: String? = null
        var message: String? = null
        var technical: String? = null
        var stackTrace: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Known keys map to their index, e.g. "errorMessage" gives 3, and any other name gives
            // -1. A repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    module = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit JSON null fails here, reporting both the property name and the
                    // JSON key.
                    error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "error", "error", reader
                    )
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "errorMessage", reader)
                }
                4 -> {
                    technical = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    stackTrace = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key never seen leaves its local null, so this throws a missing-property error
        // instead of building the object.
        return SQRResponseError(
            requestId = requestId,
            module = module,
            error = error ?: throw Util.missingProperty("error", "error", reader),
            message = message
                ?: throw Util.missingProperty("message", "errorMessage", reader),
            technical = technical,
            stackTrace = stackTrace
        )
    }

    override fun toJson(writer: JsonWriter, value: SQRResponseError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the options order, mapping message back to errorMessage and technical to
        // technicalError.
        writer.beginObject()
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.name("module")
        nullableStringAdapter.toJson(writer, value.module)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.message)
        writer.name("technicalError")
        nullableStringAdapter.toJson(writer, value.technical)
        writer.name("stackTrace")
        nullableStringAdapter.toJson(writer, value.stackTrace)
        writer.endObject()
    }
}
