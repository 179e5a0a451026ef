/*
 * Converts text into typed values with a fallback chosen by the caller, removes a fixed set of
 * characters, and turns short duration strings into milliseconds. Every xValue converter works the
 * same way: null or empty input, or a parse that throws, returns the def argument unchanged, so
 * callers never see a parse exception. HOUR and DAY feed periodValue. The stringValue overloads
 * route through xssCharFilter, which reads the class-level character pattern; nothing else is
 * shared.
 */
package com.evrinix.weifeng.http.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StringUtils {
    /**
     * Equals 3,600,000 ms; the product is computed in int, fits, and is then widened to long.
     */
    public final static long HOUR = 60 * 60 * 1000;
    /**
     * Equals 86,400,000 ms, computed in long because HOUR is a long.
     */
    public final static long DAY = 24 * HOUR;
    /**
     * The character class removed by xssCharFilter: angle brackets, semicolon, tab, newline, both
     * quote marks, percent, parentheses and slash.
     */
    private static String XSSCHAR_FILTER = "[<>;\\t\\n'\"%\\(\\)/]";

    /**
     * @description 判断list为空
     */
    public static boolean isEmpty(List list){
        if(null == list || list.size() == 0){
            return true;
        }
        return false;
    }

    /**
     * 判断字符串为空
     */
    public static boolean isEmpty(String v) {
        return v == null || v.length() == 0;
    }

    /**
     * 判断字符串为null、为空或只含空白
     */
    public static boolean isBlank(String str) {
        // Whitespace-only text counts as blank here, unlike isEmpty(String), which only rejects
        // null and length zero.
        if (str == null || str.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断字符串是否为整数（可带正负号）
     */
    public static boolean isNumeric(String str) {
        boolean ret = false;
        // Blank input is rejected before the sign check, so "" and "   " both return false.
        if (str == null || str.trim().length() == 0) {
            return ret;
        }
        int sz = str.length();
        int bi = 0;
        // A lone "+" or "-" has no digits and is rejected; otherwise the digit scan starts after
        // the sign.
        if (str.startsWith("-") || str.startsWith("+")) {
            if (sz > 1) {
                bi = 1;
            } else {
                return ret;
            }
        }
        // Every remaining char must be a digit, so decimal points, exponents and inner spaces
        // fail. Length is not limited, so "99999999999" returns true even though it exceeds the
        // int range.
        for (int i = bi; i < sz; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return ret;
            }
        }
        ret = true;
        return ret;
    }

    /**
     * 把默认编码下的每个字节按无符号值转成一个字符
     *
     * @param text
     */
    public static String toUTF8(String text) {
        // Encodes with the platform default charset, then maps each byte to a char of the same
        // unsigned value (0 to 255), so one multi-byte character becomes several chars; a null
        // text throws NullPointerException.
        byte[] b = text.getBytes();
        char[] c = new char[b.length];
        for (int x = 0; x < b.length; x++) {
            // Masking with 0xff stops negative bytes from sign-extending: byte -61 becomes char
            // 195, not 65475.
            c[x] = (char) (b[x] & 0xff);
        }
        return new String(c);
    }

    /**
     * 过滤字符串中的非法字符
     *
     * @param str
     */
    public static String xssCharFilter(String str) {
        // Matching characters are deleted, not escaped: "<b>a'b</b>" becomes "babb"; a null str
        // throws NullPointerException.
        return str.replaceAll(XSSCHAR_FILTER, "");
    }

    public static String stringValue(Object v) {
        // Non-null values always go through the filtering overload with filtering switched on.
        return v == null ? "" : stringValue(v, true);
    }

    public static String stringValue(Object v, boolean isFilter) {
        // With isFilter false the toString result is returned as is.
        return v == null ? "" : isFilter ? xssCharFilter(v.toString()) : v
                .toString();
    }

    public static String stringValue(String v, String def) {
        // Only non-empty input is trimmed, so "  " yields "" rather than def.
        return (v == null || v.length() == 0) ? def : v.trim();
    }

    public static String[] stringArrayValue(String[] v, String[] def) {
        // An empty array is replaced by def just like null; a non-empty array is returned as the
        // same reference.
        return (v == null || v.length == 0) ? def : v;
    }

    public static byte byteValue(String v, byte def) {
        // No trimming here, so " 5" falls back to def, and so does anything outside -128..127,
        // such as "200".
        if (v != null && v.length() != 0) {
            try {
                def = Byte.parseByte(v);
            } catch (Exception e) {
            }
        }
        return def;
    }

    public static char charValue(String v, char def) {
        if (v != null && v.length() != 0) {
            try {
                // The text is read as a numeric char code, not as a character: "65" gives 'A'. The
                // int is narrowed to 16 bits, so "65601" also gives 'A'.
                def = (char) Integer.parseInt(v);
            } catch (Exception e) {
            }
        }
        return def;
    }

    public static int intValue(String v, int def) {
        if (v != null && v.length() != 0) {
            try {
                // Unlike byteValue, surrounding whitespace is trimmed first; out-of-range text
                // such as "3000000000" falls back to def.
                def = Integer.parseInt(v.trim());
            } catch (Exception e) {
            }
        }
        return def;
    }

    public static Integer integerValue(String v) {
        // The null literal selects the Integer overload, so blank or unparseable input yields null
        // instead of a number.
        return integerValue(v, null);
    }

    /**
     * Always returns a non-null Integer, boxing def on blank or bad input; non-blank text is not
     * trimmed, so " 7" fails to parse and yields def.
     */
    public static Integer integerValue(String v, int def) {
        Integer value;
        if (isBlank(v)) {
            value = new Integer(def);
        } else {
            try {
                value = Integer.valueOf(v);
            } catch (Exception e) {
                value = new Integer(def);
            }
        }
        return value;
    }

    public static Integer integerValue(String v, Integer def) {
        // isBlank rejects whitespace-only input, but other text is parsed untrimmed, so " 7" keeps
        // def.
        if (!isBlank(v)) {
            try {
                def = Integer.valueOf(v);
            } catch (Exception e) {
            }
        }
        return def;
    }

    public static long longValue(String v, long def) {
        if (v != null && v.length() != 0) {
            try {
                def = Long.parseLong(v.trim());
            } catch (Exception e) {
            }
        }
        return def;
    }

    public static boolean booleanValue(String v, boolean def) {
        if (v != null && v.length() != 0) {
            // Matching ignores case but not surrounding whitespace; any other text, such as "on"
            // or " true", leaves def untouched.
            if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes")
                    || v.equalsIgnoreCase("1")) {
                def = true;
            } else if (v.equalsIgnoreCase("false") || v.equalsIgnoreCase("no")
                    || v.equalsIgnoreCase("0")) {
                def = false;
            }
        }
        return def;
    }

    public static float floatValue(String v, float def) {
        if (v != null && v.length() != 0) {
            try {
                def = Float.parseFloat(v.trim());
            } catch (Exception e) {
            }
        }
        return def;
    }

    /**
     * Rounds half up to remain decimal places before narrowing to float: "2.345" with remain 2
     * gives about 2.35, and a negative remain rounds to tens and beyond, so "125" with -1 gives
     * 130. Null or malformed text makes the BigDecimal constructor throw; the exception is caught
     * and def comes back.
     */
    public static float floatValue(String v, int remain, float def) {
        try {
            BigDecimal bdc = new BigDecimal(v);
            def = bdc.setScale(remain, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
        }
        return def;
    }

    public static double doubleValue(String v, double def) {
        if (v != null && v.length() != 0) {
            try {
                def = Double.parseDouble(v.trim());
            } catch (Exception e) {
            }
        }
        return def;
    }

    public static Date dateValue(String v, String fm, Date def) {
        if (v != null && v.length() != 0) {
            try {
                // A new SimpleDateFormat is built on each call and parses in the default time
                // zone. It is lenient by default, and parse ignores trailing text. An invalid fm
                // also throws inside the try and yields def.
                SimpleDateFormat sdf = new SimpleDateFormat(fm);
                def = sdf.parse(v.trim());
            } catch (Exception e) {
            }
        }
        return def;
    }

    public static Date dateValue(String v, Date def) {
        // The date-only pattern gives midnight local time, and any time part in v is ignored.
        return dateValue(v, "yyyy-MM-dd", def);
    }

    /**
     * 时间类型处理（根据类型）
     *
     * @param v         时间，yyyy-MM-dd、yyyy-MM-dd HH、yyyy-MM-dd HH:mm 会补全到 yyyy-MM-dd HH:mm:ss
     * @param def       默认时间
     * @param timeStart 空值补充 true 00 分 秒，false 59分 59秒
     */
    public static Date dateValue2(String v, Date def, boolean timeStart) {
        // Blank input returns def without any parsing.
        if (v != null && v.length() != 0) {
            // Minute-precision values gain seconds: a value ending in 10:20 becomes 10:20:00 when
            // timeStart is true, or 10:20:59 when it is false.
            if (v.matches("\\d+-\\d+-\\d+ \\d+:\\d+")) {
                if (timeStart) {
                    v += ":00";
                } else {
                    v += ":59";
                }
                System.out.println("-----2-" + v);
            } else if (v.matches("\\d+-\\d+-\\d+ \\d+")) {
                if (timeStart) {
                    v += ":00:00";
                } else {
                    v += ":59:59";
                }
            } else if (v.matches("\\d+-\\d+-\\d+")) {
                if (timeStart) {
                    v += " 00:00:00";
                } else {
                    v += " 23:59:59";
                }
            }
            // Any other shape, including a value that already has seconds, is parsed unchanged;
            // text the full pattern cannot read returns def.
            return dateValue(v, "yyyy-MM-dd HH:mm:ss", def);
        }

        return def;
    }


    public static Date datetimeValue(String v, Date def) {
        // A value without seconds fails this pattern and returns def; dateValue2 pads such values
        // first.
        return dateValue(v, "yyyy-MM-dd HH:mm:ss", def);
    }

    /**
     * Convert string to milliseconds, examples:
     * <p>
     * 10000 // seconds (digits without unit)
     * 93S // seconds
     * 87m // minutes
     * 3H // hours
     * 6D // days
     * 2W // weeks (1 W = 7 D)
     * <p>
     * A leading '-' makes the result negative; an unknown unit returns the default.
     */
    public static long periodValue(String value, long deflt) {
        if (value != null) {
            // period collects finished unit terms, delta holds the digits read since the last unit
            // letter, and sign comes from a leading minus.
            long period = 0, sign = 1, delta = 0;
            for (int i = 0, length = value.length(); i < length; i++) {
                char ch = value.charAt(i);
                // Only a minus at index 0 sets the sign; a '+' anywhere, or a '-' later on,
                // reaches the default case and returns deflt.
                if (i == 0 && ch == '-') {
                    sign = -1;
                } else if (ch >= '0' && ch <= '9') {
                    delta = 10 * delta + ch - '0';
                } else {
                    // Each unit letter multiplies the pending digits and adds them to period:
                    // "1H30m" gives 3,600,000 + 1,800,000 = 5,400,000. A letter with no digits
                    // before it adds 0.
                    switch (ch) {
                        case 'w':
                        case 'W': {
                            period += delta * 7 * DAY;
                            break;
                        }
                        case 'd':
                        case 'D': {
                            period += delta * DAY;
                            break;
                        }
                        case 'h':
                        case 'H': {
                            period += delta * HOUR;
                            break;
                        }
                        // Only lowercase 'm' means minutes; 'M' is not a listed unit and returns
                        // deflt.
                        case 'm': {
                            period += delta * 60 * 1000L;
                            break;
                        }
                        case 's':
                        case 'S': {
                            period += delta * 1000L;
                            break;
                        }
                        default: {
                            return deflt;
                        }
                    }
                    // Resetting delta lets the next digit run start from zero.
                    delta = 0;
                }
            }
            // trailing digits without a unit count as seconds
            period += delta * 1000L;
            // Empty text leaves period at 0 and returns 0, not deflt; "-2W" gives -1,209,600,000
            // and "10000" gives 10,000,000.
            deflt = sign * period;
        }
        // Reached unchanged only for null input.
        return deflt;
    }
}
