/*
 * Wraps a progress dialog and an option dialog for a context. show creates a new horizontal
 * progress dialog, message updates its text and bar, and hide dismisses it. show must run before
 * message or hide, because they dereference the dialog field. optionDialog is separate: a static
 * two-button dialog that reports read or download to a callback.
 */
package com.JalneVan.had_novel;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.JalneVan.had_novel.interfaces.OnOPtionSelected;

public class PrograssDialogs {
    ProgressDialog progressDialog;
    Context context;

    public PrograssDialogs(Context context) {
        this.context = context;
    }

    public void show(String message) {
        // Each call makes a new dialog and replaces the field, so only the latest dialog can be
        // updated or hidden.
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage(message);
        // A horizontal bar that setProgress fills.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.show();
    }

    public void message(String message, int progress) {
        this.progressDialog.setMessage(message);
        // No max is set here, so the ProgressDialog default of 100 applies; for example, 50 fills
        // half the bar.
        this.progressDialog.setProgress(progress);
    }

    public void hide() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public static void optionDialog(Context context, final OnOPtionSelected onOPtionSelected) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.optons_dialog);
        dialog.findViewById(R.id.optionsDialogReadBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the dialog closes, in both buttons.
                onOPtionSelected.read();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.optionsDialogDownloadBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOPtionSelected.download();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
