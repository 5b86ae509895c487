package com.torsarel.precheck.steps.dateOfBirth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.common.utilities.DateUtils
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.steps.StepScreens
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The date of birth step stores a dd/MM/yyyy date on the check and goes to the portrait; a date
 * less than 16 years ago shows its error and stays.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DateOfBirthStepTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)

    @Test
    fun typedDateIsStoredAndPortraitShows() {
        enter("15/06/1990")

        steps.waitForDestination(R.id.portraitCaptureStepFragment)
        assertEquals(LocalDate.of(1990, 6, 15), steps.check().dob?.toLocalDate())
    }

    /**
     * Moscow kept summer time in 1990 and keeps none now, so the day's offset is not today's: the
     * stored instant must still be the start of that day there, or it is read back as another day
     * once the offset changes.
     */
    @Test
    fun typedDateIsStoredAsTheStartOfThatDayInTheDevicesZone() {
        val zone = TimeZone.getDefault()
        val moscow = ZoneId.of("Europe/Moscow")
        TimeZone.setDefault(TimeZone.getTimeZone(moscow))
        try {
            enter("15/06/1990")

            steps.waitForDestination(R.id.portraitCaptureStepFragment)
            assertEquals(
                LocalDate.of(1990, 6, 15).atStartOfDay(moscow).toEpochSecond(),
                steps.check().dob?.epochSeconds
            )
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun dateUnderSixteenYearsAgoShowsItsErrorAndStays() {
        enter(LocalDate.now().minusYears(10).format(DateUtils.displayFormatter))

        steps.waitFor(steps.app.getString(R.string.dob_sixteen_years_error))
        assertEquals(R.id.dateOfBirthStepFragment, steps.navController().currentDestination?.id)
        assertNull(steps.check().dob)
    }

    private fun enter(date: String) {
        steps.open(R.id.dateOfBirthStepFragment)
        val field = steps.app.getString(R.string.dob_hint)
        steps.waitFor(field)
        compose.onNodeWithText(field).performTextInput(date)
        steps.click(steps.app.getString(R.string.next).uppercase())
    }
}
