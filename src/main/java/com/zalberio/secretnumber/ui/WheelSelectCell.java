/*
 * Each constructor inflates the card layout into this LinearLayout, wires the click forwarders and
 * styles the title, add button and background. The option list stays empty until setWheelIndex
 * builds an OptionAdapter for that wheel. The forwarders hold this cell and read wheelIndex and
 * the listener fields when a click happens, so listeners set later still take effect.
 * updateLayoutManager picks one or two grid columns by orientation and can be called again after a
 * configuration change.
 */
package com.zalberio.secretnumber.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.adapter.OptionAdapter;
import com.zalberio.secretnumber.b.OnItemClickListener;
import com.zalberio.secretnumber.b.WheelSelectListener;
import com.zalberio.secretnumber.c.ViewStyles;

/**
 * Card for one wheel: title, add button and option list. Clicks are forwarded to
 * cellClickListener, and add and option clicks also to their own listeners when set.
 */
public class WheelSelectCell extends LinearLayout {
    private TextView titleView;
    private ImageButton addButton;
    private RecyclerView optionsList;
    /**
     * Package-private so AddClickListener, CellClickListener and RecyclerItemClickListener can
     * read these fields at click time.
     */
    View.OnClickListener addClickListener;
    OnItemClickListener<String> itemClickListener;
    /**
     * Set by setWheelIndex; 0 until then.
     */
    int wheelIndex;
    private OptionAdapter adapter;
    WheelSelectListener cellClickListener;

    public WheelSelectCell(Context context) {
        super(context);
        initViews();
    }

    public WheelSelectCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WheelSelectCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public WheelSelectCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.wheel_select_cell, this);
        // Inflating with this as root returns this cell, so the click listener covers the whole
        // card.
        view.setOnClickListener(new CellClickListener(this));
        titleView = (TextView) findViewById(R.id.wheel_select_tv_title);
        addButton = (ImageButton) findViewById(R.id.wheel_select_btn_add);
        optionsList = (RecyclerView) findViewById(R.id.wheel_select_rv_options);
        optionsList.addItemDecoration(new DividerDecoration(getContext(), R.drawable.divider));
        addButton.setOnClickListener(new AddClickListener(this));

        ViewStyles.applyTextBlur(titleView);
        ViewStyles.tintImage(addButton, R.attr.colorAccent);

        View rootView = view.findViewById(R.id.root_view);
        ViewStyles.tintBackground(rootView, R.attr.colorAccent);
        addButton.setImageResource(R.drawable.ic_add);
    }

    public void updateLayoutManager() {
        // Two columns in landscape and one in portrait; any other orientation value keeps the
        // current layout manager.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            optionsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            optionsList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        }
    }

    public void refresh() {
        // adapter is created by setWheelIndex, which must run first.
        adapter.reload();
    }

    public OptionAdapter getAdapter() {
        return adapter;
    }

    public void setOnAddClickListener(View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setOnRecyclerItemClickListener(OnItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnWheelSelectCellClickListener(WheelSelectListener onWheelSelectCellClickListener) {
        this.cellClickListener = onWheelSelectCellClickListener;
    }

    public void setTitle(int index) {
        // Index 0 is the default wheel and gets a fixed title; other indexes are formatted into
        // the custom string, so 3 fills its placeholder with 3.
        if (index == 0) {
            titleView.setText(getContext().getResources().getString(R.string.default_));
        } else {
            titleView.setText(String.format(getContext().getResources().getString(R.string.custom), index));
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setWheelIndex(int index) {
        wheelIndex = index;
        // Each call builds a new adapter whose click listener keeps this index.
        adapter = new OptionAdapter(getContext(), index);
        adapter.setItemListener(new RecyclerItemClickListener(this, index));
        optionsList.setAdapter(adapter);
        // Only index 0 hides the add button; other indexes leave its visibility unchanged.
        if (index == 0) {
            addButton.setVisibility(GONE);
        }
    }
}
