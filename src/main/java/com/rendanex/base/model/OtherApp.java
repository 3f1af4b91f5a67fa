package com.rendanex.base.model;

import g.b.a.b_2;
import g.b.a.c_2;

import org.jetbrains.annotations.NotNull;

public final class OtherApp {
	@NotNull
	private String title;

	@NotNull
	private String packageName;

	@NotNull
	private String thumb;

	@NotNull
	private String appContent;

	public OtherApp() {
		// Mask 15 sets bits 1, 2, 4 and 8, so all four fields become empty strings.
		this(null, null, null, null, 15, null);
	}

	public OtherApp(@NotNull String title,
	                @NotNull String packageName,
	                @NotNull String thumb,
	                @NotNull String appContent) {
		// Each field is checked against null before it is stored.
		c_2.b(title, "title");
		c_2.b(packageName, "packageName");
		c_2.b(thumb, "thumb");
		c_2.b(appContent, "appContent");
		this.title = title;
		this.packageName = packageName;
		this.thumb = thumb;
		this.appContent = appContent;
	}

	/* synthetic */ public OtherApp(String title, String packageName, String thumb, String appContent, int mask, b_2 marker) {
		// Each set mask bit replaces its argument with an empty string: bit 1 title, 2
		// packageName, 4 thumb, 8 appContent. With mask 5, title and thumb are empty.
		this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : packageName, (mask & 4) != 0 ? "" : thumb, (mask & 8) != 0 ? "" : appContent);
	}

	@NotNull
	public final String getAppContent() {
		return this.appContent;
	}

	@NotNull
	public final String getPackageName() {
		return this.packageName;
	}

	@NotNull
	public final String getThumb() {
		return this.thumb;
	}

	@NotNull
	public final String getTitle() {
		return this.title;
	}

	/**
	 * Setters check their argument too, so fields stay non-null after construction.
	 */
	public final void setAppContent(@NotNull String appContent) {
		c_2.b(appContent, "<set-?>");
		this.appContent = appContent;
	}

	public final void setPackageName(@NotNull String packageName) {
		c_2.b(packageName, "<set-?>");
		this.packageName = packageName;
	}

	public final void setThumb(@NotNull String thumb) {
		c_2.b(thumb, "<set-?>");
		this.thumb = thumb;
	}

	public final void setTitle(@NotNull String title) {
		c_2.b(title, "<set-?>");
		this.title = title;
	}
}
