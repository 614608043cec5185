/*
 * Uses the parent's cell layout and click handling, but fills the layout from an ImageAdapter and
 * loads pictures into each cell's preview_image. On every scroll change it works out which cell is
 * nearest the left edge, and it calls the change listener once each time that index changes.
 */
package com.zenbelia.petonline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.adapter.ImageAdapter;

/**
 * A horizontal strip of picture cells from an ImageAdapter. Besides taps, it reports the cell that
 * becomes current, the one at the strip's left edge, as the strip scrolls.
 */
public class PsHorizontalScrollView extends FondHorizontalScrollView {

	private CurrentImageChangeListener changeListener;
	/**
	 * The index last reported. It starts at -1 so the first scroll always reports. It is updated
	 * only while a listener is set, so a listener set later still receives a report.
	 */
	private int current = -1;

	public PsHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * An overload taking an ImageAdapter, not an override. Cells are built the same way as in the
	 * parent.
	 */
	public void setAdapter(ImageAdapter adapter) {
		cells.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addCell(adapter.getView(i, null, cells));
		}
	}

	public void setImage(int index, String url) {
		ImageLoader.getInstance().displayImage(url, (ImageView) cells.getChildAt(index).findViewById(R.id.preview_image));
	}

	public void setCurrentImageChangeListener(CurrentImageChangeListener listener) {
		changeListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		int cellWidth = cells.getChildCount() > 0 ? cells.getChildAt(0).getWidth() : 0;
		if (cellWidth > 0) {
			// Rounds to the nearest cell by adding half a cell width. With 100 px cells, a scroll
			// of 149 gives (149+50)/100 = 1 and 150 gives 2; the index is capped at the last cell.
			// The width comes from the first cell, so all cells are taken to be equally wide.
			int index = Math.min(cells.getChildCount() - 1, (l + cellWidth / 2) / cellWidth);
			if (index != current && changeListener != null) {
				current = index;
				changeListener.onCurrentImgChanged(index, cells.getChildAt(index));
			}
		}
	}

	public interface OnItemClickListener extends FondHorizontalScrollView.OnItemClickListener {
	}

	public interface CurrentImageChangeListener {
		void onCurrentImgChanged(int currentIndex, android.view.View view);
	}
}
