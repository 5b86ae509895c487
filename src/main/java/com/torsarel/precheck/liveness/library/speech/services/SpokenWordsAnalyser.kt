/*
 * Scores how closely two words match by averaging three signals: a Jaro-Winkler score, whether
 * both words share a Double Metaphone code, and whether they share a prefix or suffix of two or
 * more characters. The two yes/no signals count as 0 or 1 in the average.
 */
package com.torsarel.precheck.liveness.library.speech.services

import org.apache.commons.codec.language.DoubleMetaphone
import com.torsarel.precheck.liveness.library.speech.apachecommons.JaroWinklerDistance

object SpokenWordsAnalyser {
    private val jaroWinklerDistance: JaroWinklerDistance by lazy { JaroWinklerDistance() }

    fun calculateJaroWinklerSimilarity(s1: String, s2: String): Double {
        // Words that are equal ignoring case score 1.0 directly; otherwise both strings go to
        // Jaro-Winkler unchanged, so case can still change that score.
        return if (s1.lowercase() == s2.lowercase()) 1.0 else jaroWinklerDistance.apply(s1, s2)
    }

    fun isPhoneticallySimilar(s1: String, s2: String): Boolean {
        val metaphone = DoubleMetaphone()
        return metaphone.encode(s1) == metaphone.encode(s2)
    }

    fun isPartialMatch(s1: String, s2: String): Boolean {
        val longestMatchPrefix = s1.commonPrefixWith(s2).length
        val longestMatchSuffix = s1.commonSuffixWith(s2).length
        // For example, "hello" and "help" share the prefix "hel", which is 3 characters, so they
        // count as a partial match.
        return longestMatchPrefix >= 2 || longestMatchSuffix >= 2
    }

    fun similarity(s1: String, s2: String): Float {
        val jaroWinklerScore = calculateJaroWinklerSimilarity(s1, s2).toFloat()
        val phoneticScore = isPhoneticallySimilar(s1, s2).toFloat()
        val partialScore = isPartialMatch(s1, s2).toFloat()

        // For example, a Jaro-Winkler score of 0.8 with no phonetic match but a partial match
        // gives (0.8 + 0 + 1) / 3 = 0.6.
        return (jaroWinklerScore + phoneticScore + partialScore) / 3
    }

    fun Boolean.toFloat(): Float {
        return if (this) 1f else 0f
    }
}
