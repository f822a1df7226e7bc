package com.lorvono.Utils;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the "please wait" dialog shown while a server request runs. Callers call show() on the
 * builder and dismiss the dialog when the reply comes.
 */
public class CustomProgressDialog {

    public AlertDialog.Builder CreateWaitDialog(Context ActivityContext, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityContext);
        builder.setMessage(Message);
        builder.setView(new ProgressBar(ActivityContext));
        // The request's own reply closes the dialog, so the user cannot cancel it.
        builder.setCancelable(false);
        return builder;
    }
}
