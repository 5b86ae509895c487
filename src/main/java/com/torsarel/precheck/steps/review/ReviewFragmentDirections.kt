/*
 * Builds the navigation requests that leave the review screen for one of six destinations: five
 * edit screens and a terms screen. Each request is a private data class implementing
 * NavDirections, which pairs a fixed action resource id with a Bundle of string arguments. Callers
 * obtain them only through the companion factory functions, which return the NavDirections
 * interface type. Every request carries checkId, requestId and guestToken under those exact string
 * keys, and the right-to-work request also carries editDocumentCategory.
 */
package com.torsarel.precheck.steps.review

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor leaves no way to create an instance, so the class only serves as a
 * namespace for its companion factories.
 */
class ReviewFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two requests built from the same three strings are
   * equal and have equal hash codes.
   */
  private data class ActionOverviewFragmentToNameCaptureEditFragment(
    val `checkId`: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    /**
     * This id is the same for every instance of the class, and only the Bundle varies between
     * calls.
     */
    override val actionId: Int = R.id.action_overviewFragment_to_nameCaptureEditFragment

    /**
     * The getter runs on every read and returns a new Bundle each time, so changing a returned
     * Bundle never alters what a later read yields.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The backticks around checkId change nothing, because the name is not a Kotlin keyword.
        result.putString("checkId", this.`checkId`)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  private data class ActionOverviewFragmentToContactDetailsEditFragment(
    val `checkId`: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_overviewFragment_to_contactDetailsEditFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.`checkId`)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  private data class ActionOverviewFragmentToDateOfBirthEditFragment(
    val `checkId`: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_overviewFragment_to_dateOfBirthEditFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.`checkId`)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  private data class ActionOverviewFragmentToPortraitCaptureEditFragment(
    val `checkId`: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_overviewFragment_to_portraitCaptureEditFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.`checkId`)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  /**
   * This is the only request with an argument that may be null.
   */
  private data class ActionOverviewFragmentToRightToWorkEditFragment(
    val `checkId`: String,
    val requestId: String,
    val guestToken: String,
    val editDocumentCategory: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_overviewFragment_to_rightToWorkEditFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.`checkId`)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        // Bundle.putString accepts null, so for a null category the key is still present and holds
        // null rather than being absent.
        result.putString("editDocumentCategory", this.editDocumentCategory)
        return result
      }
  }

  private data class ActionOverviewFragmentToTermsFragment(
    val `checkId`: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_overviewFragment_to_termsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.`checkId`)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  /**
   * Each factory passes its arguments through in order and returns the interface type, which keeps
   * the concrete classes private to this file.
   */
  companion object {
    fun actionOverviewFragmentToNameCaptureEditFragment(
      `checkId`: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToNameCaptureEditFragment(`checkId`, requestId,
        guestToken)

    fun actionOverviewFragmentToContactDetailsEditFragment(
      `checkId`: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToContactDetailsEditFragment(`checkId`, requestId,
        guestToken)

    fun actionOverviewFragmentToDateOfBirthEditFragment(
      `checkId`: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToDateOfBirthEditFragment(`checkId`, requestId,
        guestToken)

    fun actionOverviewFragmentToPortraitCaptureEditFragment(
      `checkId`: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToPortraitCaptureEditFragment(`checkId`, requestId,
        guestToken)

    /**
     * Pass null as editDocumentCategory when no document category applies; it reaches the Bundle
     * unchanged.
     */
    fun actionOverviewFragmentToRightToWorkEditFragment(
      `checkId`: String,
      requestId: String,
      guestToken: String,
      editDocumentCategory: String?
    ): NavDirections = ActionOverviewFragmentToRightToWorkEditFragment(`checkId`, requestId,
        guestToken, editDocumentCategory)

    fun actionOverviewFragmentToTermsFragment(
      `checkId`: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToTermsFragment(`checkId`, requestId, guestToken)
  }
}
