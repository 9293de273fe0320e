/*
 * The form fields of one request to the app's backend. put adds a named field; setChannel,
 * setAction and setTag add the fields "channel", "action" and "tag" that the servlets read.
 * encode gives the body as application/x-www-form-urlencoded text in UTF-8.
 */
package app.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<>();

    public void put(String key, String value) {
        fields.put(key, value);
    }

    public void setChannel(String channel) {
        fields.put("channel", channel);
    }

    public void setAction(String action) {
        fields.put("action", action);
    }

    public void setTag(String tag) {
        fields.put("tag", tag);
    }

    public String encode() throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
        }
        return body.toString();
    }
}
