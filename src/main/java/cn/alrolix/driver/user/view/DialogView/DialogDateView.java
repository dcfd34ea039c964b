/*
 * Shows a labelled field that opens a DateDialog when its box is tapped and then displays the
 * confirmed date. The selection is kept as a DateBean. It is filled either by the dialog's confirm
 * callback or by parsing a string given to setText, and it is passed back to the dialog as the
 * last value each time the dialog opens. A registered DialogDateInterface hears only about dialog
 * selections. setEnabled gates the click, and an optional comment line is hidden whenever a new
 * date is confirmed.
 */
package cn.alrolix.driver.user.view.DialogView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.util.DateFormatUtils;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.util.StringUtils;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.driver.user.view.DateDialog;
import cn.alrolix.wyc.driver.R;

import java.util.Calendar;
import java.util.Date;

public class DialogDateView extends RelativeLayout implements View.OnClickListener {
    Context context;

    private TextView tv_card_info_idvld;
    private int startYear = 50;
    private int endYear = 0;
    private DateDialog dateDialog;
    private TextView tv_showname;
    private RelativeLayout rl_box;
    private TextView tv_comments;


    private String commments;
    private boolean showArrow;
    private boolean showComments;
    private boolean isCanClick = true;
    private String showName;
    private boolean showLong;
    private String longName;
    private String catchDateStr="";
    DialogDateInterface dialogDateInterface;

    public DialogDateView(Context context) {
        this(context, null);
    }

    public DialogDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private String hint_name;
    private DateBean cardDate;

    public void setCallBack(DialogDateInterface dialogDateInterface) {
        this.dialogDateInterface = dialogDateInterface;
    }


    public DialogDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.dialog_date_view, this);

        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DialogDateView);
        // A missing year attribute gives 0, replacing the field default, until setDateRange is
        // called.
        startYear = a.getInt(R.styleable.DialogDateView_ddv_startYear, 0);
        endYear = a.getInt(R.styleable.DialogDateView_ddv_endYear, 0);
        showName = a.getString(R.styleable.DialogDateView_ddv_showName);
        showLong = a.getBoolean(R.styleable.DialogDateView_ddv_showLong, false);
        longName = a.getString(R.styleable.DialogDateView_ddv_longName);
        hint_name = a.getString(R.styleable.DialogDateView_ddv_hintText);
        showArrow = a.getBoolean(R.styleable.DialogDateView_ddv_showArrow, true);
        a.recycle();
        if (StringUtil.isEmpty(showName)) {
            showName = "";
        }
        if (StringUtil.isEmpty(hint_name)) {
            hint_name = "请选择";
        }

        initView();
    }

    private void initView() {
        tv_card_info_idvld = (TextView) findViewById(R.id.tv_card_info_idvld);
        rl_box = (RelativeLayout) findViewById(R.id.rl_box);
        tv_showname = (TextView) findViewById(R.id.tv_showname);
        tv_comments = (TextView) findViewById(R.id.tv_comments);

        tv_comments.setVisibility(GONE);

        rl_box.setOnClickListener(this);


        tv_showname.setText(showName);
        tv_card_info_idvld.setHint(hint_name);

    }

    /**
     * Shows t and, when t is non-empty, mirrors it into cardDate; an empty t updates only the text
     * and keeps the earlier cardDate. If formatData_dd returns null, the fields take today's date
     * while date still holds t. Calendar months are zero-based, so March comes back as 2 and is
     * stored as 3.
     */
    public void setText(String t) {
        tv_card_info_idvld.setText(StringUtil.getString(t));
        if (StringUtil.isEmpty(t)) return;
        // The existing bean is reused, so a DateBean already returned by getSelectData is updated
        // in place.
        if (cardDate == null) {
            cardDate = new DateBean();
        }

        Date date = DateFormatUtils.newInstance().formatData_dd(t);
        if (date == null) {
            date = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cardDate.year = cal.get(Calendar.YEAR);
        cardDate.month = cal.get(Calendar.MONTH) + 1;
        cardDate.day = cal.get(Calendar.DAY_OF_MONTH);

        cardDate.date = t;

    }

    /**
     * 设置底部备注内容
     *
     * @param commments
     */
    public void setCommments(String commments) {
        this.commments = commments;
        tv_comments.setText(commments);
        if (StringUtils.isEmpty(this.commments)) {
            tv_comments.setVisibility(GONE);
            showComments = false;
        } else {

            tv_comments.setVisibility(VISIBLE);
            showComments = true;
        }
    }

    public String getText() {

        return tv_card_info_idvld.getText().toString();
    }

    public DateBean getSelectData() {

        return cardDate;

    }

    /**
     * The values are only stored here and take effect the next time a click builds the dialog.
     */
    public void setDateRange(int min, int max) {

        startYear = min;
        endYear = max;


    }

    public boolean isShowComments() {


        return showComments;

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.rl_box:
                if (isCanClick) showDateDialog();
                return;
        }


    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Keeps isCanClick in step, so a disabled view does not open the dialog.
        isCanClick  = enabled;

    }

    private void showDateDialog() {
        // A new dialog is built on every open, so it always uses the current year range.
        dateDialog = new DateDialog(context, startYear, endYear, new DateDialog.CallBack() {
            @Override
            public void confirm(DateBean time) {
                // Replaces cardDate with the dialog's bean rather than updating the old one.
                cardDate = time;
                tv_card_info_idvld.setText(cardDate.date);

                // A new choice hides any earlier comment; setCommments has to be called again to
                // show it.
                tv_comments.setVisibility(GONE);

                showComments = false;
                if (dialogDateInterface != null) {
                    dialogDateInterface.onSelect(cardDate);
                }
            }
        });
        // Passes the previous selection, which is null if nothing has been chosen or set yet.
        dateDialog.setLastDateBean(cardDate);
        dateDialog.show();
        dateDialog.isShowLongTime(showLong);

        dateDialog.setLongName(longName);


    }
}
