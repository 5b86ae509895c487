/*
 * Adapts the abstract reader to Android. Reader mode on the activity delivers tags, each tag is
 * wrapped in an IsoDep-backed CardService for jmrtd, and TagLostException marks a lost tag.
 */
package com.torsarel.r2w.nfc.services

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import com.torsarel.r2w.nfc.model.ContextWrapper
import com.torsarel.r2w.nfc.model.NFCNotEnabledException
import java.io.IOException
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.CommandAPDU
import net.sf.scuba.smartcards.ResponseAPDU

/** Reads through Android's NfcAdapter in reader mode, talking to the chip over IsoDep. */
class AndroidNFCService(reader: NFCDataReader, context: ContextWrapper) :
    AbstractNFCService<ContextWrapper, Tag, CardService>(reader, context) {

    companion object {
        fun nfcHardwareAvailable(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null
    }

    /**
     * Construction needs NFC hardware. Without it the adapter is null and this line throws, so
     * check nfcHardwareAvailable first.
     */
    private val adapter: NfcAdapter = NfcAdapter.getDefaultAdapter(context.context)!!

    /**
     * With NFC switched off, the capture ends at once with an error and reader mode is never
     * enabled. The context must be an Activity. Each discovered tag runs the full read inside the
     * callback.
     */
    override fun startListening() {
        if (!adapter.isEnabled) {
            reader.onFinishWithError(NFCNotEnabledException("NFC is turned off. Turn it on in the settings and try again."))
            return
        }
        adapter.enableReaderMode(
            context.context as Activity,
            { tag -> tagDiscovered(tag) },
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null,
        )
    }

    override fun stopListening() {
        adapter.disableReaderMode(context.context as Activity)
    }

    /**
     * tagDiscovered passes in the CardServiceException, which wraps the I/O error, so both the
     * error and its cause are checked for TagLostException.
     */
    override fun isTagLost(error: Throwable): Boolean = error is TagLostException || error.cause is TagLostException

    override fun cardService(tag: Tag): CardService = IsoDepCardService(IsoDep.get(tag))

    private class IsoDepCardService(private val isoDep: IsoDep) : CardService() {
        // Connects only if not yet connected and allows 10000 ms per exchange. I/O failures become
        // CardServiceException so that the shared read code can wrap them.
        override fun open() {
            try {
                if (!isoDep.isConnected) isoDep.connect()
                isoDep.timeout = 10000
            } catch (e: IOException) {
                throw CardServiceException(e.message, e)
            }
        }

        override fun isOpen(): Boolean = isoDep.isConnected

        override fun transmit(command: CommandAPDU): ResponseAPDU = try {
            ResponseAPDU(isoDep.transceive(command.bytes))
        } catch (e: IOException) {
            throw CardServiceException(e.message, e)
        }

        override fun getATR(): ByteArray? = isoDep.historicalBytes

        // Errors on closing are dropped, so closing never throws.
        override fun close() {
            try {
                isoDep.close()
            } catch (_: IOException) {
            }
        }

        override fun isConnectionLost(e: Exception): Boolean = e is TagLostException || e.cause is TagLostException
    }
}

fun getNFCService(reader: NFCDataReader, context: ContextWrapper): AbstractNFCService<*, *, *> =
    AndroidNFCService(reader, context)
