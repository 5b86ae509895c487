/*
 * The two outcomes of answering a question: continue or exit.
 */
package com.torsarel.rtw.model.questions

enum class QuestionAnswerAction {
    CONTINUE,
    EXIT,
}
