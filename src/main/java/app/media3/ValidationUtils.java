/*
 * Validators for email, digit-only strings and letter-digit passwords, plus prefixing a digit-only
 * phone number with a country code.
 */
package app.media3;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * @desc: 验证工具
 */
public class ValidationUtils {

    /**
     * 验证邮箱
     *
     * @return 验证结果
     */
    public static boolean isEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 验证数字，仅可以是非负整数
     *
     * @return 验证结果
     */
    public static boolean isDigits(String digits) {
        // Accepts only ASCII digits, at least one, so an empty string fails.
        return Pattern.compile("^[0-9]{1,}$").matcher(digits).matches();
    }

    /**
     * 验证是否是合理的密码，包括数字和大小写字母，长度在8到32之间
     *
     * @return 验证结果
     */
    public static boolean isValidPassword(String password) {
        return Pattern.compile("^[0-9a-zA-Z]{8,32}$").matcher(password).matches();
    }

    /**
     * 给手机号加上国家或地区序号
     *
     * @param countryCode    国家或地区序号
     * @param phoneNumber    手机号
     * @return 结果
     */
    public static String withCountryCode(String countryCode, String phoneNumber) {
        String trasformedNumber = phoneNumber.trim();
        // The input is trimmed first. Only an all-digit number gets "+" and the code: ("44", " 123
        // ") gives "+44123", while "12-3" is returned unchanged.
        if (isDigits(trasformedNumber)) {
            trasformedNumber = (String.valueOf("+") + countryCode + trasformedNumber);
        }
        return trasformedNumber;
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isPhoneOrEmail(String content) {
        // Any all-digit string counts as a phone number here.
        return isDigits(content) || isEmail(content);
    }
}
