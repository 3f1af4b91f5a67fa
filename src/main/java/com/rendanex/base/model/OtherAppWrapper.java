package com.rendanex.base.model;

import g.b.a.b_2;
import g.b.a.c_2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OtherAppWrapper {
	@NotNull
	private List<OtherApp> otherApp;

	public OtherAppWrapper() {
		// Mask 1 replaces the null list with a new empty ArrayList.
		this(null, 1, null);
	}

	public OtherAppWrapper(@NotNull List<OtherApp> list) {
		c_2.b(list, "otherApp");
		this.otherApp = list;
	}

	/* synthetic */ public OtherAppWrapper(List list, int mask, b_2 marker) {
		// Bit 1 of the mask selects the default empty list over the given one.
		this((mask & 1) != 0 ? new ArrayList<OtherApp>() : (List<OtherApp>) list);
	}

	@NotNull
	public final List<OtherApp> getOtherApp() {
		return this.otherApp;
	}

	public final void setOtherApp(@NotNull List<OtherApp> list) {
		c_2.b(list, "<set-?>");
		this.otherApp = list;
	}
}
