package com.torsarel.r2w.camera.features.settings

/**
 * Camera settings offered on the camera screen; a screen that returns none offers no settings.
 */
class SettingsConfig
