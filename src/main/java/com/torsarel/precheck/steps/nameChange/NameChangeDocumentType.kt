/*
 * Lists the document kinds a user can choose as proof of a name change, shown through the
 * DropdownDisplayable interface. Each constant pairs a fixed English label with a string resource.
 * getDisplayName resolves the resource during composition, so the visible text follows the app's
 * current locale while displayName stays the same.
 */
package com.torsarel.precheck.steps.nameChange

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.form.utils.DropdownDisplayable

enum class NameChangeDocumentType(
  val displayName: String,
  @StringRes val resourceDisplayName: Int
) : DropdownDisplayable {

  MARRIAGE_CERTIFICATE("Marriage Certificate", R.string.doctype_marriage_certificate),
  DIVORCE_DECREE("Divorce Decree", R.string.doctype_divorce_decree),
  DEED_POLL("Deed Poll", R.string.doctype_deed_poll),
  GENDER_RECOGNITION_CERTIFICATE(
    "Gender Recognition Certificate",
    R.string.doctype_gender_recognition_certificate
  ),
  ADOPTION_CERTIFICATE("Adoption Certificate", R.string.doctype_adoption_certificate),
  CIVIL_PARTNERSHIP_CERTIFICATE(
    "Civil Partnership Certificate",
    R.string.doctype_partnership_certificate
  );

  /**
   * position is the declaration index, so DEED_POLL is 2; inserting or reordering constants shifts
   * every later position.
   */
  override val position: Int = ordinal

  @Composable
  override fun getDisplayName(): String {
    return stringResource(resourceDisplayName)
  }
}
