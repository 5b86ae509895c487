/*
 * Dagger qualifier that lets this binding be injected apart from others of the same type.
 */
package com.torsarel.precheck.common.di.modules

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
