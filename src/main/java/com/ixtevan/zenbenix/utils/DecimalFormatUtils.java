package com.ixtevan.zenbenix.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money helpers: amounts travel in fen (1/100 yuan) and are shown in yuan.
 */
public class DecimalFormatUtils {

    /** Fen to yuan with two decimals, e.g. "12345" gives "123.45". */
    public static String changeF2Y(String fen) {
        return changeF2Y(fen, false);
    }

    /** Fen to yuan with two decimals; with comma, thousands are separated ("1,234.50"). */
    public static String changeF2Y(String fen, boolean comma) {
        BigDecimal yuan;
        try {
            yuan = new BigDecimal(fen.trim()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        } catch (Exception e) {
            yuan = BigDecimal.ZERO.setScale(2);
        }
        return comma ? new DecimalFormat("#,##0.00").format(yuan) : yuan.toPlainString();
    }

    public static String changeF2Y(long fen) {
        return changeF2Y(String.valueOf(fen));
    }

    public static String changeF2Y(long fen, boolean comma) {
        return changeF2Y(String.valueOf(fen), comma);
    }

    /** Yuan to fen, cut to whole fen. */
    public static Long changeY2F(double yuan) {
        return BigDecimal.valueOf(yuan).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).longValue();
    }

    /** Yuan to fen, rounded to the nearest fen. */
    public static Long changeY2FRounding(double yuan) {
        return BigDecimal.valueOf(yuan).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a / b to two decimals. */
    public static double divide(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Large yuan amounts in 万 or 亿 ("123456.00" gives "12.35万"). */
    public static String formatBigNum(String num) {
        BigDecimal n;
        try {
            n = new BigDecimal(num);
        } catch (Exception e) {
            return num;
        }
        if (n.abs().compareTo(BigDecimal.valueOf(100000000)) >= 0) {
            return n.divide(BigDecimal.valueOf(100000000), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "亿";
        }
        if (n.abs().compareTo(BigDecimal.valueOf(10000)) >= 0) {
            return n.divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "万";
        }
        return num;
    }

    /** A yuan amount with thousands separators; two decimals when twoDecimals. */
    public static String addCommaDots(String num, boolean twoDecimals) {
        try {
            return new DecimalFormat(twoDecimals ? "#,##0.00" : "#,##0.##").format(new BigDecimal(num));
        } catch (Exception e) {
            return num;
        }
    }
}
