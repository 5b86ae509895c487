/*
 * Robolectric routes IsoDep calls here: get ignores its tag and gives a new instance, and every
 * transceive goes to the shared chip, or throws TagLostException while chip is null.
 */
package com.torsarel.precheck.testing

import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import replacement.nfc.PassportChip

/** Puts the passport chip stand-in behind IsoDep: what the app transceives, the chip answers. */
@Implements(IsoDep::class)
class ShadowChipIsoDep : ShadowIsoDep() {
    companion object {
        var chip: PassportChip? = null

        @JvmStatic
        @Implementation
        fun get(tag: Tag): IsoDep = newInstance()
    }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray = chip?.transceive(data) ?: throw TagLostException("Tag was lost.")
}
