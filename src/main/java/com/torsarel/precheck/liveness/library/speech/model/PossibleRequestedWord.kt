/*
 * A fixed set of words, each paired with its capitalised spelling in stringtifiedWord.
 */
package com.torsarel.precheck.liveness.library.speech.model

enum class PossibleRequestedWord(
    val stringtifiedWord: String
) {
    HELLO("Hello"),
    YES("Yes"),
    APPLE("Apple"),
    BANANA("Banana"),
    BUT("But"),
    HAPPY("Happy"),
    NO("No"),
    OK("Ok"),
    WITH("With"),
    LOOK("Look"),
    MOON("Moon"),
    CAT("Cat"),
    DOG("Dog"),
    HOUSE("House"),
    AND("And"),
    HAD("Had"),
    WHAT("What"),
    THANKS("Thanks");
}
