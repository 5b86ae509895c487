/*
 * A serializable question: its reference, its text, and one action descriptor each for positive
 * and negative answers.
 */
package com.torsarel.rtw.model.questions

import kotlinx.serialization.Serializable

@Serializable
class QuestionDescriptor(
    val questionReference: String,
    val questionContent: String,
    val positiveAction: QuestionActionDescriptor,
    val negativeAction: QuestionActionDescriptor
)
