/*
 * Factory extension that wires a Ktorfit instance into a new _DocumentAPIImpl through
 * KtorfitConverterHelper and passes it to create, so callers get DocumentAPI through
 * ktorfit.createDocumentAPI().
 */
package com.torsarel.precheck.documents.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.InternalKtorfitApi
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "RedundantNullableReturnType",
  "USELESS_CAST",
  "UNUSED_ANONYMOUS_PARAMETER"
)
@OptIn(InternalKtorfitApi::class)
public fun Ktorfit.createDocumentAPI(): DocumentAPI {
  val _instance = _DocumentAPIImpl()
  // Must run before create returns the instance, because _converter is lateinit.
  _instance._converter = KtorfitConverterHelper(this)
  return create<DocumentAPI>(_instance) as DocumentAPI
}
