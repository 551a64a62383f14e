// Stand-in for the shop's API server (stubs/server): its state, loaded from stubs/server/seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables (arrays of rows) and settings (objects) by name, as seed.json holds them; "{server}" in the
 * seed becomes the server's address. Sessions map a key to a member id.
 */
public final class ShopState {

    public final JSONObject db;
    public final Map<String, String> sessions = new HashMap<>();

    private final String url;

    ShopState(String url) throws IOException {
        this.url = url;
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        db = JSON.parseObject(seed.replace("{server}", url), Feature.OrderedField);
    }

    /** Back to the seed, as a freshly started server (the server lives as long as the JVM); sessions stay, as keys the app may still hold. */
    public synchronized void reset() throws IOException {
        ShopState seed = new ShopState(url);
        new AccountApi(seed); // joins the seed's sign-in fields to its members, as at the server's start
        new ShoppingApi(seed); // and the goods' other specs to the goods
        db.clear();
        db.putAll(seed.db);
    }

    public JSONArray table(String name) {
        JSONArray table = db.getJSONArray(name);
        if (table == null) {
            db.put(name, table = new JSONArray());
        }
        return table;
    }

    public List<JSONObject> rows(String table, Predicate<JSONObject> filter) {
        return table(table).stream().map(o -> (JSONObject) o).filter(filter).collect(Collectors.toList());
    }

    public JSONObject find(String table, String key, Object value) {
        List<JSONObject> found = rows(table, row -> String.valueOf(value).equals(row.getString(key)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Opens a session for the member and returns its key. */
    public String signIn(String memberId) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, memberId);
        return key;
    }

    /** The member whose session the key is, or null. */
    public JSONObject member(String key) {
        String id = key == null ? null : sessions.get(key);
        return id == null ? null : find("members", "member_id", id);
    }
}
