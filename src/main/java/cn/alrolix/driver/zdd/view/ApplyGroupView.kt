/*
 * Linear layout that inflates view_apply_group into itself in each of its three constructors. The
 * two-argument constructor is the one used when the view is inflated from XML.
 */
package cn.alrolix.driver.zdd.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import cn.alrolix.wyc.driver.R

class ApplyGroupView : LinearLayout {

    /**
     * Set only by the one-argument constructor. Because it is lateinit, reading it after either of
     * the other constructors throws.
     */
    lateinit var mContext : Context
    lateinit var ll_hide : LinearLayout

    constructor(context: Context) : super(context, null) {
        LinearLayout.inflate(context, R.layout.view_apply_group, this)
        mContext = context

    }

    constructor(context: Context, attrs: AttributeSet) : super(context,attrs, 0) {
        LinearLayout.inflate(context, R.layout.view_apply_group, this)

    }

    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LinearLayout.inflate(context, R.layout.view_apply_group, this)
        this.context
    }
}
