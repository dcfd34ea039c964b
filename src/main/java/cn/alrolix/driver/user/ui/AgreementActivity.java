/*
 * Shows the user and privacy agreements before first use and records consent. The intro text is
 * built as HTML with two placeholder links. initView swaps their URLSpans for MyClickSpan objects
 * that carry each link's index. A click then looks up the title and URL at that index in hashMap,
 * whose insertion order matches the link order. Agreeing stores a true flag and moves on to
 * AccessPermissionActivity. Declining finishes the activity and ends the process.
 */
package cn.alrolix.driver.user.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.LinkedHashMap;

/**
 * Description :协议界面
 */

public class AgreementActivity extends BaseTranslucentActivity {

    /**
     * Serves both as the preferences file name and as the boolean key inside that file.
     */
    private static final String USERPRIVACY_VERSION = "privacy_agreement";

    @TAInject
    private Button btn_ok;
    @TAInject
    private TextView btn_exit;

    private TextView tv_content;

    /**
     * A LinkedHashMap keeps key order equal to insertion order. Index 0 is the user agreement and
     * index 1 is the privacy policy, matching the order of the two links in the text.
     */
    private LinkedHashMap<String, String> hashMap = new LinkedHashMap<>(2);

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agreement);
        hashMap.put("用户协议", GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-useragreement.html");
        hashMap.put("隐私协议", GlobalUrlConfig.MAIN_HOST + GlobalUrlConfig.privacypolicy);
        initView();
    }

    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                finish();
                // Ends the process with status -1 right after finishing, so declining leaves the
                // app rather than returning to an earlier screen.
                System.exit(-1);
                break;
            case R.id.btn_ok:
                SharedPreferences preference = getSharedPreferences(USERPRIVACY_VERSION, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                editor.putBoolean(USERPRIVACY_VERSION, true);
                // commit writes synchronously, so the consent flag is stored before the next
                // screen starts.
                editor.commit();
                Intent intent = new Intent();
                intent.setClass(AgreementActivity.this, AccessPermissionActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.zoomout_wyc, R.anim.drivenexittransslide);
                finish();
                break;
        }
    }

    private void initView() {
        String txt = "欢迎使用365网约车<br/><br/>"
                + "在使用我们的产品和服务前,请您先阅读并了解"
                + "<a href='#'>" + "《用户服务协议》" + "</a>"
                + "和" + "<a href='#'>" + "《隐私政策》" + "</a>" + "。<br/><br/>"
                + "我们将严格按照上述协议为您提供服务,保护您的信息安全，点击"
                + "\"同意\"即表示您已阅读并同意全部条款,可以继续使用我们的产品和服务。<br/>";
        Spanned html = Html.fromHtml(txt);
        tv_content.setText(html);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is read back from the view because the Spannable check and the span offsets
        // must refer to what the TextView actually holds.
        CharSequence text = tv_content.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv_content.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // Copies the text and drops every span, so only the click spans added below react to
            // taps.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (int i = 0; i < urls.length; i++) {
                // The i-th anchor gets index i. With two anchors, the first link maps to 0 (user
                // agreement) and the second to 1 (privacy policy).
                MyClickSpan myClickSpan = new MyClickSpan(i);
                style.setSpan(myClickSpan, sp.getSpanStart(urls[i]),
                        sp.getSpanEnd(urls[i]),
                        0);
            }
            // Turns off auto-link detection so the view does not add its own link spans over the
            // new text.
            tv_content.setAutoLinkMask(0);
            tv_content.setText(style);
        }
    }

    /**
     * A ClickableSpan that remembers which link it stands for. The position is an index into
     * hashMap's key order.
     */
    private class MyClickSpan extends ClickableSpan {
        private int position;

        public MyClickSpan(int position) {
            this.position = position;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Sets a fixed blue link colour with no underline. The transparent highlight keeps a
            // tapped link from being tinted while pressed.
            ds.linkColor = Color.parseColor("#009eff");
            ds.setUnderlineText(false);
            tv_content.setHighlightColor(0x00000000);
            tv_content.setHintTextColor(0x00000000);
        }

        @Override
        public void onClick(View widget) {
            // Rebuilds the key array on every click. For example, position 1 gives the second key,
            // which is sent as the title extra, and its privacy policy URL, which is sent as the
            // url extra.
            String[] array = hashMap.keySet().toArray(new String[0]);
            Intent intent = new Intent(AgreementActivity.this, WebBrowseActivity.class);
            intent.putExtra("title", array[position]);
            intent.putExtra("url", hashMap.get(array[position]));
            Log.e("<<<<<<<<<<<<<<<<", position + ":::" + array[position] + ":::" + hashMap.get(array[position]));
            startActivity(intent);
        }
    }

}
