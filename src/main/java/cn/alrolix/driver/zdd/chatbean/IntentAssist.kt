package cn.alrolix.driver.zdd.chatbean

import android.os.Bundle

/**
 * Both requestCode and isProxyDetail default to -1 when not given.
 */
class IntentAssist(val cls: Class<*>, val bundle: Bundle, val requestCode: Int = -1, val isProxyDetail: Int = -1)
