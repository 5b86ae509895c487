package com.torsarel.precheck.common.utilities

import android.os.Build
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class RootUtil {

    fun isDeviceRooted(): Boolean {
        Log.d("RootUtil", "Build fingerprint: ${Build.FINGERPRINT}")
        if (Build.FINGERPRINT.contains("generic")) {
            // A generic fingerprint means the device is an emulator. We don't want to check that here.
            return false
        }

        // The checks short-circuit in order, so the su process is only spawned when the cheaper
        // checks find nothing.
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3()
    }

    /**
     * See if the build is a test-key build.
     */
    private fun checkRootMethod1(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    /**
     * See if any well-known su binary or Superuser app exists.
     */
    private fun checkRootMethod2(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su"
        )
        for (path in paths) {
            if (File(path).exists()) return true
        }
        return false
    }

    /**
     * See if `which su` finds an su binary.
     */
    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            // Any output line means which found su. Empty output reads as null, which counts as
            // not rooted.
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (e: Throwable) {
            // Any failure, including which itself being missing, counts as not rooted.
            false
        } finally {
            // The process is destroyed on every path so it is never left running.
            process?.destroy()
        }
    }
}
