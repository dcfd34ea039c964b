// Stand-in for LoopView (com.weigan.loopview.OnItemSelectedListener): told the index a wheel stopped on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
