/*
 * Wraps a one-argument lambda as an androidx Observer, passing each onChanged value straight to
 * that lambda.
 */
package com.torsarel.precheck.steps.portrait

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Support for lambda/FunctionN type for Observer parameter
 */
private class ObserverFunctionAdapter(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Equal only to another Observer that is also a FunctionAdapter with an equal delegate, and
   * hashCode uses that same delegate so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun getFunctionDelegate(): Function<*> = function
}
