package com.torsarel.precheck.common.utilities

import io.realm.kotlin.types.RealmInstant

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Get the system's default [ZoneOffset].
 */
fun systemDefaultOffset(): ZoneOffset =
    ZonedDateTime.now(ZoneId.systemDefault()).offset

/**
 * Convert RealmInstant to java.time.LocalDateTime
 */
fun RealmInstant.toLocalDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong()), ZoneId.systemDefault())

/**
 * Convert a LocalDateTime to a RealmInstant
 */
fun LocalDateTime.toRealmInstant(): RealmInstant = RealmInstant.from(
    epochSeconds = this.atZone(ZoneId.systemDefault()).toEpochSecond(),
    nanosecondAdjustment = 0
)

/**
 * Convert a RealmInstant to a JSR310 date
 */
fun RealmInstant.toLocalDate(): LocalDate =
    toLocalDateTime().toLocalDate()


/**
 * Convert a JSR310 LocalDate to a RealmInstant
 * Assumes the start of the day for the time part
 */
fun LocalDate.toRealmInstant(): RealmInstant =
    atStartOfDay().toRealmInstant()
