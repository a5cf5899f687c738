/*
 * Checks that an event report builds a type 70002 envelope whose value holds SdkInfo equipment
 * identifiers, the eventId, and the expand map as JSON text, with empty-key, empty-value and
 * null-value entries dropped.
 */
package com.obnorex.merge.http.report;

import static org.junit.Assert.assertEquals;

import com.obnorex.merge.util.SdkInfo;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

public class EventReportTest {

    /**
     * Parses the envelope, checks its type and returns the inner value.
     */
    private static JSONObject value(EventReport report) throws Exception {
        JSONObject json = new JSONObject(report.buildBody());
        assertEquals(70002, json.getInt("type"));
        return json.getJSONObject("value");
    }

    @Test
    public void buildsEquipmentEventIdAndGoodExpandEntries() throws Exception {
        SdkInfo.projectId = "p1";
        SdkInfo.imei = "i1";
        SdkInfo.androidId = "a1";
        EventReport report = new EventReport();
        report.eventId = "login";
        report.expand = new HashMap<>();
        report.expand.put("level", "3");
        report.expand.put("mode", "hard");
        // Empty key, empty value and null value must all be filtered, leaving two entries.
        report.expand.put("", "x");
        report.expand.put("empty", "");
        report.expand.put("none", null);

        JSONObject value = value(report);
        JSONObject equipment = value.getJSONObject("equipment");
        assertEquals("p1", equipment.getString("projectId"));
        assertEquals("i1", equipment.getString("imei"));
        assertEquals("a1", equipment.getString("androidId"));
        assertEquals("login", value.getString("eventId"));
        // expand is a string, not a nested object, so it is parsed again.
        JSONObject expand = new JSONObject((String) value.get("expand"));
        assertEquals(2, expand.length());
        assertEquals("3", expand.getString("level"));
        assertEquals("hard", expand.getString("mode"));
    }

    @Test
    public void nullOrAllDroppedExpandSendsEmptyObjectText() throws Exception {
        EventReport report = new EventReport();
        // A null map still sends the text {} rather than omitting the key.
        assertEquals("{}", value(report).get("expand"));
        report.expand = new HashMap<>();
        report.expand.put("", "x");
        report.expand.put("k", null);
        assertEquals("{}", value(report).get("expand"));
    }
}
