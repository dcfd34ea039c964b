/*
 * Shows a payment-collection screen for an order: the amount, the last digits of the passenger
 * phone, a list of app payment gateways and a QR code for one of the QR gateways. On start it
 * loads the gateways for the payment order and, at the same time, polls the payment status every
 * two seconds through the shared Handler; a final status opens PayResultActivity and closes this
 * screen. Every payment action goes through getPayParam, which asks the server for pay parameters
 * and then either draws them as a QR bitmap in a background task or hands them to the Alipay or
 * WeChat SDK by pay type. The field data holds the last loaded PayList, and every click handler
 * checks it before reading gateways.
 */
package cn.alrolix.driver.intercity.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.QRCodeUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.nav.SegmentControl;
import cn.alrolix.driver.netcar.adapter.PayTypeAdapter;
import cn.alrolix.driver.netcar.bean.CJYCPaymentVO;
import cn.alrolix.driver.netcar.bean.CitycarPayResult;
import cn.alrolix.driver.netcar.bean.PayList;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;
import cn.nova.pay.ali.AliPay;
import cn.nova.pay.ali.PayResult;

import com.baidu.aip.fl.widget.DensityUtils;
import com.google.gson.Gson;
import com.ta.annotation.TAInject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.List;

public class OrderReceiptActivity extends BaseTranslucentActivity {
    /**
     * These four values are read from the starting Intent in initView; passengerphone is later
     * overwritten with its last four characters.
     */
    private String orderNo;
    private String payOrderNo;
    private String userPay;
    private String passengerphone;
    private TextView pay_money, right_pay_money, order_no_tv, right_order_no_tv, pay_type;
    @TAInject
    private ImageView iv_qr;
    private LinearLayout qr_view;
    private View receipt_view;
    private SegmentControl segment_top, segment_bottom;
    private DriverclientServer driverclientServer;
    private PayTypeAdapter adapter;
    private ListView list;
    private ProgressDialog progressDialog;
    /**
     * Created on the first list click and reused, and also used by getPaytradeName for WeChat
     * payments.
     */
    private IWXAPI msgApi;
    /**
     * Stays null until the gateway request succeeds, so clicks that arrive earlier are ignored.
     */
    private PayList data;
    private String version;
    /**
     * Runs the delayed status polls on the thread that created the activity; onDestroy removes any
     * that are still pending.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_receipt);
        setTitle("订单收款", R.drawable.new_back, 0);
        // initView must run before setListener, because the listeners are attached to the views it
        // looks up; initData only starts asynchronous requests.
        initView();
        initData();
        setListener();
    }

    @Override
    public void setListenerAction(View view) {
        // Tapping the QR image requests a fresh code for the currently selected bottom segment.
        if (view.getId() == iv_qr.getId()) {
            changeQRByCheckedStatus(true, segment_bottom.getSelectedIndex());
        }
    }

    private void initView() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        this.orderNo = getIntent().getStringExtra("orderno");
        this.payOrderNo = getIntent().getStringExtra("payorderno");
        this.userPay = getIntent().getStringExtra("userpay");
        this.passengerphone = getIntent().getStringExtra("phone");
        iv_qr = (ImageView) findViewById(R.id.iv_qr);
        pay_money = (TextView) findViewById(R.id.pay_money);
        right_pay_money = (TextView) findViewById(R.id.right_pay_money);
        order_no_tv = (TextView) findViewById(R.id.order_no_tv);
        right_order_no_tv = (TextView) findViewById(R.id.right_order_no_tv);
        pay_type = (TextView) findViewById(R.id.pay_type);
        segment_bottom = (SegmentControl) findViewById(R.id.segment_bottom);
        list = (ListView) findViewById(R.id.list);
        adapter = new PayTypeAdapter();
        list.setAdapter(adapter);
    }

    private void initData() {
        // Gateway loading and status polling start together, and polling continues whether or not
        // the gateways load.
        gateways(payOrderNo, version);
        selectPayStatus();
    }

    private void fillData(PayList data) {
        this.data = data;
        if (data == null)
            return;
        // Only the "￥" sign inside the formatted amount is set to 14sp; for a text such as
        // "￥25.00" the span covers just the first character.
        Spannable spannable = changeTextSize(getString(R.string.pay_money, userPay), "￥", DensityUtils.sp2px(this, 14));
        // Element 0 is read only when the QR gateway list is present and not empty.
        if (data.getQrGatewayList() != null && !data.getQrGatewayList().isEmpty())
            pay_type.setText(data.getQrGatewayList().get(0).getPaytradenameval());
        pay_money.setText(spannable);
        right_pay_money.setText(spannable);
        // Numbers longer than four characters are cut with StringUtil.getEndString(..., 4); empty
        // or shorter values are shown as they are.
        if (!TextUtils.isEmpty(passengerphone) && passengerphone.length() > 4)
            passengerphone = StringUtil.getEndString(passengerphone, 4);
        order_no_tv.setText(passengerphone);
        right_order_no_tv.setText(passengerphone);
        // The list holds the app payment gateways, and the bottom segments hold the QR gateways.
        adapter.setList(data.getGatewayList());
        // There is one segment per QR gateway, labelled with its name plus "支付"; two QR gateways
        // therefore give two segments, and a null list gives none.
        int qrCount = data.getQrGatewayList() == null ? 0 : data.getQrGatewayList().size();
        String[] segmentText = new String[qrCount];
        for (int i = 0; i < qrCount; i++) {
            segmentText[i] = data.getQrGatewayList().get(i).getPaytradenameval() + "支付";
        }
        segment_bottom.setText(segmentText);
    }

    private void setListener() {
        segment_top.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                changePageByCheckedStatus(index);
            }
        });
        segment_bottom.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // The index is bounds-checked because the segment count comes from the last loaded
                // list. Clicks that arrive before fillData are ignored while data is null.
                if (data != null && data.getQrGatewayList() != null && data.getQrGatewayList().size() > index) {
                    pay_type.setText(data.getQrGatewayList().get(index).getPaytradenameval());
                    changeQRByCheckedStatus(true, index);
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null == data)
                    return;

                List<CJYCPaymentVO> gatewayList = data.getGatewayList();
                if (gatewayList == null || gatewayList.size() <= position)
                    return;

                // isQR is false here, so a successful parameter request goes to getPaytradeName
                // and not to the QR task.
                if (msgApi == null)
                    msgApi = WXAPIFactory.createWXAPI(mContext, null);

                boolean wxIsInstalled = msgApi.isWXAppInstalled();

                CJYCPaymentVO item = gatewayList.get(position);
                // Pay type 6 is WeChat, as the getPayParam javadoc states; without the WeChat app
                // only a toast is shown and no request is sent.
                if (item.getPaytradename() == 6 && !wxIsInstalled) {
                    MyApplication.toast("该手机没有安装微信客户端");
                } else {
                    getPayParam(false, position, item.getId(), payOrderNo, item.getPaytradename(), item.getIsQrCode());
                }
            }
        });
    }

    private void changePageByCheckedStatus(int checkedId) {
        // Index 0 shows the QR page and index 1 the receipt page; any other index changes nothing.
        switch (checkedId) {
            case 0:
                showPageByStatus(true);
                break;
            case 1:
                showPageByStatus(false);
                break;
        }
    }

    private void showPageByStatus(boolean displayQR) {
        qr_view.setVisibility(displayQR ? View.VISIBLE : View.GONE);
        receipt_view.setVisibility(displayQR ? View.GONE : View.VISIBLE);
    }

    private void changeQRByCheckedStatus(boolean displayQR, int checkedId) {
        // Returns without a request when data or its QR list is missing, or when checkedId is past
        // the end of the QR list.
        if (data == null || data.getQrGatewayList() == null
                || data.getQrGatewayList().size() <= checkedId)
            return;
        CJYCPaymentVO item = displayQR ? data.getQrGatewayList().get(checkedId) : data.getGatewayList().get(checkedId);
        getPayParam(displayQR, checkedId, item.getId(), payOrderNo, item.getPaytradename(), item.getIsQrCode());
    }

    /**
     * 查询支付结果
     */
    private void selectPayStatus() {
        // Created on first use and shared by the status, gateway and pay-parameter requests.
        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();
        driverclientServer.paystatus(
                payOrderNo,
                new BaseHandler<CitycarPayResult>() {

                    @Override
                    protected void handleSuccessMessage(CitycarPayResult payResult) {
                        // A null result or status "1111" schedules another poll; "3333", "0000"
                        // and "2222" are the three codes PayResultActivity has pages for, and any
                        // other status stops polling.
                        if (payResult == null || "1111".equals(payResult.status)) {
                            poll();
                        } else {
                            boolean finish = "3333".equals(payResult.status)
                                    || "0000".equals(payResult.status)
                                    || "2222".equals(payResult.status);
                            if (finish)
                                startPayResultActivity(payResult);
                        }
                    }

                    @Override
                    protected void handleFailMessage(String error) {
                        // A failed request also schedules a retry, so polling ends only on a final
                        // status or when the activity is finishing or destroyed.
                        poll();
                    }

                    @Override
                    protected void showDialog(String text) {

                    }

                    @Override
                    protected void dismissDialog(String text) {

                    }
                }
        );
    }

