/*
 * Builds a RequestService from this Ktorfit instance, giving the implementation its converter
 * helper before create so that requests never reach an unset lateinit field.
 */
package com.torsarel.precheck.requests

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

public fun Ktorfit.createRequestService(): RequestService{
  val impl = _RequestServiceImpl()
  val converterHelper = KtorfitConverterHelper(this)
  impl._converter = converterHelper
  return this.create(impl)
}
