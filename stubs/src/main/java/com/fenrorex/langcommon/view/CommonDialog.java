package com.fenrorex.langcommon.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the langcommon library's dialog: a Dialog on a layout whose texts and clicks are
 * set by view id.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }

    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setOnClickListener(int viewId, final onCommonDialogClickListener listener) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(CommonDialog.this, view);
            }
        });
    }

    public interface onCommonDialogClickListener {
        void onClick(CommonDialog dialog, View view);
    }
}
