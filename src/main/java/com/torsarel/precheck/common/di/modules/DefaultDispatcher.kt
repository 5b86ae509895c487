/*
 * Dagger qualifier that lets one binding be requested apart from others of its type.
 */
package com.torsarel.precheck.common.di.modules

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
