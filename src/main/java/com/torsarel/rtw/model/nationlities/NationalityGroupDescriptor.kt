/*
 * Serializable bundle of one group and its nationalities; nothing checks that each descriptor's
 * own group matches it.
 */
package com.torsarel.rtw.model.nationlities

import com.torsarel.rtw.model.OpenClassAnnotation
import kotlinx.serialization.Serializable

@OpenClassAnnotation
@Serializable
class NationalityGroupDescriptor(
    val group: NationalityGroup,
    val nationalities: List<NationalityDescriptor>
)
