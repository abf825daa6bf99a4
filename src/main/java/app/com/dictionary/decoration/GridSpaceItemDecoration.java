/*
 * Splits each column gap between its two neighbouring cells, so every cell gives up the same
 * width.
 */
package app.com.dictionary.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid: columnSpacing between the columns, rowSpacing above every row but the
 * first, in pixels.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and columnSpacing 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20,
        // 10, 0. Each cell gives up 20 px, and every gap is 30.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // The first spanCount positions form the top row, which gets no top gap.
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
