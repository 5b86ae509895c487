/*
 * Runs one passport chip read. startCapture stores the BAC key and starts listening; a subclass
 * hands each discovered tag to tagDiscovered, which opens the chip, does BAC and reads each file
 * into an EMRTDData while reporting to the NFCDataReader. The key is also the capture state: close
 * clears it, so a tag that arrives after stopCapture or after a finished read is ignored.
 */
package com.torsarel.r2w.nfc.services

import com.torsarel.r2w.nfc.model.BACException
import com.torsarel.r2w.nfc.model.EMRTDData
import com.torsarel.r2w.nfc.model.NFCProgressItem
import com.torsarel.r2w.nfc.model.NFCReadException
import java.io.ByteArrayOutputStream
import kotlinx.datetime.LocalDate
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.BACKey
import org.jmrtd.PassportService

/**
 * Reads a passport chip: Basic Access Control with the key made from the document number, date of
 * birth and expiry date, then every data group the chip holds, over secure messaging (jmrtd).
 * C is the platform context, T the tag a platform reader discovers and S the card service on it.
 */
abstract class AbstractNFCService<C, T, S : CardService>(
    protected val reader: NFCDataReader,
    protected val context: C,
) {
    var currentNfcProgressItem: NFCProgressItem? = null
        private set

    private var accessKey: BACKey? = null

    protected abstract fun startListening()

    protected abstract fun stopListening()

    protected abstract fun cardService(tag: T): S

    /**
     * Dates go into six-digit MRZ form, so 5 March 1987 gives "870305". Progress is reset and the
     * reader is told before listening starts.
     */
    fun startCapture(documentNumber: String, dateOfBirth: LocalDate, dateOfExpiry: LocalDate) {
        accessKey = BACKey(documentNumber, dateOfBirth.toMRZ(), dateOfExpiry.toMRZ())
        currentNfcProgressItem = null
        reader.onStartCapture()
        startListening()
    }

    fun stopCapture() {
        close()
        reader.onStopCapture()
    }

    fun close() {
        accessKey = null
        stopListening()
    }

    /**
     * The read runs on the calling thread. Listening is closed before either final callback, and
     * onDisconnectTag comes before the error only when the cause shows the tag was lost.
     */
    protected fun tagDiscovered(tag: T) {
        val key = accessKey ?: return
        reader.onConnectTag()
        val data = try {
            read(cardService(tag), key)
        } catch (e: NFCReadException) {
            close()
            if (e.cause?.let { isTagLost(it) } == true) reader.onDisconnectTag()
            reader.onFinishWithError(e)
            return
        }
        close()
        reader.onFinishWithData(data)
    }

    protected open fun isTagLost(error: Throwable): Boolean = false

    private fun read(cardService: S, key: BACKey): EMRTDData {
        val service = PassportService(
            cardService,
            PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
            PassportService.DEFAULT_MAX_BLOCKSIZE,
            false,
            false,
        )
        // Failures while opening or selecting the applet happen before BAC, so they are reported
        // as a plain read error, not a BACException.
        try {
            service.open()
            service.sendSelectApplet(false)
        } catch (e: CardServiceException) {
            throw NFCReadException(e.message ?: "read-error", e)
        }
        try {
            try {
                service.doBAC(key)
            } catch (e: CardServiceException) {
                throw BACException(e.message, e)
            }
            reader.onReading()
            val data = EMRTDData()
            // COM is read first, then the groups of readableValues. The index is zero-based, so
            // the first file reports 0 of the total at 0 progress.
            val groups = listOf(NFCDataGroup.COM) + NFCDataGroup.readableValues()
            groups.forEachIndexed { index, group ->
                currentNfcProgressItem = NFCProgressItem(index, groups.size, 0f)
                reader.onProgress(currentNfcProgressItem!!)
                group.setField(data, readFile(service, fileId(group), index, groups.size))
            }
            return data
        } finally {
            service.close()
        }
    }

    /** The file's bytes, or null when the chip has no such file. */
    private fun readFile(service: PassportService, fid: Short, index: Int, total: Int): ByteArray? {
        val input = try {
            service.getInputStream(fid, PassportService.DEFAULT_MAX_BLOCKSIZE)
        } catch (e: CardServiceException) {
            // These two status words count as a file the chip doesn't hold, so the field stays
            // null. Any other failure ends the whole read.
            if (e.sw == 0x6A82 || e.sw == 0x6982) return null
            throw NFCReadException(e.message ?: "read-error", e)
        }
        try {
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(PassportService.DEFAULT_MAX_BLOCKSIZE)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                out.write(buffer, 0, count)
                // Fraction of the file read so far: for example, 448 of 1792 bytes gives 0.25.
                currentNfcProgressItem = NFCProgressItem(index, total, out.size().toFloat() / input.length)
                reader.onProgress(currentNfcProgressItem!!)
            }
            return out.toByteArray()
        } catch (e: Exception) {
            throw NFCReadException(e.message ?: "read-error", e)
        }
    }

    /**
     * The else branch counts from DG1 in the enum's order, so a group two places after DG1 gets
     * EF_DG1 + 2.
     */
    private fun fileId(group: NFCDataGroup): Short = when (group) {
        NFCDataGroup.SOD -> PassportService.EF_SOD
        NFCDataGroup.COM -> PassportService.EF_COM
        NFCDataGroup.CVCA -> PassportService.EF_CVCA
        else -> (PassportService.EF_DG1 + group.ordinal - NFCDataGroup.DG1.ordinal).toShort()
    }

    private fun LocalDate.toMRZ() = "%02d%02d%02d".format(year % 100, monthNumber, dayOfMonth)
}
