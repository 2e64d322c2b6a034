package cn.rallera.cplibrary.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 工具类
 */
public class JsonUtils {

    /**
     * @return json 对象中 key 对应的值（对象或数组则为其 JSON 文本）；json 不合法或没有该 key 时抛 JSONException
     */
    public static String getValueString(String key, String json) throws JSONException {
        // Parses the whole text on every call, so reading several keys parses it several times.
        return new JSONObject(json).getString(key);
    }
}
