/*
 * A dialog fragment shows the user's current avatar, lets them pick a new image, uploads it and
 * saves it as the avatar. Tapping the avatar or its label goes through the storage permission
 * helper. The picked image's file path comes back in onActivityResult, where it is stored in
 * imagePath and previewed. Confirm needs a non-empty imagePath: it uploads the file under a key
 * based on the time, then saves that key's path through the API. On success it updates the
 * session, posts LoginMsgEvent and dismisses.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.model.UserModel;
import com.symerex.bayininstitution.common.receiver.ImageUploader;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.UriUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * @function 修改头像dialog
 */
public class ModifyHeadDialog extends DialogFragment {

    /**
     * Assigned only in onCreateView, which inflates the view. onDestroyView dereferences it, so
     * onCreateView must run first.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_head_cancle)
    ImageView ivHeadCancle;
    @BindView(R.id.iv_head_sure)
    ImageView ivHeadSure;
    @BindView(R.id.tv_head)
    TextView tvHead;

    /**
     * Null until a pick resolves to a path, and overwritten by each later pick. A pick that
     * resolves to an empty path leaves the old preview on screen, but confirm then shows the
     * "choose an image" toast.
     */
    String imagePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated against the dialog's content view with attachToRoot false, so the
        // root's layout params come from that parent but the view is not added to it here.
        View contentView = getDialog().getWindow()
                .findViewById(android.R.id.content);
        View view = inflater.inflate(R.layout.dialog_modify_head,
                (ViewGroup) contentView, false);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binding must happen before loadAvatar, which needs ivHead set.
        unbinder = ButterKnife.bind(this, view);

        // The current avatar is read from UserSession each time the view is created.
        ImageLoader.loadAvatar(UserSession.getInstance().getAvatarImg(), ivHead);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView and dereferences unbinder, so onCreateView must have
        // run first.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_head, R.id.iv_head_cancle, R.id.tv_head, R.id.iv_head_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_head:
                // Both the avatar and its label start the pick flow. The fragment is handed to
                // StoragePermissionHelper rather than opening a picker directly.
                StoragePermissionHelper.requestStoragePermission(this);
                break;
            case R.id.iv_head_cancle:
                dismiss();
                break;
            case R.id.iv_head_sure:
                if (StringUtils.isEmpty(imagePath)) {
                    ToastUtils.show("请先选择图片");
                    return;
                }
                uploadHead(imagePath);
                break;
        }
    }

    /**
     * Puts the picked image on the file server, then saves its path as the user's avatar.
     */
    private void uploadHead(String imagePath) {
        // The key is the current time in milliseconds followed by Constants.jpgSuffix. The same
        // key, prefixed with Constants.tmpDirectory, becomes the saved avatar path.
        String key = System.currentTimeMillis() + Constants.jpgSuffix;
        // A new uploader is built and initialised for every confirm, with its settings taken from
        // Constants.
        ImageUploader uploader = new ImageUploader(getActivity(), Constants.ossBucketName, Constants.ossAccessKeyId, Constants.ossAccessKeySecret, Constants.ossSecurityToken);
        uploader.init();
        uploader.upload(getActivity(), key, imagePath, new ImageUploader.UploadListener() {
            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onSuccess(PutObjectResult result) {
                // The avatar is saved only after the upload succeeds, so the server never gets a
                // path for a file that failed to upload.
                saveHead(Constants.tmpDirectory + key);
            }

            @Override
            public void onFailure() {
                // On upload failure a toast appears and the dialog stays open, so confirm can be
                // tapped again.
                ToastUtils.show("图片上传失败，请稍后重试");
            }

            @Override
            public void onTaskCreated(OSSAsyncTask task) {
            }
        });
    }

    private void saveHead(String avatarImg) {
        ApiClient.INSTANCE.getApiService().updateAvatar(UserSession.getInstance().getValidToken(), avatarImg)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel user) {
                        // The session is updated before the event is posted, so any subscriber
                        // that reads UserSession sees the new user.
                        UserSession.getInstance().updateUser(user);
                        EventBus.getDefault().post(new LoginMsgEvent());
                        dismiss();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // The server's message is shown, and the dialog stays open.
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 16 is the request code used when picking an image
        if (requestCode == 16) {
            // A cancelled pick gives null data or no URI. Both return early and leave imagePath
            // unchanged.
            if (data == null) return;
            if (data.getData() == null) return;
            // The content URI is turned into a file path, which the uploader reads later.
            imagePath = UriUtils.getPath(getActivity(), data.getData());

            if (StringUtils.isNotEmpty(imagePath)) {
                ImageLoader.load(imagePath, ivHead);
            }
        }
    }

    /**
     * Package-private, so code in this package can open the picker after permission is granted.
     */
    void pickImage() {
        try {
            final Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 16);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // no gallery app available, fall back to a generic content picker
            try {
                final Intent intent =
                        new Intent(Intent.ACTION_GET_CONTENT, null);
                startActivityForResult(intent, 16);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

}
