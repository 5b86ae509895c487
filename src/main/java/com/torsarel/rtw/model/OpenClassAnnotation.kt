package com.torsarel.rtw.model

/**
 * Marks the library's model classes that tests may open for subclassing.
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenClassAnnotation
