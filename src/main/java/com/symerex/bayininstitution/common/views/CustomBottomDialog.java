/*
 * A Dialog that shows dialog_custom_bottom pinned to the bottom at full width.
 */
package com.symerex.bayininstitution.common.views;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symerex.bayininstitution.R;

/**
 * Sheet at the bottom of the screen showing a title and a (HTML) text, closed by its button.
 */
public class CustomBottomDialog extends Dialog {

    public CustomBottomDialog(Context context, String title, String content) {
        super(context);
        // The layout is set first, since the findViewById calls below need it.
        setContentView(R.layout.dialog_custom_bottom);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_msg)).setText(content == null ? "" : Html.fromHtml(content));
        // The button only closes the sheet.
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> dismiss());
        getWindow().setGravity(Gravity.BOTTOM);
        // Set after setContentView, so the window is full width and as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
