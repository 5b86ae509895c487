/*
 * Lists the right-to-work document types a user can pick from a dropdown. Each type carries a
 * hard-coded English label and a string resource id, and it gives the dropdown interface a
 * localized label through getDisplayName and a sort key through position.
 */
package com.torsarel.precheck.steps.work

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.form.utils.DropdownDisplayable

enum class RightToWorkDocumentType(
    val displayName: String,
    @StringRes val resourceDisplayName: Int
) : DropdownDisplayable {
    ONLINE_SHARE_CODE("Share Code", R.string.doctype_share_code),
    PASSPORT("Passport", R.string.doctype_passport),
    IRISH_PASSPORT_CARD("Irish Passport Card", R.string.doctype_irish_passport_card),
    BIRTH_CERTIFICATE("Birth or Adoption certificate", R.string.doctype_birth_adoption),
    CERTIFICATE_OF_REGISTRATION(
        "Certificate of Reg. or Naturalisation",
        R.string.doctype_cert_reg
    ),
    PASSPORT_WITH_VISA_ENDORSEMENT("Passport with visa endorsement", R.string.doctype_passport_visa),
    UK_HOME_OFFICE_DOCUMENT("UK Home Office document", R.string.doctype_uk_home_office),
    EXPIRED_PASSPORT("Expired Passport", R.string.doctype_expired_passport),
    EVIDENCE_OF_TERM_DATES("Evidence Of Term Dates", R.string.doctype_evidence_of_term_dates);

    /**
     * This must run inside composition, because stringResource reads the current configuration; it
     * returns the resource text, not the hard-coded displayName.
     */
    @Composable
    override fun getDisplayName(): String {
        return stringResource(resourceDisplayName)
    }

    /**
     * The position is the declaration order, so reordering or inserting constants shifts every
     * later position; for example, PASSPORT is currently 1.
     */
    override val position: Int
        get() {
            return ordinal
        }
}
