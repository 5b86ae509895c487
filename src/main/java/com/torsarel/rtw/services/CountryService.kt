package com.torsarel.rtw.services

import com.torsarel.rtw.exceptions.NationalityNotFoundException
import com.torsarel.rtw.model.nationlities.NationalityDescriptor
import com.torsarel.rtw.model.nationlities.NationalityGroup

/**
 * Looks nationalities up in the list that [NationalityService] reads.
 */
class CountryService(nationalityService: NationalityService = NationalityService()) {

    private val nationalities: List<NationalityDescriptor> = nationalityService.getNationalityDescriptors()

    @Throws(NationalityNotFoundException::class)
    fun nationalityForId(identifier: String): NationalityDescriptor =
        nationalities.firstOrNull { it.identifier == identifier }
            ?: throw NationalityNotFoundException("Could not find nationality: $identifier")

    /**
     * The nationalities of the given groups, in the order of the resource.
     */
    fun nationalitiesForGroups(groups: List<NationalityGroup>): List<NationalityDescriptor> =
        nationalities.filter { groups.contains(it.group) }
}
