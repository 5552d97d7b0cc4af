/*
 * Acts as an InputFilter for a decimal text field. It lets an edit through only if the text
 * afterwards holds digits with at most one point, is no larger than maxValue, and keeps decimal
 * digits within the limit. Android calls filter for each edit. Returning null accepts the edit,
 * and returning the replaced part of the old text (dstart to dend) cancels it by keeping the old
 * characters.
 */
package com.teltator.home.common.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    /**
     * Matches digits only, including the empty string.
     */
    Pattern pattern = Pattern.compile("[0-9]*");
    //可以输入的最大数字
    public double maxValue;
    //最大小数位
    public int decimalPlaces;

    public DecimalInputFilter(double maxValue, int decimalPlaces) {
        this.maxValue = maxValue;
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public CharSequence filter(final CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        final String oldString = spanned.toString();
        System.out.println(oldString);
        //清空整个输入框，直接放行
        if ("".equals(charSequence.toString())) {
            return null;
        }
        Matcher matcher = pattern.matcher(charSequence);
        //已输入小数点，后面只能输入数字，否则直接取消
        if (oldString.contains(".")) {
            if (!matcher.matches()) {
                // Once the text has a point, any non-digit input, including a second point, is
                // refused.
                return spanned.subSequence(dstart, dend);
            }
        } else {
            // A number with one decimal point (such as the whole balance set at once) may go in.
            if (!matcher.matches() && !charSequence.toString().matches("[0-9]*\\.[0-9]*")) {
                return spanned.subSequence(dstart, dend);
            }
        }
        //输入内容不为空，判断输入后的内容是否超过最大值，如果超过则返回的字符为字符串最后，清除新输入的内容
        if (!charSequence.toString().equals("")) {
            //最后输入的内容: the input in place of the selection. The leading "0" reads a lone "." as 0.
            double inputValue = Double.parseDouble("0" + oldString.substring(0, dstart) + charSequence + oldString.substring(dend));
            //整个输入框的最大内容
            BigDecimal allDecimal = new BigDecimal(inputValue);
            //允许的最大值
            BigDecimal maxDecimal = new BigDecimal(maxValue);
            // Example: with maxValue 100, an edit that makes the text 100.5 is refused.
            if (allDecimal.compareTo(maxDecimal) > 0) {
                return spanned.subSequence(dstart, dend);
            }
            // At exactly the maximum, typing "." is refused, so "100" cannot become "100.".
            if (allDecimal.compareTo(maxDecimal) == 0 && charSequence.toString().equals(".")) {
                return spanned.subSequence(dstart, dend);
            }
        }
        //小数部分输入超过最大限制，清除新输入的内容，同时不能超过第一次输入的内容
        if (oldString.contains(".")) {
            // dend minus the point's index gives the position of the edit after the point.
            // Example: "1.25" with decimalPlaces 2 and the cursor at the end gives 4 - 1 = 3 > 2,
            // so the edit is refused, while "1.2" gives 3 - 1 = 2 and "1.23" is allowed.
            if (dend - oldString.indexOf(".") > decimalPlaces) {
                return spanned.subSequence(dstart, dend);
            }
        }
        return null;
    }
}
