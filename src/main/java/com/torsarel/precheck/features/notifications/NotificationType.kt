/*
 * Notification kinds, each with a numeric uID, title and body string resources and a delay in
 * minutes; toString and fromInt convert to and from the uID.
 */
package com.torsarel.precheck.features.notifications

import androidx.annotation.StringRes
import com.torsarel.precheck.R

enum class NotificationType(val uID:Int, @StringRes val titleID:Int, @StringRes val messageID: Int, val timeDelayMins:Int) {
    TEST(1, titleID = R.string.test_title, messageID = R.string.test_body, 1),
    /**
     * 2*24*60 is 2880 minutes, which is two days.
     */
    CHECK_REMINDER(2, titleID = R.string.check_reminder_title, messageID = R.string.check_reminder_body, 2*24*60),
    CHECK_EXPIRED(3, titleID = R.string.check_expired_title, messageID = R.string.check_expired_body, 0);

    override fun toString(): String {
        return uID.toString()
    }

    companion object {
        fun fromInt(uID: Int): NotificationType? = NotificationType.values().find { it.uID == uID }
    }
}
