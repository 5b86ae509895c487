package com.torsarel.r2w.nfc.services

import com.torsarel.r2w.nfc.model.EMRTDData
import com.torsarel.r2w.nfc.model.NFCProgressItem
import com.torsarel.r2w.nfc.model.NFCReadException

/** Receives the state of a chip read; calls may come from a reader thread. */
interface NFCDataReader {
    fun onStartCapture()
    fun onStopCapture()
    fun onConnectTag()
    fun onDisconnectTag()
    fun onReading()
    fun onProgress(nfcProgressItem: NFCProgressItem)
    fun onFinishWithData(data: EMRTDData)
    fun onFinishWithError(error: NFCReadException)
}
