/*
 * Lets a fragment observe its view model's request result, passing successful data to a callback
 * and turning errors into alert dialogs. Update-required errors get a dialog that opens the store
 * listing; all others get a plain message with an OK button.
 */
package com.torsarel.precheck.common.interfaces

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R
import com.torsarel.precheck.common.model.StateData

interface RequestFragment<T> {

    val viewModel: RequestViewModel<T>

    fun addObservers(f: Fragment, success: ((T?) -> Unit)? = null) {

        // viewLifecycleOwner must exist, so call this after the fragment's view is created;
        // observation ends when that view is destroyed.
        viewModel.requestResult.observe(f.viewLifecycleOwner) { requestResult ->

            when (requestResult.status) {

                // Success data may be null; statuses other than SUCCESS and ERROR are ignored.
                StateData.DataStatus.SUCCESS -> success?.invoke(requestResult.data)

                StateData.DataStatus.ERROR -> {

                    showErrorDialog(requestResult.error, f).show()
                }
                else -> {
                }
            }
        }

    }

    /**
     * Returns a builder that has not been shown, so the caller must call show(), as addObservers
     * does.
     */
    fun showErrorDialog(err: Throwable?, f: Fragment): MaterialAlertDialogBuilder {
        // A message starting with 426 means the installed app version must be updated
        if (err?.localizedMessage?.startsWith("426") == true) {
            return showUpdateErrorDialog(err.localizedMessage!!, f)
        }
        return showGenericErrorDialog(err, f)
    }

    private fun showUpdateErrorDialog(
        message: String,
        f: Fragment
    ): MaterialAlertDialogBuilder {

        // Dropping the last segment gives "com.torsarel.precheck", the store listing id.
        val appPackage = "com.torsarel.precheck.rightcheck".split(".").dropLast(1).joinToString(".")

        // setCancelable(false) stops back presses and outside taps from closing the dialog,
        // leaving Update as its only exit.
        return MaterialAlertDialogBuilder(f.requireContext())
            .setTitle("Error")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Update") { _, _ ->
                val intent: Intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")
                ).apply {
                    // Pins the intent to the Play Store app, so startActivity fails if that app is
                    // not installed.
                    setPackage("com.android.vending")
                }
                f.startActivity(intent)
            }
    }

    private fun showGenericErrorDialog(
        err: Throwable?,
        f: Fragment
    ): MaterialAlertDialogBuilder {
        // Falls back to a generic string when the error or its message is null.
        return MaterialAlertDialogBuilder(f.requireContext())
            .setTitle(R.string.error)
            .setMessage(
                err?.localizedMessage
                    ?: f.requireContext().getString(R.string.unexpected_error)
            )
            .setPositiveButton(R.string.ok, null)
    }

}
