/*
 * Defines an unchecked exception whose message, possibly null, is supplied by whoever throws it.
 */
package com.torsarel.precheck.requests

class CandidateRequestException(override val message: String?) : RuntimeException()
