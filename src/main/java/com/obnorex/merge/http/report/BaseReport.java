/*
 * Wraps the type code and JSON body set by subclasses into a {"type", "value"} JSON string.
 */
package com.obnorex.merge.http.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报的基类: {"type": type, "value": body}
 */

public abstract class BaseReport {
    public int type;
    public JSONObject body;

    public String buildBody() {
        JSONObject report = new JSONObject();
        try {
            report.put("type", type);
            report.put("value", body);
        } catch (JSONException e) {
            // Errors are only printed; the text is still returned.
            e.printStackTrace();
        }
        return report.toString();
    }
}
