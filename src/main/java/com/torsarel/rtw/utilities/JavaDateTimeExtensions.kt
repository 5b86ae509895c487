/*
 * Parses text with a java.time pattern such as "dd/MM/yyyy" and rebuilds the result as a kotlinx
 * LocalDate field by field.
 */
package com.torsarel.rtw.utilities

import java.time.format.DateTimeFormatter

import kotlinx.datetime.LocalDate

fun LocalDate.Companion.parse(date: String, format: String): LocalDate {
    val parsedDate = java.time.LocalDate.parse(date, DateTimeFormatter.ofPattern(format))
    return LocalDate(parsedDate.year, parsedDate.monthValue, parsedDate.dayOfMonth)
}
