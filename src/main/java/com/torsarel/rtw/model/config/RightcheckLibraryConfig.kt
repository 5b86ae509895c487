package com.torsarel.rtw.model.config

import com.torsarel.rtw.model.categories.CategoryConfiguration

/**
 * Settings of the library: one configuration for each document category it knows.
 */
class RightcheckLibraryConfig(
    val configurations: List<CategoryConfiguration>,
) {
    companion object {
        /**
         * The categories of the category JSON in rtw/resources (and the name-change category), in
         * the order in which they are listed.
         */
        fun defaultConfig(): RightcheckLibraryConfig = RightcheckLibraryConfig(
            listOf(
                CategoryConfiguration("RIGHT_TO_WORK", 0),
                CategoryConfiguration("RIGHT_TO_WORK_IRL", 1),
                CategoryConfiguration("IDVT", 2),
                CategoryConfiguration("PROOF_OF_NAME_CHANGE", 3),
                CategoryConfiguration("PROOF_OF_ADDRESS", 4),
                CategoryConfiguration("PROOF_OF_ADDRESS_EXPERIAN", 5),
            )
        )
    }
}
