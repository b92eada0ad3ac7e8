package com.valremex.excelshortcutkeys;

import android.content.DialogInterface;

// Listener of the exit dialog's "No" button; it only lets the dialog close.
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    /**
     * Left empty on purpose; choosing No just leaves MainActivity running as before.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
