package com.raldeza.suite.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int firstRowTop;
    private final int spanCount;
    private final int sideSpacing;

    public GridSpacingDecoration(int spanCount, int spacing, int firstRowTop) {
        this.spanCount = spanCount;
        // Always 0, so items get no left or right offset.
        this.sideSpacing = 0;
        this.spacing = spacing;
        this.firstRowTop = firstRowTop;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = sideSpacing;
        outRect.right = sideSpacing;
        int itemPosition = parent.getChildAdapterPosition(view);
        // Dividing the item count by spanCount and multiplying back rounds down to whole rows.
        // With 7 items and 3 spans that gives 6, so positions 6 and up get a double bottom gap.
        if (itemPosition >= state.getItemCount() / spanCount * spanCount)
            outRect.bottom = spacing * 2;
        else
            outRect.bottom = spacing;
        // Positions below spanCount form the first row and use firstRowTop instead of spacing.
        if (itemPosition < spanCount)
            outRect.top = firstRowTop;
        else
            outRect.top = spacing;
    }
}
