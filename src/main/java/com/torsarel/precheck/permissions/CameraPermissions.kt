/*
 * Checks and requests the camera and microphone runtime permissions, and detects a front-facing
 * camera. Each request function first tests whether a permission is still missing. If one is, it
 * shows an explanatory dialog whose OK button fires the caller's launcher. Otherwise it fires the
 * launcher directly with the same permission array. Grant results come back through the callback
 * the caller registered with that ActivityResultLauncher, not through these functions.
 */
package com.torsarel.precheck.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R

/**
 * Returns true when the camera permission, the microphone permission or both are not granted.
 */
fun cameraAndMicrophonePermissionRequired(context: Context): Boolean {
    // Each check yields 0 when granted, so the sum is 0 only if both are granted
    return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) +
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
}

fun requestCameraAndMicrophonePermissions(activity: Activity, launcher: ActivityResultLauncher<Array<String>>) {
    // When a permission is missing, the launch waits for the user's OK in the dialog. Closing the
    // dialog any other way launches nothing.
    if (cameraAndMicrophonePermissionRequired(activity)) {
        showCameraAndMicrophonePermissionsDialog(activity, launcher)
    } else {
        launcher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }
}

fun showCameraAndMicrophonePermissionsDialog(activity: Activity, launcher: ActivityResultLauncher<Array<String>>) {
    MaterialAlertDialogBuilder(activity)
        .setTitle(activity.getString(R.string.permission_camera_audio_required_title))
        .setMessage(activity.getString(R.string.permission_camera_audio_required_message))
        .setPositiveButton(R.string.ok, { dialog, _ ->
            launcher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
            dialog.dismiss()
        })
        .show()
}

fun cameraPermissionRequired(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
}

fun requestCameraPermissions(activity: Activity, launcher: ActivityResultLauncher<Array<String>>) {
    // Same flow as the combined request, but only the camera permission is checked and requested.
    if (cameraPermissionRequired(activity)) {
        showCameraPermissionInfoDialog(activity, launcher)
    } else {
        launcher.launch(arrayOf(Manifest.permission.CAMERA))
    }
}

fun showCameraPermissionInfoDialog(activity: Activity, launcher: ActivityResultLauncher<Array<String>>) {
    MaterialAlertDialogBuilder(activity)
        .setTitle(activity.getString(R.string.permission_camera_required_title))
        .setMessage(activity.getString(R.string.permission_camera_required_message))
        .setPositiveButton(R.string.ok, { dialog, _ ->
            launcher.launch(arrayOf(Manifest.permission.CAMERA))
            dialog.dismiss()
        })
        .show()
}

fun hasFrontCamera(context: Context): Boolean {
    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    // Stops at the first camera whose lens faces front. An empty id list gives false, and a camera
    // reporting no lens facing counts as not front.
    return cameraManager.cameraIdList.any { cameraId ->
        cameraManager.getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.LENS_FACING)
            ?.let { lensFacing -> lensFacing == CameraCharacteristics.LENS_FACING_FRONT } ?: false
    }
}
