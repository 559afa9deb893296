/*
 * Kinds of answer option, each with the text prefix that marks it.
 */
package com.renvenia.ekagratagkquiz.main.domain.models

enum class OptionType(val prefix: String) {
    TEXT("TEXT:"),
    IMAGE("IMAGE:"),
    INPUT("INPUT:")
}
