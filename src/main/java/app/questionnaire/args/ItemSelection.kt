package app.questionnaire.args

/** A row picked on a grouped selector question, by its group and its selector. */
data class ItemSelection(val groupIndex: Int, val selectorIndex: Int)
