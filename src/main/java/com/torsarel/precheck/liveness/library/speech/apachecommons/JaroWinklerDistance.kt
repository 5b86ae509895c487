/*
 * Computes a Jaro-Winkler similarity score for two character sequences. apply calls matches, which
 * returns the match count, half the transposition count, the shared prefix length and the longer
 * length. apply combines these into the Jaro score and then adds the prefix boost. The result is
 * rounded to two decimals, and there is no shared state between calls.
 */
package com.torsarel.precheck.liveness.library.speech.apachecommons

/**
 * Computes the Jaro-Winkler similarity of two character sequences, rounded to two decimal places.
 * Returns 0.0 when the sequences have no matching characters.
 */
class JaroWinklerDistance {
    fun apply(left: CharSequence, right: CharSequence): Double {
        val mtp = matches(left, right)
        val m = mtp[0].toDouble()
        if (m != 0.0) {
            // Jaro score: the mean of the match ratio in each sequence and the share of matches
            // that are not transposed. For "MARTHA" against "MARHTA", m=6 and
            // half-transpositions=1, so j=(1+1+5/6)/3≈0.944.
            var j = (m / left.length + m / right.length + (m - mtp[1]) / m) / 3
            // Winkler prefix boost is only applied above the 0.7 threshold
            val jw = if (j < 0.7) j else j + Math.min(0.1, 1.0 / mtp[3].toDouble()) * mtp[2] * (1 - j)

            // Rounding works by scaling by 100, rounding and dividing back. For MARTHA, the prefix
            // is 3 and the longer length is 6, so the boost is 0.944+0.1*3*0.056≈0.961, which
            // gives 0.96.
            return Math.rint(jw * 100.0) / 100.0
        }
        return 0.0
    }

    companion object {
        const val INDEX_NOT_FOUND = -1
        private const val PREFIX_LENGTH_LIMIT = 4

        /**
         * Returns the number of matches, half the number of transpositions,
         * the common prefix length and the length of the longer sequence.
         */
        protected fun matches(first: CharSequence, second: CharSequence): IntArray {
            val max = if (first.length > second.length) first else second
            val min = if (first.length > second.length) second else first

            // The search window is half the longer length minus one, floored at 0. A length of 6
            // gives 2, so each character may match up to two positions away.
            val range = maxOf(max.length / 2 - 1, 0)
            val matchIndexes = IntArray(min.length) { INDEX_NOT_FOUND }
            val matchFlags = BooleanArray(max.length)
            var matches = 0
            // Each character of the shorter sequence greedily claims the first unclaimed equal
            // character in its window, and matchFlags stops two characters from claiming the same
            // position.
            for (mi in min.indices) {
                val c1 = min[mi]
                var xi = maxOf(mi - range, 0)
                val xn = minOf(mi + range + 1, max.length)
                while (xi < xn) {
                    if (!matchFlags[xi] && c1 == max[xi]) {
                        matchIndexes[mi] = xi
                        matchFlags[xi] = true
                        matches++
                        break
                    }
                    xi++
                }
            }
            // ms1 lists the matched characters in the shorter sequence's order, and ms2 lists them
            // in the longer sequence's order. Each position where they differ counts once, and the
            // count is halved in the result.
            val ms1 = CharArray(matches)
            val ms2 = CharArray(matches)
            var i = 0
            var si = 0
            while (i < min.length) {
                if (matchIndexes[i] != INDEX_NOT_FOUND) {
                    ms1[si] = min[i]
                    si++
                }
                i++
            }
            var i1 = 0
            var si1 = 0
            while (i1 < max.length) {
                if (matchFlags[i1]) {
                    ms2[si1] = max[i1]
                    si1++
                }
                i1++
            }
            var numTranspositions = 0
            for (i1 in ms1.indices) {
                if (ms1[i1] != ms2[i1]) {
                    numTranspositions++
                }
            }
            // The prefix is capped at 4 and at the shorter length, so first[i2] and second[i2]
            // stay in range.
            val length = minOf(min.length, PREFIX_LENGTH_LIMIT)
            var i2 = 0
            while (i2 < length && first[i2] == second[i2]) {
                i2++
            }
            val prefix = i2
            // The index order here is the order that apply reads: [0] matches, [1] half
            // transpositions, [2] prefix, [3] longer length.
            return intArrayOf(matches, numTranspositions / 2, prefix, max.length)
        }
    }
}
