/*
 * A ListView that asks a caller-supplied ILoadMore for more rows when the user stops scrolling at
 * the bottom. onScroll records how far down the list is shown, and onScrollStateChanged checks
 * that value once scrolling goes idle. loadmore then shows the footer's loading area and calls the
 * callback. isLoading blocks repeat requests until the caller clears it with setLoading(false).
 */
package com.bralazo.kxtg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.bralazo.kxtg.R;

/**
 * 搜索列表视图
 */
@SuppressLint({ "HandlerLeak", "InflateParams" })
public class SearchListView extends ListView implements AbsListView.OnScrollListener {

	private View footer;
	int totalItemCount;
	int lastVisiableItem;
	private boolean isLoading = false;
	private ILoadMore mILoadMore;

	public SearchListView(Context context) {
		super(context);
		initView(context);
	}

	public SearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SearchListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	@SuppressLint("InflateParams")
	private void initView(Context context) {
		// The footer is inflated without a parent and added once here. Its loading area starts
		// hidden, and only loadmore shows it.
		footer = LayoutInflater.from(context).inflate(
				R.layout.list_view_footer, null);
		footer.findViewById(R.id.loadingLinearLayout)
				.setVisibility(View.GONE);
		this.addFooterView(footer);
		// The list listens to its own scroll events, so a later setOnScrollListener call from
		// outside would replace this listener and stop paging.
		this.setOnScrollListener(this);
	}

	private void loadmore() {
		// Set before the callback so that a scroll event during loading can't start a second
		// request. Only setLoading clears it.
		isLoading = true;
		footer.findViewById(R.id.loadingLinearLayout).setVisibility(
				View.VISIBLE);
		// mILoadMore must be set with setmILoadMore first, or this throws NullPointerException.
		mILoadMore.loadmore();
	}

	public interface ILoadMore {
		/*
		 * 自定义接口，用于实现加载更多数据的方法
		 */
		void loadmore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: first visible row 5 plus 10 visible rows gives 15. With 15 items in total,
		// footer included, the bottom is reached, and the request fires only once scrolling has
		// stopped.
		if (totalItemCount == lastVisiableItem
				&& scrollState == SCROLL_STATE_IDLE) {
			if (!isLoading) {
				footer.setVisibility(View.VISIBLE);
				loadmore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This is one past the index of the last visible row, so it equals totalItemCount exactly
		// when the last row is on screen.
		this.lastVisiableItem = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	public View getFooter() {
		return footer;
	}

	public void setFooter(View footer) {
		this.footer = footer;
	}

	public int getTotalItemCount() {
		return totalItemCount;
	}

	public void setTotalItemCount(int totalItemCount) {
		this.totalItemCount = totalItemCount;
	}

	public int getLastVisiableItem() {
		return lastVisiableItem;
	}

	public void setLastVisiableItem(int lastVisiableItem) {
		this.lastVisiableItem = lastVisiableItem;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	/**
	 * 获取接口
	 * 
	 * @return ILoadMore
	 */
	public ILoadMore getmILoadMore() {
		return mILoadMore;
	}

	/**
	 * 设置加载接口
	 * 
	 * @param mILoadMore
	 */
	public void setmILoadMore(ILoadMore mILoadMore) {
		this.mILoadMore = mILoadMore;
	}

}
