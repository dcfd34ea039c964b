/*
 * Declares setters for the labels, loading drawable and text typeface that a pull-to-refresh
 * loading indicator exposes to its callers.
 */
package cn.alrolix.driver.zdd.chat;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setTextTypeface(Typeface tf);

}
