/*
 * Holds four strings describing an app (title, package name, thumb and content) that are kept
 * non-null. Every constructor and setter passes through a null check that throws on null, and
 * values left out become empty strings instead.
 */
package com.rendanex.base.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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

	/**
	 * Mask 15 sets bits 1, 2, 4 and 8, so all four fields start as "".
	 */
	public OtherApp() {
		this(null, null, null, null, 15, null);
	}

	public OtherApp(@NotNull String title,
	                @NotNull String packageName,
	                @NotNull String thumb,
	                @NotNull String appContent) {
		Intrinsics.checkParameterIsNotNull(title, "title");
		Intrinsics.checkParameterIsNotNull(packageName, "packageName");
		Intrinsics.checkParameterIsNotNull(thumb, "thumb");
		Intrinsics.checkParameterIsNotNull(appContent, "appContent");
		this.title = title;
		this.packageName = packageName;
		this.thumb = thumb;
		this.appContent = appContent;
	}

	/* synthetic */ public OtherApp(String title, String packageName, String thumb, String appContent, int mask, DefaultConstructorMarker marker) {
		// Each set bit of mask replaces one argument with "": 1 for title, 2 for packageName, 4
		// for thumb and 8 for appContent. For example, mask 5 blanks title and thumb and keeps the
		// other two as passed.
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
	 * Each setter applies the same null check as the constructor, so the non-null rule still holds
	 * after creation.
	 */
	public final void setAppContent(@NotNull String appContent) {
		Intrinsics.checkParameterIsNotNull(appContent, "<set-?>");
		this.appContent = appContent;
	}

	public final void setPackageName(@NotNull String packageName) {
		Intrinsics.checkParameterIsNotNull(packageName, "<set-?>");
		this.packageName = packageName;
	}

	public final void setThumb(@NotNull String thumb) {
		Intrinsics.checkParameterIsNotNull(thumb, "<set-?>");
		this.thumb = thumb;
	}

	public final void setTitle(@NotNull String title) {
		Intrinsics.checkParameterIsNotNull(title, "<set-?>");
		this.title = title;
	}
}
