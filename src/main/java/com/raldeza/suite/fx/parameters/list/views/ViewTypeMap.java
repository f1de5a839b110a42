package com.raldeza.suite.fx.parameters.list.views;

import com.raldeza.suite.fx.parameters.values.ParameterType;

// Maps a parameter type constant to the view case used by the adapter
final class ViewTypeMap {
	/**
	 * Indexed by type constant minus one; slots left at 0 mean no view case.
	 */
	static final int[] ordinalIndex = new int[ParameterType.values().length];
	static {
		// A constant missing at runtime only leaves its slot at 0 instead of failing class
		// loading.
		try {
			ordinalIndex[ParameterType.STEPPED - 1] = 1;
		} catch (NoSuchFieldError ignore) {}
		try {
			ordinalIndex[ParameterType.FILTER - 1] = 2;
		} catch (NoSuchFieldError ignore) {}
		try {
			ordinalIndex[ParameterType.BANDS - 1] = 3;
		} catch (NoSuchFieldError ignore) {}
	}
}
