/*
 * A preset LengthFilter for nickname fields. Text past MAX_LENGTH is cut off, whether typed or
 * pasted.
 */
package com.zenbelia.petonline.widget;

import android.text.InputFilter;

/**
 * Keeps a nickname to at most MAX_LENGTH characters.
 */
public class NicknameInputFilter extends InputFilter.LengthFilter {

	private static final int MAX_LENGTH = 12;

	public NicknameInputFilter() {
		super(MAX_LENGTH);
	}
}
