/*
 * A bottom-anchored input dialog that posts the typed text as a comment on the question named by
 * targetId. The constructor inflates and binds the layout right away. show() raises the soft
 * keyboard once the window is visible. The send handler calls the commentQuestion API with the
 * session token and closes the dialog after posting a CommentRefreshEvent.
 */
package com.symerex.bayininstitution.module.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.school.model.CommentRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class CommentDialog extends Dialog {
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_send)
    TextView tvSend;

    Context context;
    /**
     * Fixed at construction, so every comment sent from one dialog instance goes to the same
     * target.
     */
    String targetId;

    public CommentDialog(Context context,String targetId) {
        super(context, R.style.InputDialog);
        this.context = context;
        this.targetId = targetId;
        // initView runs inside the constructor, so the bound fields are set before show() or a
        // click can use them.
        initView();
    }

    private void initView(){

        View view = LayoutInflater.from(context).inflate(R.layout.question_comment_dialog,null);
        ButterKnife.bind(this,view);

        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // An empty ColorDrawable is transparent, so only the layout's own background shows; the
        // window spans the full width at wrap-content height.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.action_sheet_animation);
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void show() {
        super.show();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs after super.show() so the dialog window exists; SHOW_IMPLICIT is only a request
        // that the system may decline.
        inputMethodManager.showSoftInput(etMsg, InputMethodManager.SHOW_IMPLICIT);
    }



    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        String msg = etMsg.getText().toString().trim();
        // Blank or whitespace-only input is dropped silently, with no request and no toast.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        ApiClient.INSTANCE.getApiService().commentQuestion(UserSession.getInstance().getValidToken(),targetId,msg)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object model) {

                        // The event goes out before dismiss, and the dialog closes only on
                        // success; on error it stays open with the text kept, so the user can
                        // resend.
                        EventBus.getDefault().post(new CommentRefreshEvent());
                        dismiss();
                    }

                    @Override
                    public void onError(String state, String enMsg) {
                        ToastUtils.show(enMsg);
                    }
                });

    }
}
