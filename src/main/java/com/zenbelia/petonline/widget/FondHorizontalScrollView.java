/*
 * Builds one cell per adapter slot into a single inner LinearLayout, which is the scroll view's
 * only child. Every cell's click is routed back to this view, so it can report the cell's position
 * in that layout. Pictures are loaded later, by index, into each cell's iconView through Universal
 * Image Loader.
 */
package com.zenbelia.petonline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.adapter.IconAdapter;

/**
 * A horizontal strip of icon cells, one per slot of its IconAdapter. A tap hands the cell and its
 * index to the item click listener.
 */
public class FondHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

	/**
	 * The only child of this scroll view, protected so that PsHorizontalScrollView can fill and
	 * read it. Cell indices everywhere in this class are positions in this layout.
	 */
	protected final LinearLayout cells;
	private OnItemClickListener itemClickListener;

	public FondHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		cells = new LinearLayout(context);
		addView(cells);
	}

	/** The adapter's int is the number of slots. */
	public void setAdapter(IconAdapter adapter) {
		// Cells are rebuilt from scratch and never recycled, because getView always receives a
		// null convertView.
		cells.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addCell(adapter.getView(i, null, cells));
		}
	}

	protected void addCell(View cell) {
		cell.setOnClickListener(this);
		cells.addView(cell);
	}

	public void setItemImage(int index, String url) {
		ImageLoader.getInstance().displayImage(url, (ImageView) cells.getChildAt(index).findViewById(R.id.iconView));
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	@Override
	public void onClick(View cell) {
		if (itemClickListener != null) {
			// The position is looked up at click time, so it stays right after the cells are
			// rebuilt. A cell that is no longer in the layout gives -1.
			itemClickListener.onClick(cell, cells.indexOfChild(cell));
		}
	}

	public interface OnItemClickListener {
		void onClick(View view, int position);
	}
}
