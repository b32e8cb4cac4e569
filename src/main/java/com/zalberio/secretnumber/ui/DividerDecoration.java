package com.zalberio.secretnumber.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.c.ThemeUtils;

//Draws dividers between the items of a recycler view and spaces the items apart
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};


    // The divider is loaded from the given drawable resource
    public DividerDecoration(Context context, int drawableId){
        divider = ContextCompat.getDrawable(context,drawableId);
        applyTint(context);
    }

    // Apply tint to divider
    public void applyTint(Context context){
        int color = ThemeUtils.resolveThemeAttr(context, R.attr.colorPrimaryDark);
        // The wrapped drawable must replace the field, because DrawableCompat applies tint to the
        // wrapper. MULTIPLY scales the divider's own pixels by the theme color.
        divider = DrawableCompat.wrap(divider);
        DrawableCompat.setTintMode(divider, PorterDuff.Mode.MULTIPLY);
        DrawableCompat.setTint(divider, color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state){
        // Converts 5 dp to pixels and truncates. At density 2.0 this gives 10 px; at 1.5 it gives
        // 7 px.
        int inset = 5; //Required inset 5 dp
        float px = inset * parent.getContext().getResources().getDisplayMetrics().density;
        inset = (int) px;

        // Dividers appear between items, so use left and right padding as inset
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;

        // Then, lay out all prior items and draw the divider
        int childCount = parent.getChildCount();
        // Stops one short of the last child, so no divider is drawn below the last visible item.
        for(int i = 0; i < childCount -1 ; i++){
            View child  = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Ensure that the spacing between items, especially for grids,
        // Whether for the grid item layout manager or standard linear layout

        int inset = 5; //Required inset 5 dp
        float px = inset * view.getContext().getResources().getDisplayMetrics().density;
        inset = (int) px;

        // In a grid, every position below spanCount is in the top row. With spanCount 3, that is
        // positions 0 to 2.
        if (parent.getLayoutManager() instanceof GridLayoutManager){
            // if our view is a grid view
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

            if (parent.getChildAdapterPosition(view) < spanCount) {
                // If its in the top row, we need to inset the top
                outRect.top = inset;
            } else {
                outRect.top = 0;
            }

            // Halving uses integer division. An inset of 10 px gives 5 px on each side, so
            // neighbouring columns are 10 px apart; 7 px gives only 3 px per side.
            if (spanCount > 1) { // We can only handle this if the span count is 2 or greater, not if 1 column
                if (parent.getChildAdapterPosition(view)%spanCount==0){ // if column is 0, its the left edge, we need to inset the right by half the inset
                    outRect.right = inset /2;
                } else if (parent.getChildAdapterPosition(view)%spanCount==(spanCount-1)) { // If its maxed column, then its right edge, we need to inset the left edge by half the inset
                    outRect.left = inset /2;
                } else { // else it's in between, we need to inset both right and left by half the inset
                    outRect.left = inset /2;
                    outRect.right  = inset /2;
                }
            }
        } else { //Otherwise only the first item is inset from the top
            // In a linear list only the first item gets the top inset.
            if(parent.getChildAdapterPosition(view) == 0) {
                // If its in the top row, we need to inset the top
                outRect.top = inset;
            } else {
                outRect.top = 0;
            }
            // We don't care about other insets
        }
    }
}
