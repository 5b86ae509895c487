package com.torsarel.r2w.nfc.model

/**
 * The files read from a passport chip, each as the raw bytes of its elementary file. A file the
 * chip doesn't hold stays null. Stored on the document as JSON (Jackson, byte arrays as Base64).
 */
class EMRTDData {
    var sod: ByteArray? = null
    var dg1File: ByteArray? = null
    var dg2File: ByteArray? = null
    var dg3File: ByteArray? = null
    var dg4File: ByteArray? = null
    var dg5File: ByteArray? = null
    var dg6File: ByteArray? = null
    var dg7File: ByteArray? = null
    var dg8File: ByteArray? = null
    var dg9File: ByteArray? = null
    var dg10File: ByteArray? = null
    var dg11File: ByteArray? = null
    var dg12File: ByteArray? = null
    var dg13File: ByteArray? = null
    var dg14File: ByteArray? = null
    var dg15File: ByteArray? = null
    var dg16File: ByteArray? = null
    var com: ByteArray? = null
    var cvca: ByteArray? = null
}
