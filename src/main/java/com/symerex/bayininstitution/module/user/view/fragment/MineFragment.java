/*
 * Shows the user's profile screen and lets them replace their avatar. Each resume and each
 * LoginMsgEvent call refreshLoginState, which either shows the signed-out layout or asks
 * SignPresenter for user info, which comes back through showUserInfo. Tapping the avatar opens
 * PhotoPickDialog; camera (request code 160) or album (161) results arrive in onActivityResult and
 * go to cropImage, which starts UCrop on the host activity. uploadAvatar, when called, reads
 * imageUri, saves it as head.jpg in the temp directory, compresses it with Luban and uploads it
 * through ImageUploader under a random key; after upload success the presenter's avatar update
 * ends in onAvatarUpdated. imageUri is shared state rewritten by createImageFile, onActivityResult
 * and cropImage, so the order of those calls decides which file uploadAvatar reads.
 */
package com.symerex.bayininstitution.module.user.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.yalantis.ucrop.UCrop;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.model.UserModel;
import com.symerex.bayininstitution.common.receiver.ImageUploader;
import com.symerex.bayininstitution.common.utils.BitmapUtils;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.FileUtils;
import com.symerex.bayininstitution.common.utils.LogUtils;
import com.symerex.bayininstitution.common.utils.PermissionUtils;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.BaseDialog;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingDialog;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;
import com.symerex.bayininstitution.module.user.presenter.SignPresenter;
import com.symerex.bayininstitution.module.user.view.dialog.PhotoPickDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Lazily loaded fragment that is also SignPresenter's view, so showUserInfo, onAvatarUpdated and
 * hideLoading are its callbacks from the presenter.
 */
public class MineFragment extends LazyFragment implements SignPresenter.SignView {

