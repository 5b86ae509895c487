package com.torsarel.precheck

import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.util.Log
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

/**
 * The app as the tests start it (robolectric.properties). An Android process installs the
 * manifest's content providers before Application.onCreate (FirebaseInitProvider initialises
 * Firebase there) and starts with no process-wide state. Robolectric installs no providers and runs
 * many tests in one JVM, so this first drops the TrustKit and Firebase instances of an earlier
 * test, then installs the manifest's providers, then runs the app's own onCreate.
 */
class PrecheckTestApplication : PrecheckApplication() {
    override fun onCreate() {
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
        FirebaseApp.clearInstancesForTest()
        // Robolectric connects a bound service with a null binder; Firebase Sessions' client then
        // sends to it and crashes. As on a device where it can't be bound, its binding is refused.
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        // Android's runtime always has a handler that logs a crash on any thread; Crashlytics passes
        // crashes on to it, and without one it ends the process (here: the whole test JVM).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> Log.e("AndroidRuntime", "FATAL EXCEPTION: ${thread.name}", e) }
        }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
        super.onCreate()
    }
}
