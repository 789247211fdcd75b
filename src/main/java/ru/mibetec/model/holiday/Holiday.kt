package ru.mibetec.model.holiday

/**
 * Enum для типа праздника
 */
enum class Holiday {
  /**
   * Adding a constant breaks every exhaustive when over this enum.
   */
  NEW_YEAR,
  VALENTINE,
  MARCH_8,
  DIWALI
}
