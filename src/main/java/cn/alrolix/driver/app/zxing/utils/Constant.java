/*
 * Intent-extra keys and values for a scan request: a type (common or REGIST) and a mode, where
 * all-mode is the barcode and QR bits combined.
 */
package cn.alrolix.driver.app.zxing.utils;

/**
 * 常量
 * 
 */
public class Constant {

	public static final String REQUEST_SCAN_TYPE = "type";
	public static final int REQUEST_SCAN_TYPE_COMMON = 0;
	public static final int REQUEST_SCAN_TYPE_REGIST = 1;
	public static final String REQUEST_SCAN_MODE = "ScanMode";
	public static final int REQUEST_SCAN_MODE_ALL_MODE = 0x0300;
	public static final int REQUEST_SCAN_MODE_BARCODE_MODE = 0x0100;
	public static final int REQUEST_SCAN_MODE_QRCODE_MODE = 0x0200;
}
