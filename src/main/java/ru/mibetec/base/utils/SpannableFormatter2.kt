package ru.mibetec.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Заменяет плейсхолдеры SpannableString на переданные параметры
 */
class SpannableFormatter2 : ColoredStringReplacer {
  /**
   * Подменяет найденные плейсхолдеры в переданной строке и возвращает полученную SpannableString.
   * В keysReplacementsColors лежат тройки: имя плейсхолдера, текст замены и цвет замены.
   * Example: formatPlaceholders("Hello {firstName}", listOf(Triple("firstName", "Ivan", Color.RED)))
   */
  override fun formatPlaceholders(
    string: String,
    keysReplacementsColors: List<Triple<String, String, Int>>
  ): CharSequence {
    val spannableString = SpannableStringBuilder(string)
    keysReplacementsColors.forEach { (placeholderName, placeholder, resourceId) ->
      val searchableString = "{$placeholderName}"
      // Loops until no occurrence remains; a replacement that contains its own placeholder would
      // never finish.
      while (spannableString.indexOf(searchableString) >= 0) {
        val start = spannableString.indexOf(searchableString)
        val end = start + searchableString.length
        spannableString.replace(start, end, placeholder)

        // The colour span covers only the inserted text and is set at the position the placeholder
        // had.
        spannableString.setSpan(
          ForegroundColorSpan(resourceId),
          start,
          start + placeholder.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }
    return spannableString
  }
}
