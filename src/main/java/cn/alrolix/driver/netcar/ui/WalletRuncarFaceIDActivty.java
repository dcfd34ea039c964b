package cn.alrolix.driver.netcar.ui;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.wyc.driver.R;

/**
 * 钱包人脸识别:流程同出车人脸识别,验证走 walletFaceIdentify;结果经 WalletFaceAuthorizeActivity 回给钱包页面。
 */
public class WalletRuncarFaceIDActivty extends RuncarFaceIDActivty {

    @Override
    protected int layoutId() {
        return R.layout.activity_wallet_runcar_face_idactivty;
    }

    @Override
    protected void identify(String imageUrl, BaseHandler<String> handler) {
        driverclientServer.walletFaceIdentify(imageUrl, handler);
    }
}
