/*
 * Shows a full-width, white, animated dialog that holds a list of items and a close icon.
 * onCreateView styles the dialog's window, binds the views through ButterKnife and then builds the
 * list with setupList. The adapter made there reports taps back through its SelectItemListener
 * callback. The Unbinder returned by the binding is kept as shared state, so onDestroyView can
 * release the views bound in onCreateView.
 */
package com.symerex.bayininstitution.module.musical.view.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.musical.model.MusicalSelectResponse;
import com.symerex.bayininstitution.module.musical.view.adapter.MusicalSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the selectable items. A tap closes the dialog first, then passes the item's label to
 * listener.
 */
@SuppressLint("ValidFragment")
public class MusicalSelectDialog extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * setupList hands this list to the adapter each time the view is created.
     */
    private List<MusicalSelectResponse.MusicalSelectItem> items = new ArrayList<>();
    /**
     * Set in onCreateView and released in onDestroyView, so those two calls must stay paired.
     */
    Unbinder unbinder;

    public interface OnItemSelectListener{
        void onItemSelected(String label);
    }
    /**
     * Receives the label of the tapped item, and is called right after dismiss() in the adapter
     * callback.
     */
    OnItemSelectListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment has already created its dialog when onCreateView runs, so the window can
        // be styled here before the content is returned.
        Window window = getDialog().getWindow();
        // The content view is passed only so the layout gets its parent's layout params;
        // attachToRoot is false because the fragment returns the view itself.
        View view = inflater.inflate(R.layout.dialog_musical_select, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //设置宽度为屏宽
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //窗口出现和隐藏的动画效果
        window.setWindowAnimations(R.style.CustomAnimDialog);

        // Binding must come before setupList, which uses recyclerView.
        unbinder = ButterKnife.bind(this, view);
        setupList(items);
        return view;
    }

    private void setupList(List<MusicalSelectResponse.MusicalSelectItem> items) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (StringUtils.isNotEmpty(items.toString())){
            MusicalSelectAdapter adapter = new MusicalSelectAdapter(getActivity(),items);
            adapter.setSelectItemListener(new MusicalSelectAdapter.SelectItemListener() {
                @Override
                public void onItemClick(View view, String label) {
                    dismiss();
                    listener.onItemSelected(label);
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked(){
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws if it is unbound twice, so this must run once for each onCreateView.
        unbinder.unbind();
    }
}
