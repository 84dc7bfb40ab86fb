/*
 * Money helpers that compute with BigDecimal so decimal values are not subject to binary rounding.
 */
package com.ixvera.StudyBuy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算
 */
public class ArithUtils {

    /**
     * 精确乘法，例如 mul("2.50", "3") = "7.50"
     */
    public static String mul(String v1, String v2) {
        // Non-numeric text throws NumberFormatException.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /**
     * 保留两位小数（四舍五入），例如 7.5 -> "7.50"
     */
    public static String saveSecond(double value) {
        // String.valueOf keeps the printed decimal, so 2.675 becomes "2.68", whereas new
        // BigDecimal(2.675) would give "2.67".
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
