/*
 * Wraps the incorrect_spoken_words key in a StringResource.
 */
package com.torsarel.precheck.liveness.library.speech.task

import com.torsarel.precheck.liveness.library.strings.StringResource

fun incorrectSpokenWordsStringResource(): StringResource = StringResource("incorrect_spoken_words")
