/*
 * Device stand-in: the chip of an ICAO 9303 passport, for runs with no NFC hardware (Robolectric).
 * It answers the APDUs a reader sends: SELECT of the eMRTD applet, Basic Access Control (GET
 * CHALLENGE, EXTERNAL AUTHENTICATE with 3DES and the retail MAC) and then SELECT FILE / READ BINARY
 * under secure messaging. It holds EF.COM and DG1 (the MRZ) made from the details it is given.
 */
package replacement.nfc

import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import net.sf.scuba.data.Gender
import org.bouncycastle.crypto.engines.DESEngine
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac
import org.bouncycastle.crypto.params.KeyParameter
import org.jmrtd.Util
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.MRZInfo

class PassportChip(
    documentNumber: String,
    /** yyMMdd */
    dateOfBirth: String,
    /** yyMMdd */
    dateOfExpiry: String,
    documentCode: String = "P",
    nationality: String = "GBR",
    surname: String = "CANDIDATE",
    givenNames: String = "TEST",
) {
    /**
     * Only EF.COM and DG1 can be selected in this stub; a real eMRTD always also holds EF.SOD and
     * DG2, which here give 6A82.
     */
    private val files: Map<Int, ByteArray> = mapOf(
        0x011E to COMFile("1.7", "4.0.0", intArrayOf(0x61)).encoded,
        0x0101 to DG1File(
            MRZInfo.createTD3MRZInfo(
                documentCode, nationality, surname, givenNames, documentNumber, nationality,
                dateOfBirth, Gender.UNSPECIFIED, dateOfExpiry, "",
            ),
        ).encoded,
    )
    private val keySeed = Util.computeKeySeed(documentNumber, dateOfBirth, dateOfExpiry, "SHA-1", true)
    private val kEnc = Util.deriveKey(keySeed, Util.ENC_MODE)
    private val kMac = Util.deriveKey(keySeed, Util.MAC_MODE)
    private val random = SecureRandom()

    private var rndIC: ByteArray? = null
    private var ksEnc: SecretKey? = null
    private var ksMac: SecretKey? = null
    private var ssc = 0L
    private var selected: ByteArray? = null

    fun transceive(apdu: ByteArray): ByteArray {
        val ins = apdu[1].toInt() and 0xFF
        if ((apdu[0].toInt() and 0x0C) == 0x0C) return secureMessaging(apdu)
        return when (ins) {
            // A plain SELECT gets 9000 whatever applet it names and clears the session keys,
            // unlike a real chip, which answers 6A82 to an AID it does not hold.
            0xA4 -> { ksEnc = null; ksMac = null; status(0x9000) }
            0x84 -> ByteArray(8).also { random.nextBytes(it); rndIC = it } + status(0x9000)
            0x82 -> externalAuthenticate(apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xFF)))
            else -> status(0x6D00)
        }
    }

    private fun externalAuthenticate(data: ByteArray): ByteArray {
        val eIfd = data.copyOfRange(0, 32)
        val challenge = rndIC ?: return status(0x6985)
        if (!mac(kMac, eIfd).contentEquals(data.copyOfRange(32, 40))) return status(0x6300)
        val s = crypt(Cipher.DECRYPT_MODE, kEnc, eIfd)
        if (!s.copyOfRange(8, 16).contentEquals(challenge)) return status(0x6300)
        val rndIfd = s.copyOfRange(0, 8)
        val kIC = ByteArray(16).also { random.nextBytes(it) }
        val eIC = crypt(Cipher.ENCRYPT_MODE, kEnc, challenge + rndIfd + kIC)
        val seed = ByteArray(16) { (s[16 + it].toInt() xor kIC[it].toInt()).toByte() }
        ksEnc = Util.deriveKey(seed, Util.ENC_MODE)
        ksMac = Util.deriveKey(seed, Util.MAC_MODE)
        ssc = bytesToLong(challenge.copyOfRange(4, 8) + rndIfd.copyOfRange(4, 8))
        return eIC + mac(kMac, eIC) + status(0x9000)
    }

    private fun secureMessaging(apdu: ByteArray): ByteArray {
        val enc = ksEnc ?: return status(0x6982)
        val macKey = ksMac!!
        val objects = readObjects(apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xFF)))
        ssc++
        val do87 = objects[0x87]?.let { tlv(0x87, it) } ?: ByteArray(0)
        val do97 = objects[0x97]?.let { tlv(0x97, it) } ?: ByteArray(0)
        val header = Util.pad(apdu.copyOfRange(0, 4), 8)
        // A wrong MAC gives 6988 here, but the session keys and counter stay in place, while an
        // ICAO 9303 chip ends secure messaging after such an error.
        if (!mac(macKey, longToBytes(ssc) + header + do87 + do97).contentEquals(objects[0x8E])) return status(0x6988)
        val data = objects[0x87]?.let { Util.unpad(crypt(Cipher.DECRYPT_MODE, enc, it.copyOfRange(1, it.size))) }
        val le = objects[0x97]?.let { if (it[0].toInt() == 0) 256 else it[0].toInt() and 0xFF } ?: 0
        var sw = 0x9000
        var out = ByteArray(0)
        when (apdu[1].toInt() and 0xFF) {
            0xA4 -> {
                val fid = ((data!![0].toInt() and 0xFF) shl 8) or (data[1].toInt() and 0xFF)
                selected = files[fid]
                if (selected == null) sw = 0x6A82
            }
            0xB0 -> {
                val file = selected
                // P1 bit 8 is masked off, so a short-identifier READ BINARY reads the selected
                // file at a plain offset instead of choosing the file by its short identifier as
                // ISO 7816-4 chips do.
                val offset = ((apdu[2].toInt() and 0x7F) shl 8) or (apdu[3].toInt() and 0xFF)
                if (file == null) sw = 0x6986 else out = file.copyOfRange(offset.coerceAtMost(file.size), (offset + le).coerceAtMost(file.size))
            }
            else -> sw = 0x6D00
        }
        ssc++
        val r87 = if (out.isNotEmpty()) tlv(0x87, byteArrayOf(1) + crypt(Cipher.ENCRYPT_MODE, enc, Util.pad(out, 8))) else ByteArray(0)
        val r99 = tlv(0x99, status(sw))
        return r87 + r99 + tlv(0x8E, mac(macKey, longToBytes(ssc) + r87 + r99)) + status(sw)
    }

    private fun readObjects(data: ByteArray): Map<Int, ByteArray> {
        val result = HashMap<Int, ByteArray>()
        var i = 0
        while (i < data.size) {
            val tag = data[i++].toInt() and 0xFF
            var length = data[i++].toInt() and 0xFF
            if (length == 0x81) length = data[i++].toInt() and 0xFF
            else if (length == 0x82) length = ((data[i++].toInt() and 0xFF) shl 8) or (data[i++].toInt() and 0xFF)
            result[tag] = data.copyOfRange(i, i + length)
            i += length
        }
        return result
    }

    private fun tlv(tag: Int, value: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(tag)
        if (value.size > 0x7F) { out.write(0x81) }
        out.write(value.size)
        out.write(value)
        return out.toByteArray()
    }

    private fun crypt(mode: Int, key: SecretKey, data: ByteArray): ByteArray =
        Cipher.getInstance("DESede/CBC/NoPadding").run {
            init(mode, key, IvParameterSpec(ByteArray(8)))
            doFinal(data)
        }

    private fun mac(key: SecretKey, data: ByteArray): ByteArray {
        val mac = ISO9797Alg3Mac(DESEngine())
        mac.init(KeyParameter(key.encoded.copyOf(16)))
        val padded = Util.pad(data, 8)
        mac.update(padded, 0, padded.size)
        return ByteArray(8).also { mac.doFinal(it, 0) }
    }

    private fun status(sw: Int) = byteArrayOf((sw shr 8).toByte(), sw.toByte())

    private fun longToBytes(value: Long) = ByteArray(8) { (value shr (56 - 8 * it)).toByte() }

    private fun bytesToLong(bytes: ByteArray) = bytes.fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }
}
