package cn.alrolix.driver.zdd.util;

import wendu.dsbridge.CompletionHandler;

/**
 * 保存 H5 发起、需在原生页面返回后回调的 CompletionHandler（如选择出发时间）。
 */
public class LocalHandler {

    public static CompletionHandler completionHandler;
}
