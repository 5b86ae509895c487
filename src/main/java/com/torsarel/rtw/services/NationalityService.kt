package com.torsarel.rtw.services

import com.torsarel.rtw.model.nationlities.NationalityDescriptor
import com.torsarel.rtw.model.nationlities.NationalityGroup
import com.torsarel.rtw.resources.getNationalities
import kotlinx.serialization.json.Json

/**
 * Reads the nationalities of rtw/resources/Nationalities.kt, which lists them by nationality group.
 */
class NationalityService {

    /**
     * Every nationality, in the order of the resource, each with the group it is listed under.
     */
    fun getNationalityDescriptors(): List<NationalityDescriptor> =
        Json.decodeFromString<Map<String, List<NationalityDescriptor>>>(getNationalities())
            .flatMap { (group, nationalities) ->
                nationalities.onEach { it.group = NationalityGroup.fromString(group) }
            }
}
