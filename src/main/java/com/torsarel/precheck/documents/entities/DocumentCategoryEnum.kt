package com.torsarel.precheck.documents.entities

import androidx.annotation.StringRes
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.form.utils.DropdownDisplayable
import com.torsarel.precheck.steps.nameChange.NameChangeDocumentType
import com.torsarel.precheck.steps.work.RightToWorkDocumentType

/**
 * Enum with "TYPE" parameters of  documents.
 *
 * @param documentCategory String,  name of the document category
 * @param displayName Int,  name to be displayed
 * @param displayBodyAdded Int,  body shown when documents have been added
 * @param displayBodyNotAdded Int,  body shown when no documents have been added
 * @param editFragmentTitle Int,  title of the edit screen
 * @param editFragmentInstruction Int,  instruction of the edit screen
 *
 * */
enum class DocumentCategoryEnum(
    val documentCategory: String,
    @StringRes val displayName: Int,
    @StringRes val displayBodyAdded: Int,
    @StringRes val displayBodyNotAdded: Int,
    @StringRes val editFragmentTitle: Int,
    @StringRes val editFragmentInstruction: Int,
) {
    IDVT(
        "IDVT",
        R.string.idvt_title,
        R.string.doc_type_provided,
        R.string.no_rtw_status,
        R.string.right_to_work_title,
        R.string.right_to_work_step_instruction
    ),
    RIGHT_TO_WORK(
        "RIGHT_TO_WORK",
        R.string.document_realm_default,
        R.string.empty_string,
        R.string.empty_string,
        R.string.right_to_work_title,
        R.string.right_to_work_step_instruction
    ),
    NAMECHANGE(
        "PROOF_OF_NAME_CHANGE",
        R.string.proof_of_name_change_title,
        R.string.added_docs_name_change,
        R.string.add_docs_name_change,
        R.string.proof_of_name_change_title,
        R.string.proof_of_name_change_instruction
    );

    /**
     * The when is exhaustive, so a new entry will not compile without a branch. IDVT and
     * RIGHT_TO_WORK share one type, and the returned valueOf throws IllegalArgumentException for
     * an unknown name.
     */
    val typesConvertor: (String) -> DropdownDisplayable by lazy {
        when (this){
            NAMECHANGE -> NameChangeDocumentType::valueOf
            IDVT -> RightToWorkDocumentType::valueOf
            RIGHT_TO_WORK -> RightToWorkDocumentType::valueOf
        }
    }


    /**
     * Entries are tried in declaration order and first throws NoSuchElementException when nothing
     * matches. NAMECHANGE answers to both "NAMECHANGE" and "PROOF_OF_NAME_CHANGE", because its
     * category differs from its name.
     */
    companion object {
        /** Finds the entry whose enum name or document category equals [s]. */
        fun valueOfOrCategoryId(s: String) =
            DocumentCategoryEnum.values().first { it.name == s || it.documentCategory == s }
    }
}
