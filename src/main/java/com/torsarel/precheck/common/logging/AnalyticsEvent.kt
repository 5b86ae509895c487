/*
 * Maps each analytics event to the name sent to Firebase Analytics. setLoggedOnClickListener sends
 * ON_CLICK, and LoggingFragment sends the five fragment lifecycle entries.
 */
package com.torsarel.precheck.common.logging

/**
 * Only eventName reaches analytics, so renaming a constant changes nothing there. Editing a string
 * starts a new event name.
 */
enum class AnalyticsEvent(val eventName: String) {

    /**
     * User behavior
     */
    BIOMETRIC_SCAN_STARTED("biometric_doc_scan_started"),
    BIOMETRIC_SCAN_ERROR("biometric_doc_scan_error"),
    BIOMETRIC_SCAN_COMPLETE("biometric_doc_scan_complete"),
    PORTRAIT_CAPTURE("portrait_capture"),
    PHOTO_CAPTURE("photo_capture"),
    PHOTO_CAPTURE_ISSUE("photo_capture_issue"),
    CAMERA_PERMISSIONS_REJECTED("camera_permissions_rejected"),

    /**
     * Clicks (automatic)
     */
    ON_CLICK("on_click"),

    /**
     * Lifecycle and navigation (automatic)
     */
    ON_CREATE("on_create"),
    ON_VIEW_CREATED("on_view_created"),
    ON_RESUME("on_resume"),
    ON_PAUSE("on_pause"),
    ON_DESTROY("on_destroy"),
    /**
     * A string can differ from its constant: this one sends navigation_by_destination.
     */
    NAVIGATION_BY_DESTINATION_ID("navigation_by_destination"),
    NAVIGATION_BY_DIRECTION("navigation_by_direction"),
    POP_BACK_STACK("pop_back_stack"),
}
