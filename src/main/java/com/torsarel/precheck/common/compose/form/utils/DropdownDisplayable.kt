/*
 * Contract for items shown in a dropdown: each supplies a composable display name and an integer
 * position.
 */
package com.torsarel.precheck.common.compose.form.utils

import androidx.compose.runtime.Composable

interface DropdownDisplayable {
  @Composable fun getDisplayName(): String

  val position: Int
}
