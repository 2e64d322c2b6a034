/*
 * isEmpty checks length for any CharSequence and isEmpty() for any Collection before falling back
 * to a null check. hasEmpty applies isEmpty to each string and returns at the first hit, so an
 * empty argument list gives false.
 */
package cn.rallera.cplibrary.util;

import java.util.Collection;

/**
 * 判空工具类：isEmpty 把 null、空字符串和空集合都算作空；isNull 只认 null。
 */
public class ObjectUtils {

    public static boolean isEmpty(Object obj) {
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        // Other types, such as arrays or maps, count as empty only when they are null.
        return obj == null;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * @return 任意一个为 null 或 "" 时为 true
     */
    public static boolean hasEmpty(String... strings) {
        for (String s : strings) {
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }
}
