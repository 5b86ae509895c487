package com.torsarel.precheck.common.utilities

import io.realm.kotlin.types.RealmInstant

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Utilities for working with Dates and Times in the kotlinx-datetime way
 */

/**
 * @return true if `this` is before [other]
 */
fun LocalDate.isBefore(other: LocalDate): Boolean {
    // The comparison is strict, so equal dates give false here and in isAfter.
    return this < other
}

/**
 * @return true if `this` is after [other]
 */
fun LocalDate.isAfter(other: LocalDate): Boolean {
    // Written as other < this so it is the exact mirror of isBefore.
    return other < this
}

/**
 * Declared on the companion so it is called as LocalDate.now().
 */
fun LocalDate.Companion.now() :LocalDate {
    val now = Clock.System.now()
    // The date depends on the device's current zone; for example, 23:30 UTC on a UTC+2 device is
    // already the next day.
    return now.toLocalDateTime(TimeZone.currentSystemDefault()).date
}

/** @return a new [LocalDate] that represents this date plus the specified amount of days. */
fun LocalDate.plusDays(days: Int): LocalDate = plus(days, DateTimeUnit.DAY)

/** @return a new [LocalDate] that represents this date minus the specified amount of days. */
fun LocalDate.minusDays(days: Int): LocalDate = minus(days, DateTimeUnit.DAY)

/** @return a new [LocalDate] that represents this date plus the specified amount of months. */
fun LocalDate.plusMonths(months: Int) = plus(months, DateTimeUnit.MONTH)

/** @return a new [LocalDate] that represents this date minus the specified amount of months. */
fun LocalDate.minusMonths(months: Int) = minus(months, DateTimeUnit.MONTH)

/** @return a new [LocalDate] that represents this date minus the specified amount of years. */
fun LocalDate.minusYears(years: Int) = minus(years, DateTimeUnit.YEAR)

/** @return a new [LocalDate] that represents this date plus the specified amount of years. */
fun LocalDate.plusYears(years: Int) = plus(years, DateTimeUnit.YEAR)

/** @return a new [LocalDateTime] that represents this date time plus the specified amount of weeks. */
fun LocalDateTime.plusWeeks(weeks: Int) = LocalDateTime(
    date = this.date.plus(weeks, DateTimeUnit.WEEK),
    time = this.time
)

/**
 * @return a LocalDateTime which represents this instant in the users local time
 */
fun RealmInstant.toKotlinLocalDateTime(): LocalDateTime = Instant
    .fromEpochSeconds(epochSeconds, nanosecondsOfSecond)
    .toLocalDateTime(TimeZone.currentSystemDefault())

/**
 * Convert a LocalDateTime to a RealmInstant
 */
fun LocalDateTime.toRealmInstant(): RealmInstant = RealmInstant.from(
    epochSeconds = this.toInstant(TimeZone.currentSystemDefault()).epochSeconds,
    nanosecondAdjustment = 0
)

/**
 * Convert a RealmInstant to a JSR310 date
 */
fun RealmInstant.toKotlinLocalDate(): java.time.LocalDate =
    toLocalDateTime().toLocalDate()


/**
 * Convert a kotlinx datetime LocalDate to a RealmInstant
 * Assumes the start of the day for the time part
 */
fun kotlinx.datetime.LocalDate.toRealmInstant(): RealmInstant =
    this.atTime(time= LocalTime(hour=0, minute = 0, second =0))
        .toInstant(TimeZone.currentSystemDefault())
        .epochSeconds
        .let { RealmInstant.from(it, 0) }
