/*
 * Shows a selection sheet built from a key-to-label map passed in the intent and returns the
 * chosen key to the caller. onCreateFinish reads the map and the preselected key, then initItems
 * adds one centred row per entry with a divider, colouring the preselected row with select_color.
 * Tapping a row recolours it through refreshSelect, and comfimChoice returns its key under
 * TYPE_TAG with RESULT_OK. The cancel button or the top background returns RESULT_CANCELED
 * instead, and every finish uses a fade transition.
 */
package cn.alrolix.driver.user.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ChoiceSelectActivity extends BaseTranslucentActivity {
    
    /**
     * The same extra key both brings in the preselected key and carries the chosen key back out.
     */
    public static final String TYPE_TAG = "currentType";
    
    @TAInject
    private View v_topbg;
    private View v_typeall;
    @TAInject
    private View btn_cancel;
    private LinearLayout ll_select_item;
    private String currentType;

    /**
     * Replaced in onCreateFinish by the intent's items extra, which maps each key to the label
     * shown for it.
     */
    private Map<String, String> items = new HashMap<>();

    /**
     * Both colours are resolved once in onCreateFinish; a row uses default_color unless it is the
     * selected one.
     */
    private int default_color,select_color;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_dialog);
        setTitle(null);

        setFitsSystemWindows(false);
        // 设置透明背景
        setDefaultBackgroundResource(R.color.alltransparent);
        
        // Context.getColor exists only from API 23, so older versions go through
        // Resources.getColor.
        if (Build.VERSION.SDK_INT>=23){
            default_color=getColor(R.color.common_text);
        }else {
            default_color=getResources().getColor(R.color.common_text);
        }
        if (Build.VERSION.SDK_INT>=23){
            select_color=getColor(R.color.blue_text);
        }else {
            select_color=getResources().getColor(R.color.blue_text);
        }
        
        currentType = getIntent().getStringExtra(TYPE_TAG);
        // The extra must be a HashMap for this cast to succeed. If the extra is absent, items
        // becomes null and initItems throws on items.size().
        items = (HashMap<String, String>) getIntent().getSerializableExtra("items");
        initItems();
        
        // Both views slide up 800 px into their laid-out position over 500 ms, while the
        // background stays transparent.
        ObjectAnimator transit1 = ObjectAnimator.ofFloat(v_typeall, "translationY", 800, 0);
        transit1.setDuration(500);
        transit1.start();
        ObjectAnimator transit2 = ObjectAnimator.ofFloat(btn_cancel, "translationY", 800, 0);
        transit2.setDuration(500);
        transit2.start();
        
    }
    
    public void initItems() {
        
        int size = items.size();
        // Rows follow the HashMap's iteration order, which is not the order in which entries were
        // added.
        Iterator<?> iterator_item = items.entrySet().iterator();
        int i = 0;
        while (iterator_item.hasNext()) {
            Map.Entry city = (Map.Entry) iterator_item.next();
            final String key = (String) city.getKey();
            String name = (String) city.getValue();
            
            TextView tv = new TextView(this);
            
            // Each row is 50 dp high, converted to pixels through getPixelsFromDp for every row.
            int pixel = getPixelsFromDp(50);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, pixel);
            tv.setLayoutParams(params);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(default_color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv.setText(name);
            // The key is kept in the tag so that comfimChoice can return it from whichever view
            // was tapped.
            tv.setTag(key);
            if (key.equals(currentType)) {
                tv.setTextColor(select_color);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is recoloured before comfimChoice calls finish and the fade begins.
                    refreshSelect(view);
                    comfimChoice(view);
                }
            });
            ll_select_item.addView(tv);
            
            int color;
            if (Build.VERSION.SDK_INT>=23){
               color= getColor(R.color.divider_line);
            }else {
                color=getResources().getColor(R.color.divider_line);
            }
            
            // 每一项之后增加分割线
            if (i < size) {
                View divider = new View(this);
                // A height of 1 is one raw pixel, not one dp.
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, 1);
                divider.setLayoutParams(params3);
                divider.setBackgroundColor(color);
                ll_select_item.addView(divider);
            }
            i++;
        }
        
        
    }
    
    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.v_topbg:
                // The cancel button and a tap on the top background both close the sheet without
                // returning a choice.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade applies to this closing transition, for both
        // cancel and confirm.
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }


    
    /**
     * 方法描述：将点击项设为选中色，其余项恢复默认色
     */
    private void refreshSelect(View view) {
        // Dividers are plain Views and fail the instanceof check, so only the item rows are reset
        // to the default colour.
        int count = ll_select_item.getChildCount();
        for (int i = 0; i < count; i++) {
            View item_view = ll_select_item.getChildAt(i);
            if(item_view instanceof TextView ){
                TextView tv = (TextView) item_view;
                tv.setTextColor(default_color);
            }
           
        }
        TextView tv = (TextView) view;
        tv.setTextColor(select_color);
    }
    
    /**
     * 方法描述：根据屏幕大小计算dp值对于的px
     */
    private int getPixelsFromDp(int sizeInDp) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Scales by densityDpi / 160 in integer math. For example, 50 dp at 480 dpi gives
        // 50*480/160 = 150 px, and at 420 dpi gives 21000/160, truncated to 131.
        int sizeInPixels = sizeInDp * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return sizeInPixels;
    }
    
    private void comfimChoice(View view) {
        // Reads the key that initItems stored in the tag and updates currentType before returning
        // it.
        currentType = view.getTag().toString();
        setResult(Activity.RESULT_OK, new Intent().putExtra(TYPE_TAG, currentType));
        finish();
    }
    
}
