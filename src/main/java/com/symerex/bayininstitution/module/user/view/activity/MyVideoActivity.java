/*
 * Lets the user view, upload, replace and delete two personal videos, an introduction video and a
 * skill video. Each video has its own layouts, and they switch between an empty upload prompt, an
 * uploading state and a playable player. On creation the presenter is asked for existing videos,
 * which come back through showIntroVideo and showSkillVideo. Picking a file goes through
 * checkPermissionAndPick and pickVideo, then onActivityResult uploads it with the uploader and, on
 * success, hands the stored URL to the presenter. The introUploading and skillUploading flags and
 * the two stored upload tasks are shared by the upload callbacks and back(), which offers to
 * cancel running uploads before closing.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.receiver.ImageUploader;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.LogUtils;
import com.symerex.bayininstitution.common.utils.PermissionUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.utils.UriUtils;
import com.symerex.bayininstitution.common.views.BaseDialog;
import com.symerex.bayininstitution.common.views.video.MyVideoPlayerStandardImpl;
import com.symerex.bayininstitution.module.user.presenter.MyVideoPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人视频
 */
public class MyVideoActivity extends BaseActivity implements MyVideoPresenter.MyVideoView {

    @BindView(R.id.tv_renew_introduction)
    TextView tvRenewIntroduction;//重新上传简介视频按钮
    @BindView(R.id.ll_video_start)
    LinearLayout llVideoStart;//上传视频按钮
    @BindView(R.id.iv_video_back)
    ImageView ivVideoBack;//简介视频本地视频标志
    @BindView(R.id.rl_video_load)
    RelativeLayout rlVideoLoad;//简介视频上传中布局
    @BindView(R.id.jz_video_introduction)
    MyVideoPlayerStandardImpl jzVideoIntroduction;//视频

    @BindView(R.id.iv_delete_introduction)
    ImageView ivDeleteIntroduction;//删除简介图标
    @BindView(R.id.rl_video_end)
    RelativeLayout rlVideoEnd;//简介视频条

    @BindView(R.id.tv_renew_skill)
    TextView tvRenewSkill;//重新上传技能视频按钮
    @BindView(R.id.ll_video_start_skill)
    LinearLayout llVideoStartSkill;//上传技能视频按钮
    @BindView(R.id.rl_video_load_skill)
    RelativeLayout rlVideoLoadSkill;//技能视频上传中布局
    @BindView(R.id.jz_video_skill)
    MyVideoPlayerStandardImpl jzVideoSkill;//视频

    @BindView(R.id.iv_delete_skill)
    ImageView ivDeleteSkill;//删除技能视频图标
    @BindView(R.id.rl_video_end_skill)
    RelativeLayout rlVideoEndSkill;
    @BindView(R.id.iv_skill_back)
    ImageView ivSkillBack;

    /**
     * Receives getVideos, save and delete calls; its results come back through the MyVideoView
     * methods implemented below.
     */
    private MyVideoPresenter presenter;

    private PermissionUtils permissionHelper;
    /**
     * Built once in initUploader during onCreate; it must exist before onActivityResult starts an
     * upload.
     */
    private ImageUploader uploader;
    /**
     * Filled by onTaskCreated of the matching upload listener; back() and a repeat pick for the
     * same slot cancel through it.
     */
    private OSSAsyncTask introUploadTask;
    private OSSAsyncTask skillUploadTask;

    /**
     * Passed to startActivityForResult so onActivityResult can tell which slot the picked file
     * belongs to; the two codes must differ or both branches would run for one pick.
     */
    public int introRequestCode = 100;  //简介视频选取回调码
    public int skillRequestCode = 200;  //技能视频选取回调码

