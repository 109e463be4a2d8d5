package com.fenrorex.langcommon.util;

import android.app.Activity;
import android.view.View;

import com.fenrorex.langcommon.R;
import com.fenrorex.langcommon.view.CommonDialog;

/**
 * Stand-in for the langcommon library's dialog helper.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Shows the exit dialog: sure finishes the activity, cancel closes the dialog. Callers may set
     * other texts and clicks on it.
     */
    public static CommonDialog createExitDialog(final Activity activity) {
        CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_common);
        dialog.setOnClickListener(R.id.tv_sure, new CommonDialog.onCommonDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View view) {
                dialog.cancel();
                activity.finish();
            }
        });
        dialog.setOnClickListener(R.id.tv_cancel, new CommonDialog.onCommonDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View view) {
                dialog.cancel();
            }
        });
        dialog.show();
        return dialog;
    }
}
