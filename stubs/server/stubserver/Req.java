// Stand-in for the shop's API server (stubs/server): one request's params, files and signed-in member.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public final class Req {

    /** Query and form params together, form values last. */
    public final Map<String, String> params;
    /** Uploaded files of a multipart form by field name. */
    public final Map<String, byte[]> files;
    /** The member whose session the param key is, or null. */
    public final JSONObject member;

    Req(Map<String, String> params, Map<String, byte[]> files, JSONObject member) {
        this.params = params;
        this.files = files;
        this.member = member;
    }

    public String get(String name, String otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    public int num(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name, "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
