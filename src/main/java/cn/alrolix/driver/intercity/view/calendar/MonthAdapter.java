/*
 * Binds a list of day beans into a RecyclerView calendar grid, one cell per day, with blank,
 * disabled cells for entries that have no solar day text. The constructor records today, tomorrow
 * and the day after as year, month and day numbers. onBindViewHolder compares these with each
 * day's hyphen-separated date to show the labels 今天, 明天 and 后天. The selected date and the flashing
 * festival date are set from outside and trigger a full rebind, while compare changes the
 * selection without rebinding. Taps reach the listener only when the day text view is enabled, and
 * the datestate branch decides that. Static helpers parse and format yyyy-MM-dd strings.
 */
package cn.alrolix.driver.intercity.view.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.wyc.driver.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
    private static final String TAG = "MonthAdapter";
    /**
     * Defaults to 30; setClickableNum replaces it and rebinds every cell.
     */
    private int mClickableNum = 30;

    private List<MixCalendarBean.DaysBean> mList;
    /**
     * Compared with getFestivaldate() by string equality, so it must use exactly the same format;
     * while it is empty, today's cell gets the selected look instead.
     */
    private String mSelectedDate = "";        // 记录当前点击的日期
    /**
     * Date string in the same format as getFestivaldate(); the matching cell flashes its festival
     * icon on every bind.
     */
    private String mFestival = "";
    private OnItemClickListener mItemClickListener;
    /**
     * Months are 1-based because the constructor adds 1 to Calendar.MONTH, so they can be compared
     * directly with the numbers parsed from the date string.
     */
    private int currentYear, currentMonth, currentDay;
    private int tomorrowYear, tomorrowMonth, tomorrowDay;
    private int afterTomorrowYear, afterTomorrowMonth, afterTomorrowDay;
    private Context mContext;

    /**
     * notifyDataSetChanged rebinds every cell, so the previously selected cell loses its white
     * text and check image.
     */
    public void setSelectedDate(String dateSelected) {
        mSelectedDate = dateSelected;
        notifyDataSetChanged();
    }

    public void setSelFestival(String festivaldate) {
        mFestival = festivaldate;
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setList(List<MixCalendarBean.DaysBean> list) {
        // Only stores the reference and does not notify, so the new days appear on the next
        // rebind.
        mList = list;
    }

    /**
     * 设置可以点击的天数
     *
     * @param clickableNum
     */
    public void setClickableNum(int clickableNum) {
        mClickableNum = clickableNum;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The three dates are captured once, so the relative labels do not move forward if the adapter
     * outlives midnight.
     */
    public MonthAdapter(Context context) {
        mContext = context;

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);


        // Calendar.add carries over into the month and year, so on the last day of a year
        // tomorrow's month becomes 1 and the year increases by one.
        calendar.add(Calendar.DATE, 1);
        tomorrowYear = calendar.get(Calendar.YEAR);
        tomorrowMonth = calendar.get(Calendar.MONTH) + 1;
        tomorrowDay = calendar.get(Calendar.DAY_OF_MONTH);


        calendar.add(Calendar.DATE, 1);
        afterTomorrowYear = calendar.get(Calendar.YEAR);
        afterTomorrowMonth = calendar.get(Calendar.MONTH) + 1;
        afterTomorrowDay = calendar.get(Calendar.DAY_OF_MONTH);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.month_item,
                null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MixCalendarBean.DaysBean day = mList.get(position);
        // getFestivaldate() must not be null; a value with fewer than three parts skips both the
        // relative labels and the today highlight below.
        String[] festivaldate = day.getFestivaldate().split("-");
        int isweek = day.isweek;
        final String yday = day.getYday();
        String monthLunar = day.getNday();
        final String datestate = day.datestate;

        // Holders are recycled, so a cell that was selected before would otherwise keep rest_date
        // hidden and the check image shown.
        holder.rest_date.setVisibility(View.VISIBLE);
        holder.img_choice.setVisibility(View.INVISIBLE);

        // A day with no solar text is cleared and disabled, so the click listener attached below
        // ignores it.
        if (StringUtil.isEmpty(yday)) {
            holder.mTextView.setText("");
            holder.month_lunar.setText("");
            holder.rest_date.setText("");
            holder.mTextView.setEnabled(false);
            holder.mTextView.setBackground(null);
        } else {
            holder.mTextView.setText(yday);
            holder.month_lunar.setText(monthLunar);
            String workdaycolon = day.getWorkrestShow();

            if (StringUtil.isNotEmpty(workdaycolon)) {
                holder.rest_date.setText(workdaycolon);
            } else {
                holder.rest_date.setText(workdaycolon);
            }
            // Every rest text starts in the rest colour; the unavailable branch further down may
            // turn it grey.
            holder.rest_date.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_rest));

            if (day.workrest == 1) {
                holder.rest_date.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_rest));
            }

            // 周六日
            if (isweek == 1) {
                holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_rest));
            } else {
                holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.common_text));
            }

            //    设置字体样式
            if (festivaldate.length > 2) {
                // The parts are compared as numbers, so a zero-padded "05" matches month 5; a
                // non-numeric part makes Integer.parseInt throw NumberFormatException during
                // binding.
                if (currentYear == Integer.parseInt(festivaldate[0]) && currentMonth == Integer.parseInt(festivaldate[1])
                        && currentDay == Integer.parseInt(festivaldate[2])) {
                    holder.mTextView.setTextColor(ColorUtil.getColor(mContext, R.color.calendar_rest));
                    holder.mTextView.setText("今天");
                    holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else if (tomorrowYear == Integer.parseInt(festivaldate[0]) && tomorrowMonth == Integer.parseInt(festivaldate[1])
                        && tomorrowDay == Integer.parseInt(festivaldate[2])) {
                    holder.mTextView.setTextColor(ColorUtil.getColor(mContext, R.color.calendar_rest));
                    holder.mTextView.setText("明天");
                    holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else if (afterTomorrowYear == Integer.parseInt(festivaldate[0]) && afterTomorrowMonth == Integer.parseInt(festivaldate[1])
                        && afterTomorrowDay == Integer.parseInt(festivaldate[2])) {
                    holder.mTextView.setTextColor(ColorUtil.getColor(mContext, R.color.calendar_rest));
                    holder.mTextView.setText("后天");
                    holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else {
                    // Cells that are not one of the three relative days use 16sp, undoing the 13sp
                    // a recycled holder may carry.
                    holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            // The icon's alpha runs 1, 0, 1, 0 over 1000 ms, which gives two blinks, and the end
            // listener hides it; rebinding the cell starts the flash again.
            if (StringUtil.isNotEmpty(mFestival) && mFestival.equals(day.getFestivaldate())) {
                holder.iv_festival.setVisibility(View.VISIBLE);
                ObjectAnimator iv_festival = ObjectAnimator.ofFloat(holder.iv_festival, "alpha", 1, 0, 1, 0);
                iv_festival.setDuration(1000);
                iv_festival.start();
                iv_festival.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        holder.iv_festival.setVisibility(View.INVISIBLE);
                    }
                });
            }

            // datestate "1" and "2" keep the cell enabled, and "2" replaces the lunar text with
            // the booking label. Any other value greys the texts and disables the cell.
            if ("1".equals(datestate)) {
                holder.mTextView.setEnabled(true);
                holder.month_lunar.setEnabled(true);
                holder.month_lunar.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_second));
            } else if ("2".equals(datestate)) {
                holder.mTextView.setEnabled(true);
                holder.month_lunar.setEnabled(true);
                holder.month_lunar.setText("可预约");
                holder.month_lunar.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_appointment));
            } else {
                // This block runs after the weekend and today colours, so the grey replaces them
                // for unavailable days.
                holder.mTextView.setEnabled(false);
                holder.month_lunar.setEnabled(false);
                holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.text_hiht_cc));
                holder.month_lunar.setTextColor(mContext.getResources().getColor(R.color.text_hiht_cc));
                holder.rest_date.setTextColor(ContextCompat.getColor(mContext, R.color.text_hiht_cc));
            }


            // mSelectedDate 点击的日期， 今天的日期
            if (StringUtil.isNotEmpty(mSelectedDate)) {
                // Runs last, so a selected day turns white even if the block above greyed it;
                // rest_date is set to GONE rather than INVISIBLE for the selected cell.
                if (mSelectedDate.equals(day.getFestivaldate())) {
                    holder.rest_date.setVisibility(View.GONE);
                    holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.month_lunar.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.img_choice.setVisibility(View.VISIBLE);
                    holder.today_date.setVisibility(View.INVISIBLE);
                } else {
                    holder.today_date.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no selection, today's cell gets the same white text and check image as a
                // selected day, but rest_date stays visible.
                if (festivaldate.length > 2) {
                    if (currentYear == Integer.parseInt(festivaldate[0]) && currentMonth == Integer.parseInt(festivaldate[1])
                            && currentDay == Integer.parseInt(festivaldate[2])) {
                        holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.month_lunar.setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.img_choice.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The listener is set again on each bind and keeps the position from that bind; the
        // enabled check stops taps on blank or unavailable cells.
        holder.li_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && holder.mTextView.isEnabled()) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Returns true only for a non-null day with a non-empty date that differs from the current
     * selection, and stores that date without rebinding. Calling it twice with the same day gives
     * true and then false, so the caller must refresh the grid itself.
     */
    public boolean compare(MixCalendarBean.DaysBean day) {
        if (day == null)
            return false;

        if (StringUtil.isEmpty(day.getFestivaldate()))
            return false;

        if (StringUtil.getString(mSelectedDate).equals(day.getFestivaldate()))
            return false;

        mSelectedDate = day.getFestivaldate();

        return true;
    }

    /**
     * The date string is not zero-padded, and SimpleDateFormat still reads single-digit month and
     * day fields. DAY_OF_WEEK 7 is Saturday and 1 is Sunday.
     */
    public boolean isWeekend(int year, int month, int day) throws ParseException {
        String dateTime = year + "-" + month + "-" + day;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(dateTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7 || calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the first date is strictly later; equal dates return false.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    public static String getFetureDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient, so a day-of-year past the end of the year moves into the next year,
        // and a negative past counts backwards.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        Log.e(null, result);
        return result;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before setList is
        // called.
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTextView;
        private final TextView month_lunar;
        private final ImageView iv_festival;
        private final TextView rest_date;
        private final TextView today_date;
        private final ImageView img_choice;
        private final View li_month;

        /**
         * mTextView holds the month_date view, and its enabled state is what the click handler
         * checks.
         */
        public ViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.month_date);
            month_lunar = view.findViewById(R.id.month_lunar);
            li_month = view.findViewById(R.id.li_month);
            img_choice = view.findViewById(R.id.img_choice);
            rest_date = view.findViewById(R.id.rest_date);
            today_date = view.findViewById(R.id.today_date);
            iv_festival = view.findViewById(R.id.iv_festival);
        }
    }

    /**
     * 设为可点击
     *
     * @param textView
     */
    private void viewCanClick(TextView textView) {
        textView.setTextColor(Color.RED);
        textView.setEnabled(true);
    }
}
