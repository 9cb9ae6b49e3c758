package com.bralazo.kxtg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * ScrollView that carries a category id and the empty-state and loading views for its fragment; it
 * adds no scrolling behaviour.
 */
public class FragmentScrollView extends ScrollView {

	/**
	 * All three fields stay null until their setters are called.
	 */
	private String catid;
	private TextView nodataTextView;
	private ProgressBar loadingBar;

	public FragmentScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public FragmentScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public FragmentScrollView(Context context) {
		super(context);
	}

	/**
	 * @return the catid
	 */
	public String getCatid() {
		return catid;
	}

	/**
	 * @param catid
	 *            the catid to set
	 */
	public void setCatid(String catid) {
		this.catid = catid;
	}

	/**
	 * @return the nodataTextView
	 */
	public TextView getNodataTextView() {
		return nodataTextView;
	}

	/**
	 * @param nodataTextView
	 *            the nodataTextView to set
	 */
	public void setNodataTextView(TextView nodataTextView) {
		this.nodataTextView = nodataTextView;
	}

	/**
	 * @return the loadingBar
	 */
	public ProgressBar getLoadingBar() {
		return loadingBar;
	}

	/**
	 * @param loadingBar
	 *            the loadingBar to set
	 */
	public void setLoadingBar(ProgressBar loadingBar) {
		this.loadingBar = loadingBar;
	}

}
