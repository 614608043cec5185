/*
 * Handles a dialog's cancel button by doing nothing, so a click only dismisses the dialog.
 */
package com.zenbelia.petonline.util;

import android.content.DialogInterface;

final class CancelClickListener
    implements android.content.DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
    }

}
