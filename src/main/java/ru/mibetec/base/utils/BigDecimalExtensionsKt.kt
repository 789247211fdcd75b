package ru.mibetec.base.utils

import java.math.BigDecimal
import ru.mibetec.base.model.money.Money

fun BigDecimal.toMoney() = Money(this)

/**
 * BigDecimal предоставляет возможность одинакового представления десятичных значений через scale,
 * следовательно оперировать им становится достаточно сложно: так, например BigDecimal(20.000) и
 * BigDecimal(20) не равны. Здесь реализованы хелперы-проверки для решения проблем с долями от
 * копейки. Например 15.1999996 нужно равнять 15.2, BigDecimal не позволит нам такое сделать, а вот
 * наш метод isApproximatelyEqual справится с этим.
 */
val BigDecimal.isZero
    get() = isApproximatelyEqual(BigDecimal.ZERO)

/**
 * Uses the 0.001 tolerance of isZero, so 0.0004 counts as zero.
 */
val BigDecimal.isNotZero
    get() = !isZero

/**
 * isPositive and isNegative compare exactly, so 0.0004 is positive and also isZero.
 */
val BigDecimal.isPositive
    get() = this > BigDecimal.ZERO

val BigDecimal.isNegative
    get() = this < BigDecimal.ZERO

/**
 * Dropping the fraction and comparing within 0.001 makes 20.0004 whole but not 20.5.
 */
val BigDecimal.isWhole
    get() = BigDecimal(toBigInteger()).isApproximatelyEqual(this)

/**
 * The difference must be strictly below 0.001: 15.1999996 vs 15.2 is equal, 1.000 vs 1.001 is not.
 */
fun BigDecimal.isApproximatelyEqual(other: BigDecimal) = (this - other).abs() < BigDecimal("0.001")
