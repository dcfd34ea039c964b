/*
 * Demo screen that fills the chat input bar with fixed sample data and lets the user switch it
 * between its two modes. onCreateFinish sets the title and layout, then fills the bar with four
 * canned phrases and sixteen image URLs. The two buttons call setRealTimeMode on the same bar,
 * with true or false.
 */
package cn.alrolix.driver.zdd.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.zdd.chat.ChatBottomInputView;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试聊天底部部分
 */
public class ChatBottomDemo extends BaseTranslucentActivity {
    
    /**
     * Chat input bar under test. testData and both button cases dereference it, so it must be
     * bound once setContentView has run.
     */
    private ChatBottomInputView v_chatBottom;
    @TAInject
    private Button btn_realTime, btn_unRealTime;
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("测试聊天底部部分", R.drawable.new_back, 0);
        // The layout has to be in place before testData, which works on the bar inside it.
        setContentView(R.layout.test_activity_chat_ui);
        testData();
    }
    
    @Override
    public void setListenerAction(View v) {
        // Picks the mode by view id. Any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.btn_realTime:
                v_chatBottom.setRealTimeMode(true);
                break;
            case R.id.btn_unRealTime:
                v_chatBottom.setRealTimeMode(false);
                break;
        }
    }
    /**
     * Hands the bar two lists, both built fresh on each call: four quick phrases for setQuickWords
     * and sixteen image URLs for setQuickImgs.
     */
    private void testData(){
        List<String> quickWords = new ArrayList<>();
        quickWords.add("我已到乘车地点，请尽快上车。");
        quickWords.add("团已形成，马上发车。");
        quickWords.add("定位是否准确，我按导航接您？");
        quickWords.add("我已到达上车区域，请尽快上车。");
        v_chatBottom.setQuickWords(quickWords);

        // Sixteen GIF URLs on one static host, passed to setQuickImgs as plain strings.
        List<String> quickImgs = new ArrayList<>();
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F08mAPDoHAABlqgPvLHU714.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F07WAeVDsAACktktR2uQ269.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F052ATygUAABQmoH0SLU872.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F04KAelFcAABsVYGlVjY831.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F02yADjoNAACH1X-Meoc572.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F01aAMEmEAACHLdTYYiI605.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F00KAIDNbAABDZwkQi-o743.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0zKAT61yAADJKrVabv8199.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0xeAMWWKAAB_6mHTOXo246.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0v-AcfbXAAB3iOqLnfY961.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0t6AW2mfAABznHpwEDo634.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0syAT7cqAADfHC_psk8291.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0rWAFyYyAADIzSYFez8759.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0qeAOq1vAABZkRDPqmE949.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0paANQelAAB7GTgtZ2g573.gif");
        quickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0nyAdqwbAAB2gD5TwCQ470.gif");
        v_chatBottom.setQuickImgs(quickImgs);
    }
}
