/*
 * Tests the passport chip read on the biometrics screen, with ShadowChipIsoDep answering for
 * IsoDep. openBiometrics puts a chip on the shadow, turns on the NFC feature and fills a check
 * with a birth date and a British passport document. It then navigates into the right_to_work
 * graph and on to biometricCaptureFragment with the arguments that screen reads. readChip enables
 * the adapter, presses start, waits for reader mode and hands over a mock tag. Results are read
 * back from DocumentService, the check and Robolectric's latest dialog.
 */
package com.torsarel.precheck.steps.work.biometrics

import android.app.Dialog
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.utilities.JsonUtility
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.documents.repositories.DocumentRepository.DocumentRecordUpdateRequest
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.steps.StepScreens
import com.torsarel.precheck.testing.ShadowChipIsoDep
import com.torsarel.r2w.nfc.model.EMRTDData
import java.time.LocalDate
import com.torsarel.precheck.testing.TestServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import replacement.nfc.PassportChip

/**
 * The passport's chip read from the biometrics screen, with the chip stand-in behind IsoDep: the
 * data is stored and the overview shows again; a wrong access key goes to verify details, where the
 * corrected number lets the read succeed; no NFC hardware saves the document without the chip; a
 * temporary ("PT") passport is refused.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowChipIsoDep::class])
class DocumentBiometricsTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)
    /**
     * Set in the open callback and read by every test's assertions.
     */
    private lateinit var documentId: String

    @Test
    fun chipReadIsStoredAndOverviewShows() {
        // The chip's number matches the stored document's number.
        openBiometrics(PassportChip("123456789", "900101", "300101"))
        readChip()

        steps.waitForDestination(R.id.rightToWorkStepFragment)
        val document = runBlocking { DocumentService.instance.fetchDocument(documentId) }
        // The stored biometric bytes are JSON, parsed with the shared mapper into EMRTDData.
        val data = JsonUtility.mapper.readValue(document.biometricData!!.bytes, EMRTDData::class.java)
        assertTrue(data.dg1File!!.decodeToString().contains("123456789"))
        // The document is linked to the check once, not duplicated by the read.
        assertEquals(listOf(documentId), steps.check().documents.map { it.documentId })
    }

    @Test
    fun wrongKeyGoesToVerifyDetailsAndTheCorrectedNumberReads() {
        // The chip holds a different number from the stored document, and the read ends on verify
        // details.
        openBiometrics(PassportChip("987654321", "900101", "300101"))
        readChip()

        steps.waitForDestination(R.id.verifyDetailsFragment)
        steps.waitFor("123456789")
        // The field is found by the old number it holds, then its whole text is replaced.
        compose.onNode(hasText("123456789") and hasSetTextAction()).performTextReplacement("987654321")
        steps.click(steps.app.getString(R.string.save).uppercase())
        steps.waitForDestination(R.id.biometricCaptureFragment)
        readChip()

        steps.waitForDestination(R.id.rightToWorkStepFragment)
        val document = runBlocking { DocumentService.instance.fetchDocument(documentId) }
        // The corrected number is saved on the document, and this time the chip data is stored
        // too.
        assertEquals("987654321", document.documentNumber)
        assertTrue(document.biometricData != null)
    }

    @Test
    fun withoutNfcHardwareTheDocumentIsSavedWithoutChipData() {
        // Set before the screen opens, so it finds no hardware and shows the no-NFC dialog without
        // a read.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        openBiometrics(PassportChip("123456789", "900101", "300101"))

        // Dismissing the dialog goes back to the overview with the document still linked.
        assertEquals(steps.app.getString(R.string.no_nfc_support), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        steps.waitForDestination(R.id.rightToWorkStepFragment)
        assertNull(runBlocking { DocumentService.instance.fetchDocument(documentId) }.biometricData)
        assertEquals(listOf(documentId), steps.check().documents.map { it.documentId })
    }

    @Test
    fun temporaryPassportIsRefused() {
        // documentCode "PT" is the only difference from a good chip, and the refusal dialog names
        // a temporary travel document.
        openBiometrics(PassportChip("123456789", "900101", "300101", documentCode = "PT"))
        readChip()

        assertTrue(dialogMessage().contains("temporary travel document"))
        // The screen stays on the chip read and no biometric data is saved.
        assertEquals(R.id.biometricCaptureFragment, steps.navController().currentDestination?.id)
        assertNull(runBlocking { DocumentService.instance.fetchDocument(documentId) }.biometricData)
    }

    /** A British passport 123456789 expiring 2030 on a check with a 1990 birth date, on the chip screen. */
    private fun openBiometrics(chip: PassportChip) {
        // The chip is set before navigating, so it is in place when the screen reaches IsoDep.
        ShadowChipIsoDep.chip = chip
        shadowOf(steps.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        steps.open(R.id.rightToWorkStepFragment) { checkId ->
            PrecheckService.instance.updateCheck(
                checkId, PrecheckService.LocalPrecheckUpdateRequest(dob = LocalDate.of(1990, 1, 1).toRealmInstant()),
            )
            documentId = DocumentService.instance.createDocument("PASSPORT", "IDVT")
            DocumentService.instance.updateDocument(
                documentId,
                DocumentRecordUpdateRequest(
                    documentNumber = "123456789", nationality = "GBR",
                    expiryDate = LocalDate.of(2030, 1, 1).toRealmInstant(),
                ),
            )
        }
        // These keys are what the biometrics screen reads; sender names the step to return to.
        val args = bundleOf(
            "checkId" to steps.checkId, "requestId" to TestServer.requestId, "guestToken" to TestServer.GUEST_TOKEN,
            "sender" to R.id.rightToWorkStepFragment, "documentId" to documentId,
        )
        // The graph is entered first, then the capture screen within it; both run on the UI
        // thread, where NavController calls belong.
        compose.runOnUiThread { steps.navController().navigate(R.id.right_to_work, args) }
        compose.runOnUiThread { steps.navController().navigate(R.id.biometricCaptureFragment, args) }
        steps.waitForDestination(R.id.biometricCaptureFragment)
    }

    /** Start reading, then the chip touches the phone. */
    private fun readChip() {
        val adapter = NfcAdapter.getDefaultAdapter(steps.activity)
        shadowOf(adapter).setEnabled(true)
        // The button may not exist yet, hence the null-safe check inside the wait.
        steps.waitUntil { steps.activity.findViewById<Button>(R.id.start_button)?.isEnabled == true }
        compose.runOnUiThread { steps.activity.findViewById<Button>(R.id.start_button)!!.performClick() }
        steps.waitUntil { shadowOf(adapter).isInReaderMode }
        // A tag appears only once reader mode is on; the screen then talks to the chip through the
        // shadowed IsoDep.
        compose.runOnUiThread { shadowOf(adapter).dispatchTagDiscovered(ShadowNfcAdapter.createMockTag()) }
    }

    private fun dialogMessage(): String {
        // getLatestDialog can be null before any dialog opens, so the wait checks for null.
        steps.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // android.R.id.message is the platform dialog's message view.
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }
}
