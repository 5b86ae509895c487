package com.torsarel.r2w.nfc.model

/** Which data group is being read (index out of total) and how far through it (0 to 1). */
data class NFCProgressItem(
    val currentDGIndex: Int,
    val totalDGs: Int,
    val currentDGProgress: Float,
)
