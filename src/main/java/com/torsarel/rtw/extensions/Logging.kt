package com.torsarel.rtw.extensions

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Marks a class that logs through [logger].
 */
interface Logging

fun Logging.logger(): Logger = LoggerFactory.getLogger(javaClass)
