/*
 * Masks the fourth to seventh characters of a phone number; null and strings shorter than seven
 * characters come back unchanged.
 */
package cn.rallera.cplibrary.util;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * 隐藏手机号中间四位，如 13012345678 变为 130****5678；不足 7 位时原样返回。
     */
    public static String hideMiddleFourNumber(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
