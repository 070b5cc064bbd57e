/*
 * Looks up the four views of the honor layout into SchoolHonorFragment's fields and clears those
 * fields again on unbind.
 */
package com.symerex.bayininstitution.module.school.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class SchoolHonorFragment_ViewBinding implements Unbinder {
    private SchoolHonorFragment target;

    public SchoolHonorFragment_ViewBinding(SchoolHonorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.llCommentMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SchoolHonorFragment target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.empty = null;
        target.webview = null;
        target.llCommentMore = null;
    }
}
