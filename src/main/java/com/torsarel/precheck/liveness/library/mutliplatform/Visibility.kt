/*
 * Two visibility states, with no hidden-but-still-laid-out state.
 */
package com.torsarel.precheck.liveness.library.mutliplatform

enum class Visibility { GONE, VISIBLE; }
