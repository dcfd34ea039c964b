/*
 * Carries a target class, a Bundle, requestCode and code (exposed as isProxyDetail); both codes
 * default to -1.
 */
package cn.alrolix.driver.zdd.chatbean

import android.os.Bundle

class IntentAssist(component: Class<*>, b: Bundle, val requestCode: Int = -1, code: Int = -1) { val cls = component; val bundle = b; val isProxyDetail = code }
