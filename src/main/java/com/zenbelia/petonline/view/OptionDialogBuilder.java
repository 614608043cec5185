/*
 * Wraps an AlertDialog.Builder and puts each option into one button slot. create builds the dialog
 * but does not show it.
 */
package com.zenbelia.petonline.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * A chooser of two options and cancel. The primary option is the dialog's positive button, the
 * secondary its neutral one and cancel its negative one, so one listener can tell them apart by
 * which.
 */
public class OptionDialogBuilder {

	private final AlertDialog.Builder builder;

	public OptionDialogBuilder(Activity activity) {
		builder = new AlertDialog.Builder(activity);
	}

	public OptionDialogBuilder setPrimaryButton(int textId, DialogInterface.OnClickListener listener) {
		// In the listener, which is DialogInterface.BUTTON_POSITIVE for this option,
		// BUTTON_NEUTRAL for the secondary one and BUTTON_NEGATIVE for cancel. Setting the same
		// option twice keeps only the last text and listener.
		builder.setPositiveButton(textId, listener);
		return this;
	}

	public OptionDialogBuilder setSecondaryButton(int textId, DialogInterface.OnClickListener listener) {
		builder.setNeutralButton(textId, listener);
		return this;
	}

	public OptionDialogBuilder setCancelButton(int textId, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(textId, listener);
		return this;
	}

	public Dialog create() {
		return builder.create();
	}
}
