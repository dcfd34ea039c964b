package cn.alrolix.driver.zdd.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a top gap to every grid cell and splits the column spacing between each cell's left and
 * right edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mRowSpacing; // 行间距
    private int mColumnSpacing; // 列间距

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //返回itemView在adapter里的位置
        int position = parent.getChildAdapterPosition(view);
        //第几列，一共有多少列
        int column = position % mSpanCount;
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        // 每一项都添加顶部间距
        outRect.top = mRowSpacing;

        // Sides are chosen by column so every gap, including the outer edges, equals columnSpacing.
        // With columnSpacing 20 and two columns, the first column gets left 20 and right 10, and
        // the second gets left 10 and right 20.
        outRect.left = mColumnSpacing - column * mColumnSpacing / mSpanCount;
        outRect.right = (column + 1) * mColumnSpacing / mSpanCount;
    }
}
