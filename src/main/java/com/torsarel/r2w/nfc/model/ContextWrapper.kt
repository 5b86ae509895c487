package com.torsarel.r2w.nfc.model

import android.content.Context

/** The platform context that the NFC service reads with: on Android, the activity. */
class ContextWrapper(val context: Context)
