/*
 * Function object that returns the user cached in AppCacheData's shared instance, read anew on
 * each call.
 */
package cn.alrolix.driver.zdd.viewmodel

import cn.alrolix.driver.app.config.AppCacheData
import cn.alrolix.driver.user.bean.VipUser

private object ChatListUserProvider : () -> VipUser {
    override fun invoke() = AppCacheData.getInstance().user

}
