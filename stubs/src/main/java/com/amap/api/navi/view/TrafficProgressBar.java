// Stand-in for the AMap SDK (com.amap.api.navi.view.TrafficProgressBar): a vertical bar of the route's
// traffic with the part already driven.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.model.AMapTrafficStatus;

import java.util.ArrayList;
import java.util.List;

public class TrafficProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int smoothColor = Color.GREEN;
    private int slowColor = Color.YELLOW;
    private int jamColor = Color.RED;
    private int veryJamColor = 0xff8b0000;
    private int unknownColor = Color.BLUE;
    private int totalLength;
    private int retainLength;
    private List<AMapTrafficStatus> statuses = new ArrayList<>();

    public TrafficProgressBar(Context context) {
        super(context);
    }

    public TrafficProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrafficProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** @param totalLength route length (m); @param retainLength metres still to drive */
    public void update(int totalLength, int retainLength, List<AMapTrafficStatus> statuses) {
        this.totalLength = totalLength;
        this.retainLength = retainLength;
        this.statuses = statuses == null ? new ArrayList<AMapTrafficStatus>() : new ArrayList<>(statuses);
        invalidate();
    }

    public int getTotalLength() {
        return totalLength;
    }

    public int getRetainLength() {
        return retainLength;
    }

    public void setSmoothTrafficColor(int color) {
        smoothColor = color;
    }

    public void setSlowTrafficColor(int color) {
        slowColor = color;
    }

    public void setJamTrafficColor(int color) {
        jamColor = color;
    }

    public void setVeryJamTrafficColor(int color) {
        veryJamColor = color;
    }

    public void setUnknownTrafficColor(int color) {
        unknownColor = color;
    }

    private int colorOf(int status) {
        switch (status) {
            case 1:
                return smoothColor;
            case 2:
                return slowColor;
            case 3:
                return jamColor;
            case 4:
                return veryJamColor;
            default:
                return unknownColor;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalLength <= 0) return;
        float h = getHeight();
        float w = getWidth();
        // driven part (top, grey), then the statuses of the rest downwards... from the car upwards
        float driven = h * (totalLength - retainLength) / (float) totalLength;
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, h - driven, w, h, paint);
        float y = h - driven;
        for (AMapTrafficStatus s : statuses) {
            float part = h * s.getLength() / (float) totalLength;
            paint.setColor(colorOf(s.getStatus()));
            canvas.drawRect(0, Math.max(0, y - part), w, y, paint);
            y -= part;
            if (y <= 0) break;
        }
    }
}
