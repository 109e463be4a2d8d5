package com.fenrorex.langcommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the langcommon library's list divider: a line of the given size and colour after
 * each row (orientation 0) or each column (any other), or the given drawable in its place.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();
    private final Drawable drawable;

    public ItemDecoration(Context context, int orientation, int size, int color, Drawable drawable) {
        this.orientation = orientation;
        this.size = size;
        this.drawable = drawable;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect rect = orientation == 0
                    ? new Rect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size)
                    : new Rect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            if (drawable != null) {
                drawable.setBounds(rect);
                drawable.draw(c);
            } else {
                c.drawRect(rect, paint);
            }
        }
    }
}
