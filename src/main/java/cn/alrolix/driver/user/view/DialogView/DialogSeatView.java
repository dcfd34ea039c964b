/*
 * Shows a labelled field that opens a SeatDialog listing two seat options and displays the choice
 * as a number; it reuses the date field's layout and attribute set. The dialog is built on the
 * first click and reused after that. Its confirm callback writes the text directly and passes the
 * displayed text to DialogSeatInterface. setCommments shows a comment and stores the value
 * displayed at that moment in catchText. Later calls to setText keep the comment only while the
 * displayed value still matches that stored value.
 */
package cn.alrolix.driver.user.view.DialogView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.view.SeatDialog;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class DialogSeatView extends RelativeLayout implements View.OnClickListener {
    Context context;

    private TextView tv_card_info_idvld;
    private TextView tv_showname;
    private RelativeLayout rl_box;
    private TextView tv_comments;


    private String commments;
    private boolean showComments;
    private boolean isCanClick = true;
    private String showName;

    private String catchText;




    private String hint_name;

    public DialogSeatView(Context context) {
        this(context, null);
    }
    private int selectIndex;
    DialogSeatInterface dialogSeatInterface;

    public void setCallBack(DialogSeatInterface dialogSeatInterface) {
        this.dialogSeatInterface = dialogSeatInterface;
    }

    public DialogSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DialogSeatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Uses the same layout and styleable as DialogDateView, reading only the name and hint.
        LayoutInflater.from(context).inflate(R.layout.dialog_date_view, this);

        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DialogDateView);
        showName = a.getString(R.styleable.DialogDateView_ddv_showName);
        hint_name = a.getString(R.styleable.DialogDateView_ddv_hintText);
        a.recycle();
        if (StringUtil.isEmpty(showName)) {
            showName = "";
        }
        if (StringUtil.isEmpty(hint_name)) {
            hint_name = "请选择";
        }
        initData();
        initView();
    }
    /**
     * Field initializers run right after super(), so the list exists before initData fills it;
     * positions 0 and 1 map to the values written in showSeatDialog.
     */
    List<String> seatList = new ArrayList<String>();

    private void initData() {
        seatList.add("五座");
        seatList.add("七座");
    }


    private void initView() {
        tv_card_info_idvld = (TextView) findViewById(R.id.tv_card_info_idvld);
        rl_box = (RelativeLayout) findViewById(R.id.rl_box);
        tv_showname = (TextView) findViewById(R.id.tv_showname);
        tv_comments = (TextView) findViewById(R.id.tv_comments);

        rl_box.setOnClickListener(this);

        tv_showname.setText(showName);
        tv_card_info_idvld.setHint(hint_name);
        tv_comments.setVisibility(GONE);
    }

    /**
     * Writes t; for non-empty t it then sets the comment's visibility by comparing against
     * catchText. Example: after setCommments while 5 is shown, setText("5") keeps the comment and
     * setText("7") hides it. A later setText("5") leaves it hidden, because showComments is
     * already false. An empty t changes only the text.
     */
    public void setText(String t) {
        tv_card_info_idvld.setText(t);

        if (StringUtil.isEmpty(t)) return;

        String key = getText();
        if (!showComments || StringUtil.isEmpty(key)) {
            tv_comments.setVisibility(GONE);
            showComments = false;
        } else {
            // If the comment was set while the field was empty, the first non-empty value becomes
            // the remembered one and the visibility is left as it was.
            if (StringUtil.isEmpty(catchText)) {
                catchText = key;
            } else {
                if (catchText.equals(key)) {
                    tv_comments.setVisibility(VISIBLE);
                    showComments = true;
                } else {
                    tv_comments.setVisibility(GONE);
                    showComments = false;
                }
            }
        }


    }

    /**
     * 设置底部备注内容
     *
     * @param commments
     */
    public void setCommments(String commments) {
        this.commments = commments;

        if (StringUtil.isEmpty(this.commments)) {
            tv_comments.setVisibility(GONE);
            showComments = false;
        } else {
            // Remembers the value shown now so setText can tell whether it later changes.
            catchText = getText();
            showComments = true;
            tv_comments.setText(commments);
            tv_comments.setVisibility(VISIBLE);
        }
    }

    public boolean isShowComments() {


        return showComments;

    }

    public String getText() {

        return tv_card_info_idvld.getText().toString();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.rl_box:
                if (isCanClick) showSeatDialog();
                return;
        }


    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        isCanClick = enabled;

    }


    SeatDialog dialog;

    private void showSeatDialog() {
        // Built once and reused, so the option list and callback are fixed at the first click.
        if (dialog==null){

            dialog  = new SeatDialog(context, seatList, new SeatDialog.CallBack() {
                @Override
                public void confirm(int time) {
                    selectIndex = time;

                    // Only indexes 0 and 1 write a value; any other index keeps the previous text,
                    // and that text is still reported.
                    if (selectIndex == 0) {
                        // Setting the text directly skips setText, so a dialog choice leaves the
                        // comment's visibility unchanged.
                        tv_card_info_idvld.setText("5");
                    } else if (selectIndex == 1) {
                        tv_card_info_idvld.setText("7");
                    }
                    if (dialogSeatInterface != null) {
                        // Reports the displayed number, 5 or 7, not the option label.
                        dialogSeatInterface.onSelect(DialogSeatView.this.getText());
                    }

                }
            });
        }
        dialog.show();

    }
}
