/*
 * Mutable static fields shared process-wide; reads see the last assigned values.
 */
package com.obnorex.merge.util;

/**
 * 设备信息, 由sdk调用方在上报前设置
 */

public final class SdkInfo {
    public static String projectId;
    public static String imei;
    public static String androidId;
}
