/*
 * Serializer for byte arrays that reads them from Base64 text but writes them in the default
 * byte-array form, reusing that form's descriptor.
 */
package com.torsarel.precheck.common.utilities

import io.ktor.util.decodeBase64Bytes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Deserialise a ByteArray from a Base64 String; serialise it with the default ByteArray serializer
 */
object ByteArrayAsStringSerialiser : KSerializer<ByteArray> {

    val normal: KSerializer<ByteArray> = ByteArraySerializer()

    override val descriptor = normal.descriptor

    override fun serialize(encoder: Encoder, value: ByteArray) {
        normal.serialize(
            encoder = encoder,
            value = value
        )
    }

    override fun deserialize(decoder: Decoder): ByteArray {
        // Needs the input to be a single string; for example, "AQI=" decodes to the two bytes 1
        // and 2.
        return decoder.decodeString().decodeBase64Bytes()
    }
}
