/*
 * Adds comparison, current-date and day/month/year arithmetic helpers to kotlinx-datetime
 * LocalDate. The arithmetic helpers delegate to the library's plus and minus with a date-based
 * unit.
 */
package com.torsarel.rtw.utilities

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Returns true if [this] occurs before the target date
 */
fun LocalDate.isBefore(other: LocalDate): Boolean {
    return this < other
}

/**
 * Returns true if [this] occurs after the target date
 */
fun LocalDate.isAfter(other: LocalDate): Boolean {
    // The operands are swapped so this reads as strictly later; equal dates give false for both
    // isBefore and isAfter.
    return other < this
}

fun LocalDate.Companion.now(): LocalDate {
    // Today's date depends on the system default time zone, so the same instant can give different
    // dates on different machines.
    return Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
}

fun LocalDate.plusDays(days: Int):LocalDate  = this.plus(days, DateTimeUnit.DAY)

fun LocalDate.minusDays(days: Int):LocalDate  = this.minus(days, DateTimeUnit.DAY)

fun LocalDate.plusMonths(months: Int):LocalDate  = this.plus(months, DateTimeUnit.MONTH)

fun LocalDate.minusMonths(months: Int):LocalDate  = this.minus(months, DateTimeUnit.MONTH)

fun LocalDate.minusYears(years: Int):LocalDate  = this.minus(years, DateTimeUnit.YEAR)

fun LocalDate.plusYears(years: Int):LocalDate  = this.plus(years, DateTimeUnit.YEAR)
