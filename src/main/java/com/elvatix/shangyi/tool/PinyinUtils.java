/*
 * Turns Chinese text into letters. getFirstLetters maps each character to one uppercase letter. It
 * encodes the character in GB2312, joins the two bytes into a code and finds which of 26 intervals
 * holds it, using boundaries built once from pinyinInitials in the static block. getPinyin uses
 * pinyin4j to spell each Chinese character in full, lowercase and without tones.
 */
package com.elvatix.shangyi.tool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinyinUtils {

    public static String getFirstLetters(String nameHzc) {

        String tempPinyin = "";
        // A null argument throws here, outside the try, so it reaches the caller.
        int nameLen = nameHzc.length();

        for (int i = 0; i < nameLen; i++) {
            char hzC = nameHzc.charAt(i);

            try {
                hzC = toPinyinLetter(hzC);
                tempPinyin += hzC;
            } catch (Exception e) {
                // Any failure discards the letters gathered so far and ends the loop, so the
                // result is either complete or empty.
                tempPinyin = "";
                e.printStackTrace();
                break;
            }
        }

        return tempPinyin;
    }

    private static char[] pinyinInitials = {'\u554a', '\u82ad', '\u64e6', '\u642d', '\u86fe',
            '\u53d1', '\u5676', '\u54c8', '\u54c8', '\u51fb', '\u5580', '\u5783', '\u5988',
            '\u62ff', '\u54e6', '\u556a', '\u671f', '\u7136', '\u6492', '\u584c', '\u584c',
            '\u584c', '\u6316', '\u6614', '\u538b', '\u531d',};

    private static char[] pinyinLetters = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'h', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 't', 't', 'w', 'x', 'y', 'z',};

    private static int lowerBound = 45217;
    private static int upperBound = 63486;
    private static int[] boundaries = new int[27];

    static {
        // The two tables are parallel, 26 entries each. Repeated initials give zero-width
        // intervals that never match, and the last of each run carries the range. pinyinLetters
        // repeats the same letter at those positions, so h and t still come out.
        for (int i = 0; i < 26; i++) {
            boundaries[i] = getGbCode(pinyinInitials[i]);
        }
        boundaries[26] = upperBound;
    }

    private static int getGbCode(char hzc) {
        int hc = 0;
        String colStr = new String() + hzc;
        try {
            byte[] b = colStr.getBytes("GB2312");
            // Characters GB2312 encodes in one byte, such as ASCII, get code 0, which is below
            // lowerBound.
            if (b.length < 2) {
                return hc;
            }
            // Bytes are signed, so the mask drops the sign bits: bytes 0xC1 and 0x02 give 0xC100 +
            // 0x02 = 49410.
            hc = (b[0] << 8) & 0xFF00;
            byte b2 = b[1];
            hc += b2 & 0x00FF;
        } catch (Exception e) {
            return hc;
        }
        return hc;
    }

    private static char toPinyinLetter(char hzCol) {

        // Lowercase ASCII is shifted down by 32, so 'b' (98) becomes 'B' (66); uppercase passes
        // through.
        if (hzCol >= 97 && hzCol <= 122) {
            return (char) (hzCol - 97 + 65);
        } else if (hzCol >= 65 && hzCol <= 90) {
            return hzCol;
        } else {

            int colGBCode = getGbCode(hzCol);
            if (colGBCode < lowerBound) {
                return hzCol;
            } else if (colGBCode > upperBound) {
                return hzCol;
            }

            int i = 0;
            // Intervals are half-open. If none matches, i ends at 26 and pinyinLetters[26] throws,
            // which getFirstLetters turns into "".
            for (; i < 26; i++) {
                if (colGBCode >= boundaries[i] && colGBCode < boundaries[i + 1]) {
                    break;
                }
            }
            // The half-open test excludes upperBound itself, so that exact code is mapped to the
            // last letter.
            if (colGBCode == upperBound) {
                i = 25;
            }

            return pinyinLetters[i];
        }

    }

    public static String getPinyin(String hanzi) {
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);

        String regEx = "^[\u4e00-\u9fa5A-Za-z_]+$";
        // Only the first character of the untrimmed text decides; an empty string throws
        // StringIndexOutOfBoundsException here.
        Matcher mac = Pattern.compile(regEx).matcher(hanzi.substring(0, 1));

        if (mac.find()) {
            char[] hanziChars = hanzi.trim().toCharArray();
            String pinYin = "";
            try {
                for (int i = 0; i < hanziChars.length; i++) {
                    if (Character.toString(hanziChars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                        // Takes the first reading for each character; other characters are copied
                        // unchanged.
                        pinYin += net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(hanziChars[i], defaultFormat)[0];
                    } else {
                        pinYin += Character.toString(hanziChars[i]);
                    }
                }
            } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            return pinYin;
        } else {
            return "";
        }
    }

}
