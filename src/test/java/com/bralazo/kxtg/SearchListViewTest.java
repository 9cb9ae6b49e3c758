/*
 * Robolectric test of SearchListView's load-more on a 50-row list laid out at 480 by 800 pixels,
 * counting calls to its load callback and checking the footer's loading view as scrolling stops.
 */
package com.bralazo.kxtg;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;

import com.bralazo.kxtg.view.SearchListView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchListViewTest {
	private int loads;

	/**
	 * Measures and lays out at a fixed size, so the list has visible rows before scroll events are
	 * sent.
	 */
	private static void layout(SearchListView list) {
		list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	@Test
	public void loadsMoreOnceTheFooterShowsUntilTheLoadEnds() {
		SearchListView list = new SearchListView(RuntimeEnvironment.getApplication());
		list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
				android.R.layout.simple_list_item_1, Collections.nCopies(50, "row")));
		list.setmILoadMore(() -> loads++);
		View loading = list.getFooter().findViewById(R.id.loadingLinearLayout);
		layout(list);
		list.onScrollStateChanged(list, SCROLL_STATE_IDLE);
		assertEquals(0, loads);
		assertEquals(View.GONE, loading.getVisibility());

		// Scrolling to row 50 brings the footer into view; the second idle event adds no load
		// while the first is still under way, so loads stays 1.
		list.setSelection(50);
		layout(list);
		list.onScrollStateChanged(list, SCROLL_STATE_IDLE);
		list.onScrollStateChanged(list, SCROLL_STATE_IDLE);
		assertEquals(1, loads);
		assertEquals(View.VISIBLE, loading.getVisibility());

		// setLoading(false) ends the load, so one more idle event at the end loads again and loads
		// becomes 2.
		list.setLoading(false);
		list.onScrollStateChanged(list, SCROLL_STATE_IDLE);
		assertEquals(2, loads);
	}
}
