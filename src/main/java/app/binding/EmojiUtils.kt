package app.binding

/**
 * Strips emoji from typed answers: symbol code points (Unicode category So, where emoji are), plus
 * the zero-width joiner and variation selector that glue emoji sequences together.
 */
object EmojiUtils {

    private val emoji = Regex("[\\p{So}\\x{200D}\\x{FE0F}]")

    fun removeEmoji(text: String): String = text.replace(emoji, "")
}
