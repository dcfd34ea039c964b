// Stand-in for the Baidu face SDK sample's TexturePreviewView (com.baidu.aip.face.TexturePreviewView): the frame that
// holds the camera preview TextureView.
package com.baidu.aip.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TexturePreviewView extends FrameLayout {
    private final TextureView textureView;

    public TexturePreviewView(Context context) {
        this(context, null);
    }

    public TexturePreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TexturePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getTextureView() {
        return textureView;
    }
}
