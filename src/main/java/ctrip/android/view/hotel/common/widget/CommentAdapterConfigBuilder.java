/*
 * Fluent setters write straight into a single CommentAdapterConfig.
 */
package ctrip.android.view.hotel.common.widget;

import android.view.View;
import android.widget.BaseAdapter;

public class CommentAdapterConfigBuilder {
	private final CommentAdapterConfig config = new CommentAdapterConfig();

	public CommentAdapterConfigBuilder setHasQuickView(boolean hasQuickView) {
		config.hasQuickView = hasQuickView;
		return this;
	}

	public CommentAdapterConfigBuilder setQuickView(View quickView) {
		config.quickView = quickView;
		return this;
	}

	public CommentAdapterConfigBuilder setAdapter(BaseAdapter adapter) {
		config.adapter = adapter;
		return this;
	}

	/**
	 * Returns the same instance on every call, so setters used after build still change configs
	 * already handed out.
	 */
	public CommentAdapterConfig build() {
		return config;
	}
}
