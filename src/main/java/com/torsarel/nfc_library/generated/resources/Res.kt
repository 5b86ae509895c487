/*
 * Exposes empty drawable, font and string groups, plus a suspending readBytes that loads a
 * resource file's bytes by path.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.torsarel.nfc_library.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

@ExperimentalResourceApi
object Res {
  object drawable {  }
  object font {  }
  object string {  }
  suspend fun readBytes(path: String): ByteArray = readResourceBytes(path)
}
