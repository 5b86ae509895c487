package com.torsarel.docformlibrary.model

import com.torsarel.rtw.RightcheckLibrary

/**
 * The document library whose descriptors a form shows.
 */
enum class DocumentLibrary {
    RIGHTCHECK;

    /**
     * Read once, on first use, and shared by every form.
     */
    val rightcheckLibrary: RightcheckLibrary by lazy { RightcheckLibrary() }
}
