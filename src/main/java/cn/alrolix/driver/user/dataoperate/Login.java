package cn.alrolix.driver.user.dataoperate;

import android.os.Handler;

import cn.alrolix.driver.app.dataoperate.EndHanle;

/**
 * 登录请求的基类:子类实现具体的登录流程,结果通过 handler 回传
 * (LoginHandler: 1 显示对话框, 2 关闭, 3 登录成功, 7 登录失败)。
 */
public abstract class Login extends EndHanle {

    /**
     * @param userName   账号(手机号)
     * @param password   密码
     * @param clientinfo 客户端版本信息
     * @param handler    结果回调
     */
    protected abstract void login(String userName, String password, String clientinfo, Handler handler);
}
