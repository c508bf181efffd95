package com.hpb.common.ccc.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Decimal arithmetic on numbers given as text; a null number counts as 0. */
class BigDecimalUtils {
    private fun of(value: Any?) = BigDecimal(value?.toString() ?: "0")

    /** a / b, rounded half up to scale decimal places. */
    fun div(a: Any?, b: Any?, scale: Int): String =
        of(a).divide(of(b), scale, RoundingMode.HALF_UP).toPlainString()

    fun roundHalfUp(value: Any?, scale: Int): String = of(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /** Drops trailing zeros: "30.0" shows as "30". */
    fun format(value: Any?): String = of(value).stripTrailingZeros().toPlainString()
}
