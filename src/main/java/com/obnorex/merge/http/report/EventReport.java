/*
 * Builds the JSON body of an SDK event report: device identifiers from SdkInfo go in a nested
 * "equipment" object, alongside eventId and the expand map serialized as a string. The result is
 * stored in the inherited body field before the base class builds the final return value.
 */
package com.obnorex.merge.http.report;

import android.text.TextUtils;

import com.obnorex.merge.util.SdkInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报sdk事件
 */

public final class EventReport extends BaseReport {
    public String eventId;
    /**
     * Optional extra fields; a null map is sent as "{}".
     */
    public HashMap<String, String> expand;

    public EventReport() {
        this.type = 70002;
    }

    @Override
    public final String buildBody() {
        JSONObject equipment = new JSONObject();
        try {
            equipment.put("projectId", SdkInfo.projectId);
            equipment.put("imei", SdkInfo.imei);
            equipment.put("androidId", SdkInfo.androidId);
            JSONObject value = new JSONObject();
            value.put("equipment", equipment);
            value.put("eventId", eventId);
            if (expand != null) {
                JSONObject extra = new JSONObject();
                boolean isEmpty = true;
                for (Map.Entry<String, String> each : expand.entrySet()) {
                    String k = each.getKey();
                    String v = each.getValue();
                    // only entries with a non-empty key and value are sent
                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                        isEmpty = false;
                        extra.put(k, v);
                    }
                }
                // True when the map is empty or every entry was dropped, e.g. {"a": "", "": "b"}
                // yields "{}".
                if (isEmpty) {
                    value.put("expand", "{}");
                } else {
                    // expand is sent as a JSON string, not a nested object.
                    value.put("expand", extra.toString());
                }
            } else {
                value.put("expand", "{}");
            }
            // Reached only if every put succeeded; on JSONException body keeps its earlier value
            // and the base class is still called.
            body = value;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.buildBody();
    }
}
