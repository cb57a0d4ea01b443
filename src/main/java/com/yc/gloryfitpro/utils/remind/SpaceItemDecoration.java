/*
 * Applies one Rect of pixel offsets to every row, so the four sides can differ. The Rect is kept
 * by reference, so a later change to it affects rows laid out after that change.
 */
package com.yc.gloryfitpro.utils.remind;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/* the same space around every row of a list, in px */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Rect space;

    public SpaceItemDecoration(Rect space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space);
    }
}
