package com.symerex.bayininstitution.module.index.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerex.bayininstitution.R;

/**
 * Dialog with one text field. Cancel and submit both report to VerifyCodeListener, and then both
 * call dismiss().
 */
public class EditVerifyCodeDialog extends DialogFragment {

    Context context;

    VerifyCodeListener listener;

    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_teacher)
    EditText etTeacher;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_sub)
    LinearLayout llSub;

    /**
     * An instance built with this constructor has no context and no listener; when the system
     * rebuilds the dialog through it, onAttach takes the host screen as the listener.
     */
    public EditVerifyCodeDialog(){

    }

    @SuppressLint("ValidFragment")
    public EditVerifyCodeDialog(Context context, VerifyCodeListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            listener = (VerifyCodeListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout takes its params from the window's content view but is not attached to it.
        // The returned view is what the fragment shows.
        Window window = getDialog().getWindow();
        // Inflate and set the layout for the dialog
        View v = inflater.inflate(R.layout.dialog_edit_code, (ViewGroup) window.findViewById(android.R.id.content), false);

        // Binding must come before initView and before any tap. The bound fields and click
        // handlers are null until then, and onDestroyView() needs the kept Unbinder.
        unbinder = ButterKnife.bind(this, v);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();
        return v;
    }

    private void initView() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClicks(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_submit:
                // The text is passed exactly as typed, and it can be empty.
                listener.onSubmit(etTeacher.getText().toString());
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This runs after super.onDestroyView(). The unbinder is set only in onCreateView, and
        // unbinding the same binding twice throws.
        unbinder.unbind();
    }


    public interface VerifyCodeListener{
        public void onSubmit(String content);
        public void onCancel();
    }
}