    /**
     * Becomes true on a progress callback, not when the upload is started, and false again on
     * success or failure; back() reads it to decide whether to ask before closing.
     */
    private boolean introUploading = false;  //简介视频是否正在上传中
    private boolean skillUploading = false;//技能视频是否正在上传中


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        // Views are bound before the presenter is asked for videos, so showIntroVideo and
        // showSkillVideo find their views already set.
        ButterKnife.bind(this);
        permissionHelper = new PermissionUtils();
        setTitleBar("个人视频");
        presenter = new MyVideoPresenter(this);
        presenter.getVideos();
        initUploader();
    }

    /**
     * 初始化上传对象
     */
    private void initUploader() {
        // Bucket name and credentials are read from Constants; init() has to run before any upload
        // call in onActivityResult.
        uploader = new ImageUploader(this.getApplicationContext(), Constants.ossBucketName, Constants.ossAccessKeyId, Constants.ossAccessKeySecret, Constants.ossSecurityToken);
        uploader.init();
    }

    /**
     * 获取本地视频预览图
     *
     * @param videoPath 视频路径
     */
    private Bitmap getVideoThumbnail(String videoPath) {
        // getFrameAtTime with no argument returns a frame near the start of the local file, or
        // null when none can be decoded.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        return media.getFrameAtTime();
    }

    @Override
    public void back(View view) {
        // Both flags are tested first because either single-flag branch below would otherwise
        // match and cancel only one of two running uploads.
        if (introUploading && skillUploading) {
            BaseDialog dialog = new BaseDialog("", "视频正在上传，是否取消上传", "取消", "确认", new BaseDialog.DialogCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // Stops both uploads through the tasks stored by onTaskCreated, then closes
                    // the screen.
                    introUploadTask.cancel();
                    skillUploadTask.cancel();
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (introUploading) {
            BaseDialog dialog = new BaseDialog("", "视频正在上传，是否取消上传", "取消", "确认", new BaseDialog.DialogCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    introUploadTask.cancel();
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (skillUploading) {
            BaseDialog dialog = new BaseDialog("", "视频正在上传，是否取消上传", "取消", "确认", new BaseDialog.DialogCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    skillUploadTask.cancel();
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else {
            // Nothing is uploading, so the screen closes without asking.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when a player used the key itself, for example to leave full
        // screen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground, so playback does not go on
        // behind other screens.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.ll_video_start, R.id.iv_delete_introduction, R.id.tv_renew_introduction, R.id.tv_renew_skill, R.id.ll_video_start_skill, R.id.iv_delete_skill})
    public void onClicks(View v) {
        // The start and renew buttons of one slot share the same path. Delete asks for
        // confirmation first and sends the slot type, "1" for introduction and "2" for skill,
        // which comes back in onVideoDeleted.
        switch (v.getId()) {
            case R.id.tv_renew_introduction:   //重新上传简介视频
            case R.id.ll_video_start:   //上传简介视频
                checkPermissionAndPick(introRequestCode);
                break;
            case R.id.iv_delete_introduction:   //删除简介视频
                BaseDialog dialogI = new BaseDialog("", "是否删除当前视频", "取消", "确认", new BaseDialog.DialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        presenter.deleteVideo("1");
                    }
                });
                dialogI.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_video_start_skill:  //上传技能视频
            case R.id.tv_renew_skill:  //重新上传技能视频
                checkPermissionAndPick(skillRequestCode);
                break;
            case R.id.iv_delete_skill:  //删除技能视频
                BaseDialog dialogS = new BaseDialog("", "是否删除当前视频", "取消", "确认", new BaseDialog.DialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        presenter.deleteVideo("2");
                    }
                });
                dialogS.show(getSupportFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    /**
     * 检查权限后打开选取视频
     */
    private void checkPermissionAndPick(int requestCode) {
        // On versions without runtime permissions the gallery opens at once.
        if (!permissionHelper.isRuntimePermissionRequired()) {
            //当前Android版本不动态获取权限, 直接进入相册界面
            pickVideo(requestCode);
            return;
        }
        // Without the gallery permissions, they are requested under code 161 instead of opening
        // the gallery.
        if (permissionHelper.hasSelfPermissions(this, permissionHelper.getGalleryPermissions())) {
            //已开启相关权限, 直接进入相册界面
            pickVideo(requestCode);
        } else {
            //申请权限
            ActivityCompat.requestPermissions(this, permissionHelper.getGalleryPermissions(), 161);
        }
    }

    /**
     * 打开图库选取视频
     */
    public void pickVideo(int requestCode) {
        // Builds one ACTION_PICK video intent for each app that can handle it, skips three listed
        // packages, and offers the rest in a single chooser.
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent();
        captureIntent.setType("video/*");//选择视频 （mp4 3gp 是android支持的视频格式）
        captureIntent.setAction(Intent.ACTION_PICK);//Action_Pick 从众多数据中选择一项
        captureIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        PackageManager packageManager = this.getApplicationContext().getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            // Each app that is kept gets its own copy of the intent, pinned with setPackage, so
            // the chooser lists it as a separate entry.
            if (!packageName.equals("com.google.android.apps.photos")
                    && !packageName.equals("com.google.android.apps.plus")
                    && !packageName.equals("com.android.documentsui")) {
                Intent intent = new Intent();
                intent.setType("video/*");//选择视频 （mp4 3gp 是android支持的视频格式）
                intent.setAction(Intent.ACTION_PICK);//Action_Pick 从众多数据中选择一项
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

                intent.setPackage(packageName);
                cameraIntents.add(intent);
            }
        }

        // The first intent becomes the chooser's main target and the rest go in
        // EXTRA_INITIAL_INTENTS; for example, with three apps kept, one is the target and two are
        // extra entries.
        if (cameraIntents.size() > 0) {
            //获得第一个，因为是以列表的形式找到的相关包名
            Intent result = Intent.createChooser(cameraIntents.remove(0), "相册选取");
            result.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

            startActivityForResult(result, requestCode);
        } else {
            // Reached when no app resolved or every one was skipped; this plain chooser has no
            // local-only extra and no package filter.
            Intent captureIntent2 = new Intent(Intent.ACTION_PICK);
            captureIntent2.setType("video/*");
            startActivityForResult(Intent.createChooser(captureIntent2, "相册选取"), requestCode);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One timestamp serves as the file name stem for whichever slot matches below.
        final String time = DateUtils.getTimeStamp();
        // Only a successful pick with the introduction code is handled here; a cancelled pick
        // returns RESULT_CANCELED and leaves the screen as it was.
        if (requestCode == introRequestCode && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // The content URI is turned into a file path, and both the thumbnail and the upload
            // read from that path.
            final String videoPath = UriUtils.getPath(this, uri);
            final Bitmap thumb = getVideoThumbnail(videoPath);
            ivVideoBack.setImageBitmap(thumb);
            // For example, a timestamp T gives the object name T followed by introVideoSuffix, and
            // the presenter later receives videoUrlPrefix plus that name.
            final String fileName = time + Constants.introVideoSuffix;
            // A new pick replaces a running upload of the same slot by cancelling the old task
            // first.
            if (introUploading) {
                introUploadTask.cancel();
            }
            uploader.upload(this, fileName, videoPath, new ImageUploader.UploadListener() {
                @Override
                public void onProgress(double progress) {
                    LogUtils.debug("上传进度：" + progress);
                    // Views are changed only on the main thread via runOnUiThread; each progress
                    // event applies the loading state again and sets the flag.
                    runOnUiThread(() -> showLoading());
                }

                private void showLoading() {
                    rlVideoLoad.setVisibility(View.VISIBLE);
                    llVideoStart.setVisibility(View.GONE);
                    rlVideoEnd.setVisibility(View.GONE);
                    tvRenewIntroduction.setVisibility(View.VISIBLE);
                    introUploading = true;
                }

                @Override
                public void onSuccess(PutObjectResult result) {
                    LogUtils.debug(result.getETag() + "\n "
                            + result.getServerCallbackReturnBody());
                    runOnUiThread(() -> showIntroUploaded(videoPath, thumb, fileName));
                }

                private void showIntroUploaded(String videoPath, Bitmap thumb, String fileName) {
                    introUploading = false;
                    rlVideoLoad.setVisibility(View.GONE);
                    llVideoStart.setVisibility(View.GONE);
                    rlVideoEnd.setVisibility(View.VISIBLE);
                    tvRenewIntroduction.setVisibility(View.VISIBLE);
                    // The player plays the local file that was just uploaded, with the extracted
                    // frame as its cover, while the presenter stores the remote URL.
                    jzVideoIntroduction.setUp(videoPath, "", 0);
                    jzVideoIntroduction.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    jzVideoIntroduction.thumbImageView.setImageBitmap(thumb);
                    presenter.saveIntroVideo(Constants.videoUrlPrefix + fileName);
                }

                @Override
                public void onFailure() {
                    runOnUiThread(() -> showUploadFailed());
                }

                // On failure the slot goes back to the empty upload prompt, whatever it showed
                // before.
                private void showUploadFailed() {
                    ToastUtils.show("视频上传失败，请稍后重试");
                    rlVideoLoad.setVisibility(View.GONE);
                    llVideoStart.setVisibility(View.VISIBLE);
                    rlVideoEnd.setVisibility(View.GONE);
                    tvRenewIntroduction.setVisibility(View.GONE);
                    introUploading = false;
                }

                @Override
                public void onTaskCreated(OSSAsyncTask task) {
                    // Stored so that back() and a later pick can cancel this upload.
                    introUploadTask = task;
                }
            });
        }
        // Same flow as the introduction branch, but with the skill views, flag, task and suffix.
        if (requestCode == skillRequestCode && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            final String videoPath = UriUtils.getPath(this, uri);
            final Bitmap thumb = getVideoThumbnail(videoPath);
            ivSkillBack.setImageBitmap(thumb);
            final String fileName = time + Constants.skillVideoSuffix;
            if (skillUploading) {
                skillUploadTask.cancel();
            }
            uploader.upload(this, fileName, videoPath, new ImageUploader.UploadListener() {
                @Override
                public void onProgress(double progress) {
                    LogUtils.debug("上传进度：" + progress);
                    runOnUiThread(() -> showLoading());
                }

                private void showLoading() {
                    skillUploading = true;
                    rlVideoLoadSkill.setVisibility(View.VISIBLE);
                    llVideoStartSkill.setVisibility(View.GONE);
                    rlVideoEndSkill.setVisibility(View.GONE);
                    tvRenewSkill.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(PutObjectResult result) {
                    LogUtils.debug(result.getETag() + "\n "
                            + result.getServerCallbackReturnBody());
                    runOnUiThread(() -> showSkillUploaded(fileName, videoPath, thumb));
                }

                private void showSkillUploaded(String fileName, String videoPath, Bitmap thumb) {
                    skillUploading = false;
                    rlVideoLoadSkill.setVisibility(View.GONE);
                    llVideoStartSkill.setVisibility(View.GONE);
                    rlVideoEndSkill.setVisibility(View.VISIBLE);
                    tvRenewSkill.setVisibility(View.VISIBLE);
                    // Here the URL is saved before the player is set up, the reverse of the
                    // introduction branch; the two steps do not depend on each other.
                    presenter.saveSkillVideo(Constants.videoUrlPrefix + fileName);
                    jzVideoSkill.setUp(videoPath, "", 0);
                    jzVideoSkill.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    jzVideoSkill.thumbImageView.setImageBitmap(thumb);
                }

                @Override
                public void onFailure() {
                    runOnUiThread(() -> showUploadFailed());
                }

                private void showUploadFailed() {
                    ToastUtils.show("视频上传失败，请稍后重试");
                    rlVideoLoadSkill.setVisibility(View.GONE);
                    llVideoStartSkill.setVisibility(View.VISIBLE);
                    rlVideoEndSkill.setVisibility(View.GONE);
                    tvRenewSkill.setVisibility(View.GONE);
                    skillUploading = false;
                }

                @Override
                public void onTaskCreated(OSSAsyncTask task) {
                    skillUploadTask = task;
                }
            });
        }

    }

    @Override
    public void onVideoDeleted(String type) {
        // Any type other than "1" is treated as the skill video. Setting up the player with an
        // empty URL replaces the deleted source.
        if (type.equals("1")) {
            rlVideoEnd.setVisibility(View.GONE);
            llVideoStart.setVisibility(View.VISIBLE);
            tvRenewIntroduction.setVisibility(View.GONE);
            jzVideoIntroduction.setUp("", "", 0);
        } else {
            rlVideoEndSkill.setVisibility(View.GONE);
            llVideoStartSkill.setVisibility(View.VISIBLE);
            tvRenewSkill.setVisibility(View.GONE);
            jzVideoSkill.setUp("", "", 0);
        }
    }

    /**
     * 在后台线程读取视频首帧，读取失败时为 null，再在主线程设置给 view
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void loadThumbnail(String url, final int width, final int height, final ImageView view) {
        // Runs on a background thread started by showIntroVideo or showSkillVideo, because reading
        // a frame from a URL fetches data over the network. Any RuntimeException leaves the bitmap
        // null, so the view is then set to null.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // This overload takes request headers; the empty map sends none.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
            bitmap = null;
        } finally {
            // release() runs in every case, and its exceptions are swallowed so that a failure
            // there cannot stop the result from being posted.
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
            }
        }

        // Copied into an effectively final local so the lambda can capture it.
        Bitmap finalBitmap = bitmap;
        runOnUiThread(() -> {
            view.setImageBitmap(finalBitmap);
        });
    }

    @Override
    public void showIntroVideo(String videoPath) {
        // Shows the stored-video state and plays from ServerUrls.imagePath plus the relative path
        // the presenter returned; a default image covers the player until the background thread
        // sets the first frame.
        rlVideoEnd.setVisibility(View.VISIBLE);
        rlVideoLoad.setVisibility(View.GONE);
        llVideoStart.setVisibility(View.GONE);
        tvRenewIntroduction.setVisibility(View.VISIBLE);
        jzVideoIntroduction.setUp(ServerUrls.imagePath + videoPath, "", 0);
        jzVideoIntroduction.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        jzVideoIntroduction.thumbImageView.setImageResource(R.mipmap.video_def);
        // The frame is read on a new thread because it needs network access, which is not allowed
        // on the main thread.
        new Thread(() -> loadIntroThumbnail(videoPath)).start();
    }

    private void loadIntroThumbnail(String videoPath) {
        loadThumbnail(ServerUrls.imagePath + videoPath, 200, 200, jzVideoIntroduction.thumbImageView);
    }

    @Override
    public void showSkillVideo(String videoPath) {
        rlVideoEndSkill.setVisibility(View.VISIBLE);
        rlVideoLoadSkill.setVisibility(View.GONE);
        llVideoStartSkill.setVisibility(View.GONE);
        tvRenewSkill.setVisibility(View.VISIBLE);
        // Same as showIntroVideo, but for the skill slot.
        jzVideoSkill.setUp(ServerUrls.imagePath + videoPath, "", 0);
        jzVideoSkill.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        jzVideoSkill.thumbImageView.setImageResource(R.mipmap.video_def);
        new Thread(() -> loadSkillThumbnail(videoPath)).start();
    }

    private void loadSkillThumbnail(String videoPath) {
        loadThumbnail(ServerUrls.imagePath + videoPath, 200, 200, jzVideoSkill.thumbImageView);
    }
}
