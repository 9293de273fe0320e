/*
 * The rows of one backend reply. The reply is JSON of the form {"rows":[{"field":"value",...},...]};
 * every field value is kept as a string.
 */
package app.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ResponseData {
    private final List<HashMap<String, String>> list = new ArrayList<>();

    public List<HashMap<String, String>> getList() {
        return list;
    }

    public static ResponseData parse(String json) throws JSONException {
        ResponseData data = new ResponseData();
        JSONArray rows = new JSONObject(json).getJSONArray("rows");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            HashMap<String, String> fields = new HashMap<>();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, row.getString(key));
            }
            data.list.add(fields);
        }
        return data;
    }
}
