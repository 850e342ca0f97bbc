package com.bridenor.shoppingguide.util.update;

/**
 * 版本检查状态：发起检查时为调用方给的状态码（如 60001 个人中心、60002 首页），
 * 之后由调用方置为 60004（失败/跳过）或 60005（有结果）
 */
public class ApkUpdateConstants {
    /**
     * Set by AppUpdater.checkUpdate before its request goes out.
     */
    public static int updateCheckState;
}
