/*
 * A plain Dialog with a list and three buttons: cancel dismisses, clear empties the adapter made
 * in the constructor, and confirm dismisses only when a listener is set.
 */
package com.symerex.bayininstitution.module.musical.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.musical.view.adapter.ScreenAdapter;

public class ScreenCommodityDialog extends Dialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in the constructor, so it exists before any click reaches onViewClicked.
     */
    private ScreenAdapter adapter;

    public interface ScreenCommodityListener{
    }

    ScreenCommodityListener listener;

    protected ScreenCommodityDialog(Context context) {
        super(context);
        adapter = new ScreenAdapter(context);
    }

    @OnClick({R.id.iv_cancle, R.id.tv_clear, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                dismiss();
                break;
            case R.id.tv_clear:
                adapter.clear();
                break;
            // With no listener, the confirm tap does nothing and the dialog stays open.
            case R.id.tv_confirm:
                if (listener != null) {
                    dismiss();
                }
                break;
        }
    }
}
