/*
 * Wraps a non-null list of OtherApp, and the no-argument constructor supplies a new empty
 * ArrayList. The getter hands back the stored list itself, so changes made through it alter the
 * wrapper.
 */
package com.rendanex.base.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OtherAppWrapper {
	@NotNull
	private List<OtherApp> otherApp;

	public OtherAppWrapper() {
		this(null, 1, null);
	}

	public OtherAppWrapper(@NotNull List<OtherApp> list) {
		Intrinsics.checkParameterIsNotNull(list, "otherApp");
		this.otherApp = list;
	}

	/* synthetic */ public OtherAppWrapper(List list, int mask, DefaultConstructorMarker marker) {
		// Bit 1 of mask swaps the passed list for a fresh empty one.
		this((mask & 1) != 0 ? new ArrayList<OtherApp>() : (List<OtherApp>) list);
	}

	@NotNull
	public final List<OtherApp> getOtherApp() {
		return this.otherApp;
	}

	public final void setOtherApp(@NotNull List<OtherApp> list) {
		Intrinsics.checkParameterIsNotNull(list, "<set-?>");
		this.otherApp = list;
	}
}
