package com.torsarel.precheck.splash.fragment

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R

/**
 * Tells the user that the app can't be used on a rooted device; the only way on closes the app.
 */
fun showRootedDeviceDialog(fragment: Fragment) {
    MaterialAlertDialogBuilder(fragment.requireContext())
        .setTitle(R.string.rooted_device_title)
        .setMessage(R.string.rooted_device_message)
        .setCancelable(false)
        .setPositiveButton(R.string.ok) { _, _ -> fragment.requireActivity().finish() }
        .show()
}