    /**
     * Holds the Unbinder from the bind call made on every onCreateView; onDestroyView calls unbind
     * on it, which nulls the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Inflated once and reused each time the fragment's view is recreated, so the same view tree
     * and its state survive.
     */
    View rootView;
    @BindView(R.id.iv_profile_avatar)
    CircleImageView ivProfileAvatar;
    @BindView(R.id.tv_no_log)
    TextView tvNoLog;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;

    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_footprint)
    LinearLayout llFootprint;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_school_address)
    TextView tvSchoolAddress;
    @BindView(R.id.tv_school_modify)
    TextView tvSchoolModify;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_news_num)
    TextView tvNewsNum;
    /**
     * Recreated on every onCreateView and onResume, each time with this fragment as its view.
     */
    SignPresenter userPresenter;
    //deal with user change header
    //store the path of photo files
    private File photoFile;
    //photo path uri
    private Uri imageUri;
    //permission manager
    private PermissionUtils permissionHelper;
    /**
     * Last model passed to showUserInfo; null until the first user info response arrives.
     */
    private UserModel userModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first onCreateView inflates, binds, registers with EventBus and builds the
        // uploader; later calls reuse rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mine_frag, null);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            initUploader();
        }
        // A reused rootView may still be attached to its old container, and adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        initPresenter();
        // Binds on every call so unbinder always holds a current Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        permissionHelper = new PermissionUtils();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops LoginMsgEvent delivery once the view is gone, since refreshLoginState touches the
        // views that unbind clears on the next line.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        initPresenter();
        // Runs on each resume, so coming back from login, settings or edit screens shows the
        // current session state.
        refreshLoginState();
    }

    /**
     * Delivered on the main thread because refreshLoginState changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent event) {
        refreshLoginState();
    }

    private void initUploader() {
        // Builds the uploader from the bucket and credential constants; init is called once here,
        // before any upload can start.
        imageUploader = new ImageUploader(getActivity(), Constants.ossBucketName, Constants.ossAccessKeyId, Constants.ossAccessKeySecret, Constants.ossSecurityToken);
        imageUploader.init();
    }

    private void initPresenter() {
        userPresenter = new SignPresenter(this);
    }


    private void refreshLoginState() {
        // An empty token means signed out: the name row and unread count are hidden, the school
        // tag text is dimmed and the avatar resets to the placeholder. Otherwise the user info
        // request is sent and showUserInfo fills the views.
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
            rlName.setVisibility(View.GONE);
            tvNoLog.setVisibility(View.VISIBLE);
            tvNewsNum.setVisibility(View.GONE);
            tvSchoolModify.setTextColor(getActivity().getResources().getColor(R.color.c_663e4a59));
            ivProfileAvatar.setImageResource(R.mipmap.personal_center_pic_unsigned);
        } else {
            tvNoLog.setVisibility(View.GONE);
            rlName.setVisibility(View.VISIBLE);
            userPresenter.getUserInfo();
        }
    }

    /**
     * Shared handler for seven views; any tap while there is no valid token goes to login and
     * skips the switch.
     */
    @OnClick({R.id.iv_profile_avatar, R.id.ll_school, R.id.ll_footprint, R.id.tv_no_log, R.id.ll_edit, R.id.ll_delivery, R.id.rl_name})
    void click(View view) {
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
            ActivityNavigator.startLoginNewTask(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no_log:
                ActivityNavigator.startLoginNewTask(getActivity());
                break;
            case R.id.iv_profile_avatar:
                // Both choices check runtime permission first; if it is missing they request it
                // with code 160 (camera) or 161 (album), the same numbers openCamera and
                // openGallery use as activity request codes.
                new PhotoPickDialog(getActivity(), new PhotoPickDialog.OnMenuClickListener() {
                    @Override
                    public void onTakePhoto() {
                        if (permissionHelper.isRuntimePermissionRequired()) {
                            if (permissionHelper.hasSelfPermissions(getActivity(), permissionHelper.getCameraPermissions())) {
                                openCamera();
                            } else {
                                ActivityCompat.requestPermissions(getActivity(), permissionHelper.getCameraPermissions(), 160);
                            }
                        } else {
                            openCamera();
                        }
                    }

                    @Override
                    public void onPickFromAlbum() {
                        if (permissionHelper.isRuntimePermissionRequired()) {
                            if (permissionHelper.hasSelfPermissions(getActivity(), permissionHelper.getGalleryPermissions())) {
                                openGallery();
                            } else {
                                ActivityCompat.requestPermissions(getActivity(), permissionHelper.getGalleryPermissions(), 161);
                            }
                        } else {
                            openGallery();
                        }
                    }
                }).show(getActivity());
                break;
            case R.id.ll_footprint:
                assert getFragmentManager() != null;
                // Confirming opens the dialer with the number filled in; it does not place the
                // call.
                new BaseDialog("", "000-12345678"
                        , "取消", "呼叫", new BaseDialog.DialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-12345678"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).show(getFragmentManager(), "");

                break;
            case R.id.ll_school:
                // Reads the session's user, which is there before showUserInfo has run or if the
                // user info request failed.
                if (StringUtils.isNotEmpty(UserSession.getInstance().getInsId())) {
                    ActivityNavigator.startSchoolDetail(getActivity(), UserSession.getInstance().getInsId());
                } else {
                    ToastUtils.show("尚未完成机构入住");
                }
                break;
            case R.id.ll_edit:
                // Editing needs an institution id, just like the school detail entry above.
                if (StringUtils.isNotEmpty(UserSession.getInstance().getInsId())) {
                    ActivityNavigator.startUserUpdate(getActivity());
                } else {
                    ToastUtils.show("尚未完成机构入住");
                }
                break;
            case R.id.ll_delivery:
                ActivityNavigator.startNewMsg(getActivity());
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.ll_setting)
    void onSettingClick() {
        ActivityNavigator.startSetting(getActivity());
    }

    private ImageUploader imageUploader;

    /**
     * Name and avatar come from UserSession, while unread count, tags and address come from the
     * passed model. For example pushnumber "3" shows "3" followed by the unread suffix; an empty
     * pushnumber hides the badge.
     */
    @Override
    public void showUserInfo(UserModel userModel) {
        this.userModel = userModel;
        tvName.setText(UserSession.getInstance().getNickname());
        tvName.setTextColor(getResources().getColor(R.color.black85));
        ImageLoader.load(UserSession.getInstance().getAvatarImg(), ivProfileAvatar);
        if (StringUtils.isNotEmpty(userModel.pushnumber)) {
            tvNewsNum.setVisibility(View.VISIBLE);
            tvNewsNum.setText(userModel.pushnumber + "条未读");
        } else {
            tvNewsNum.setVisibility(View.GONE);
        }
        // An empty tag value sets the prompt text but leaves whatever text color an earlier call
        // or refreshLoginState set.
        if (StringUtils.isNotEmpty(userModel.institutiontags)) {
            tvSchoolModify.setTextColor(getActivity().getResources().getColor(R.color.c_3e4a59));
            tvSchoolModify.setText(userModel.institutiontags);
        } else {
            tvSchoolModify.setText("点击编辑机构标签");
        }
        if (StringUtils.isNotEmpty(userModel.address)) {
            tvSchoolAddress.setText(userModel.address);
            tvSchoolAddress.setVisibility(View.VISIBLE);
        } else {
            tvSchoolAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Created on the first compression success and reused; dismissed by upload failure,
     * onAvatarUpdated or hideLoading.
     */
    private LoadingDialog loadingDialog;
    /**
     * Name of the compressed file, kept so onAvatarUpdated can delete a file by that name after
     * the avatar update.
     */
    private String uploadedFileName;

    /**
     * Reads the image at imageUri, so imageUri must already point at the chosen or cropped image;
     * throws IOException if the resolver cannot open it. Each call overwrites head.jpg in the temp
     * directory.
     */
    public void uploadAvatar() throws IOException {
        Bitmap b = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
        String path = FileUtils.getTempDir();
        BitmapUtils.saveBitmap(b, (path + "head.jpg"));  //图片本地路径
        // Luban leaves files of 100 KB or less uncompressed (ignoreBy) and skips paths rejected by
        // isValidImagePath, writing its output to the temp directory.
        File file = new File(path + "head.jpg");// 图片路径

        //压缩图片
        Luban.with(getActivity())
                .load(file)                                     //传入要压缩的图片
                .ignoreBy(100)
                .setTargetDir(FileUtils.getTempDir())
                .filter(MineFragment::isValidImagePath)               //过滤不进行压缩的图片
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // 压缩失败回调
                    }

                    // The loading dialog is shown only here, after compression, so nothing is
                    // shown while Luban runs.
                    @Override
                    public void onSuccess(File file) {
                        //压缩成功回调
                        uploadedFileName = file.getName();

                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(getActivity());
                        }
                        loadingDialog.setMessage("正在上传中");
                        loadingDialog.show();
                        // Math.random() is in [0,1), so r ranges from 1 to 90000001; for example
                        // 0.5 gives 45000000.5 + 1, truncated to 45000001. The key is r followed
                        // by the jpg suffix.
                        int r = (int) (Math.random() * 90000001 + 1);
                        String key = r + Constants.jpgSuffix;
                        // Uploads the compressed file from the temp directory by its name; on
                        // success the same key, prefixed with Constants.tmpDirectory, is sent to
                        // the presenter.
                        imageUploader.upload(getActivity(), key, FileUtils.getTempDir() + file.getName(), new ImageUploader.UploadListener() {
                            @Override
                            public void onProgress(double percent) {
                                LogUtils.log("上传进度：" + percent);
                            }

                            @Override
                            public void onSuccess(PutObjectResult result) {
                                // The loading dialog stays up until the presenter calls
                                // onAvatarUpdated or hideLoading.
                                userPresenter.updateAvatar(Constants.tmpDirectory + key);
                            }

                            @Override
                            public void onFailure() {
                                ToastUtils.show("图片上传失败，请稍后重试");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void onTaskCreated(OSSAsyncTask task) {

                            }
                        });
                    }
                }).launch();
    }

    /**
     * 过滤不进行压缩的图片
     */
    private static boolean isValidImagePath(String path) {
        // Returns false for empty paths and for GIFs in any letter case, so "A.GIF" is not
        // compressed while "a.jpg" is.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    @Override
    public void onAvatarUpdated(UserModel result) {
        // Clears the session avatar and stores the new URL under userHeadKey, then
        // refreshLoginState requests user info again to redraw. Deleting the whole temp directory
        // also removes head.jpg and any Luban output there.
        UserSession.getInstance().getUser().avatar_img = "";
        PreferenceHelper.getInstance().putString(Constants.userHeadKey, result.avatar_img);
        refreshLoginState();
        FileUtils.deletePath(FileUtils.getRootDir() + uploadedFileName);
        FileUtils.deletePath(FileUtils.getTempDir());
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show("修改成功");
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // asks the user to grant the camera (1) or album (2) permission manually
    public void showPermissionDialog(int type) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle("提醒");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Sizes are in dp scaled by display density: at density 2 the text is capped at 500 px
        // tall and padded 50 px left and right and 30 px on top.
        float density = getActivity().getResources().getDisplayMetrics().density;
        TextView textView = new TextView(getActivity());
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_81));
        textView.setTextSize(16);
        textView.setMaxHeight((int) (250 * density));
        dialog.setView(textView, (int) (25 * density), (int) (15 * density), (int) (25 * density), 0);
        // Any type other than 1 or 2 leaves the message empty.
        if (type == 1) {
            textView.setText("请手动打开摄像头权限");
        } else if (type == 2) {
            textView.setText("请手动打开相册权限");
        }
        // The listener does nothing itself; pressing the button still closes the dialog, which is
        // the only way out since cancelling is turned off.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
        // getButton returns null before show(), so styling has to follow it.
        Button positiveBn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveBn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        positiveBn.setTextSize(14);
    }

    /**
     * 打开摄像头
     */
    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continues only if some app handles image capture; otherwise the tap has no effect.
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            try {
                // createImageFile also points imageUri at this file, which is what
                // onActivityResult crops for code 160.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getActivity(), "com.symerex.bayininstitution.provider", photoFile) : Uri.fromFile(photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, 160);
            }
        }
    }

    /**
     * Creates a new empty .jpg in the app's external Pictures directory, named with the current
     * second plus random digits from createTempFile, and points imageUri at it as a file URI. Each
     * camera launch and each crop creates a new file.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageUri = Uri.fromFile(image);
        return image;
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        // Builds one ACTION_PICK image intent per app that handles it, skipping the three listed
        // packages, and offers them through a chooser.
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent();
        captureIntent.setType("image/*");
        captureIntent.setAction(Intent.ACTION_PICK);
        captureIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            if (packageName.equals("com.google.android.apps.photos") || packageName.equals("com.google.android.apps.plus")
                    || packageName.equals("com.android.documentsui")) {
                continue;
            }
            final Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.setPackage(packageName);
            cameraIntents.add(intent);
        }

        // The first intent becomes the chooser target and the rest go into EXTRA_INITIAL_INTENTS;
        // for example three apps give one target plus two extra entries. If every app was skipped,
        // a chooser over a plain picker intent is used.
        if (cameraIntents.size() > 0) {
            Intent chooserIntent = Intent.createChooser(cameraIntents.remove(0), "相册选取");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
            startActivityForResult(chooserIntent, 161);
        } else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(Intent.createChooser(photoPickerIntent, "相册选取"), 161);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Code 160 crops the file openCamera created,
        // which imageUri still points to; code 161 takes the picked URI from the intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 160:
                    cropImage(imageUri);
                    break;
                case 161:
                    imageUri = data.getData();
                    cropImage(imageUri);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Points imageUri at a fresh file as the crop destination, so after this call imageUri no
     * longer names the source; if the file cannot be created, imageUri keeps its previous value.
     */
    private void cropImage(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(getActivity(), R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        options.setToolbarTitle("图片裁切");
        options.setHideBottomControls(true);
        options.setActiveWidgetColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        try {
            imageUri = Uri.fromFile(createImageFile());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A 1:1 ratio gives a square avatar. start(getActivity()) delivers the crop result to that
        // host, not to this fragment's onActivityResult.
        UCrop.of(uri, imageUri)
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .start(getActivity());
    }
}
