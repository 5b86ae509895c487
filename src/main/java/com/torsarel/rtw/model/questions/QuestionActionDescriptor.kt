/*
 * Pairs an optional message to display with the answer action it triggers.
 */
package com.torsarel.rtw.model.questions

import kotlinx.serialization.Serializable

@Serializable
data class QuestionActionDescriptor(
    val messageToDisplay: String?,
    val action: QuestionAnswerAction
)
