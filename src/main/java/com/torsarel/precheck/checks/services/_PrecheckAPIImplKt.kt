/*
 * Creates a PrecheckAPI by attaching a converter helper for this Ktorfit instance to a new
 * _PrecheckAPIImpl.
 */
package com.torsarel.precheck.checks.services

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

internal fun Ktorfit.createPrecheckAPI(): PrecheckAPI {
  val _impl = _PrecheckAPIImpl()

  val _converter = KtorfitConverterHelper(this)

  _impl._converter = _converter

  return create(_impl)
}