    /**
     * 支付结果
     */
    private void startPayResultActivity(CitycarPayResult payResult) {
        Intent it = new Intent(OrderReceiptActivity.this, PayResultActivity.class);
        // These extra keys are the ones PayResultActivity.initData reads.
        it.putExtra("orderno", orderNo);
        it.putExtra("payorderno", payOrderNo);
        it.putExtra("payResult", payResult);
        startActivity(it);
        // Closing this screen means Back from the result page does not return to the collection
        // screen.
        finish();
    }

    /**
     * 2秒之后查询
     */
    private void poll() {
        // Stops new polls once the activity is closing; a poll already queued is removed in
        // onDestroy.
        if (isDestroyed() || isFinishing())
            return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectPayStatus();
            }
        }, 2000);
    }

    private void gateways(String payOrderNo, String version) {
        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();
        driverclientServer.cjycGateways(payOrderNo, version, new BaseHandler<PayList>() {

            @Override
            protected void handleSuccessMessage(PayList data) {
                // fillData runs before the null check below and returns early for a null PayList.
                fillData(data);
                // The first QR code is loaded automatically only when there are at least two QR
                // gateways; with exactly one, it loads when the user taps the image or its
                // segment.
                if (data != null && data.getQrGatewayList() != null
                        && data.getQrGatewayList().size() > 1) {
                    CJYCPaymentVO item = data.getQrGatewayList().get(0);
                    getPayParam(true, 0, item.getId(), OrderReceiptActivity.this.payOrderNo, item.getPaytradename(), item.getIsQrCode());
                }
            }

            @Override
            protected void handleFailMessage(String error) {
                MyApplication.toast(error);
            }

            @Override
            protected void showDialog(String text) {

            }

            @Override
            protected void dismissDialog(String text) {

            }
        });
    }

    /**
     * 获取支付参数
     *
     * @param isQR       是否为二维码
     * @param index      点击码
     * @param id         网关支付ID
     * @param payOrderNo 支付单号
     * @param payType    支付渠道名称 1支付宝；6微信
     * @param isQrCode   是否扫码支付
     */
    private void getPayParam(final boolean isQR, final int index, long id, String payOrderNo, final int payType, int isQrCode) {
        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();
        driverclientServer.createPayParam(id, payOrderNo, payType, isQrCode, new BaseHandler<String>() {
            @Override
            protected void showDialog(String text) {
                // The progress dialog is shown only for QR requests, and the old image is cleared
                // so a stale code is not shown while loading.
                if (isQR && progressDialog != null) {
                    progressDialog.show("二维码加载中");
                    iv_qr.setImageBitmap(null);
                }
            }

            @Override
            protected void dismissDialog(String text) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            protected void handleSuccessMessage(String param) {
                // For a QR request the returned string is the text to encode; otherwise it is the
                // payment parameter for the SDK chosen by payType.
                if (isQR) {
                    // The segment index travels with the task so that a result for a segment the
                    // user has since left is dropped.
                    new LoadImageTask(index).execute(param);
                } else {
                    getPaytradeName(payType, param);
                }
            }

            @Override
            protected void handleFailMessage(String error) {
                MyApplication.toast(error);
            }
        });
    }

    /**
     * 1支付宝；6微信 进行支付
     */
    private void getPaytradeName(int payType, String param) {
        switch (payType) {
            case 1:
                try {
                    // The parameter is URL-decoded as UTF-8 before it is passed to AliPay; the SDK
                    // result only produces a toast ("9000" success, "6001" cancelled, anything
                    // else failure), while the final state still comes from polling.
                    AliPay.getInstance().pay(this, URLDecoder.decode(param, "UTF-8"), new AliPay.PayBack() {
                        @Override
                        public void Result(PayResult result) {
                            String resultStatus = result.getResultStatus();
                            String payStatus = TextUtils.equals(resultStatus, "9000") ? "支付成功" :
                                    "6001".equals(resultStatus) ? "您取消了支付" : "支付失败";
                            MyApplication.toast(payStatus);
                        }
                    });
                } catch (Exception e) {
                    MyApplication.toast("调用支付宝支付异常");
                }
                break;
            case 6:
                Gson gson = new Gson();
                // The parameter is parsed as JSON into a PayReq, and the app is registered with
                // its appId before the request is sent.
                PayReq req = gson.fromJson(param, PayReq.class);
                if (req != null) {
                    msgApi.registerApp(req.appId);
                    msgApi.sendReq(req);
                } else {
                    MyApplication.toast("支付参数异常，请稍后再试");
                }
                break;
        }
    }

    /**
     * Generates the QR bitmap off the main thread at a size of 195dp converted to pixels, then
     * shows it on the main thread.
     */
    class LoadImageTask extends AsyncTask<String, Bitmap, Bitmap> {
        private int index;

        LoadImageTask(int index) {
            this.index = index;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = QRCodeUtil.createQRCode(params[0], DensityUtils.dip2px(OrderReceiptActivity.this, 195));
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Example: if a load starts for segment 0 and the user then selects segment 1, the
            // bitmap for 0 is discarded when it arrives.
            if (segment_bottom.getSelectedIndex() == index)
                iv_qr.setImageBitmap(bitmap);
        }
    }

    /**
     * 设置指定文字的字体大小
     */
    private Spannable changeTextSize(String wholeString, String needChangeString, int size) {
        Spannable spanString = new SpannableString(wholeString);
        // needChangeString must occur in wholeString, otherwise start is -1; for "￥12.5" and "￥"
        // the span runs from 0 to 1.
        int start = wholeString.indexOf(needChangeString);
        int end = start + needChangeString.length();
        spanString.setSpan(new AbsoluteSizeSpan(size), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending poll so that selectPayStatus does not run after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
