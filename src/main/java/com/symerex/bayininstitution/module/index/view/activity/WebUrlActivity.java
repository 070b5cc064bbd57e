/*
 * Hosts a web page, or a raw HTML fragment, in a ProgressWebView. For pages on the app's own front
 * host it also exposes a JavaScript bridge named android. Through the bridge a page can close the
 * activity, read the JSON from the launching intent, the stored organisation id and the login
 * details, and ask for an image. An image request stores the JS callback name and a crop flag,
 * then passes permission checks to the camera or a gallery chooser; the result returns in
 * onActivityResult, may go through a square UCrop step, and is compressed with Luban and uploaded
 * with ImageUploader. On upload success the stored JS callback receives the image path on the UI
 * thread.
 */
package com.symerex.bayininstitution.module.index.view.activity;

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
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.receiver.ImageUploader;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.BitmapUtils;
import com.symerex.bayininstitution.common.utils.DeviceUtils;
import com.symerex.bayininstitution.common.utils.FileUtils;
import com.symerex.bayininstitution.common.utils.LogUtils;
import com.symerex.bayininstitution.common.utils.PermissionUtils;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.ProgressWebView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WebUrlActivity extends BaseActivity {
    private ProgressWebView webView;
    private FrameLayout container;
    private String url;
    private ImageUploader uploader;
    private PermissionUtils permissions;
    /**
     * Name of the page's JS function that receives the uploaded image path. getImgUrl sets it and
     * evaluateJs calls it.
     */
    private String jsCallback;
    /**
     * Uri of the image being handled. createImageFile sets it, the gallery result replaces it with
     * the picked image, and startCrop replaces it with the crop output; onActivityResult reads it
     * afterwards.
     */
    private Uri photoUri;
    private File photoFile;
    /**
     * Crop flag from the last getImgUrl call. "1" sends the image through startCrop first; "2"
     * uploads it directly.
     */
    private String needClip;
    /**
     * JSON string from the launching intent. Three bridge calls return it unchanged.
     */
    private String jsonData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        // The url extra must be present, because loadPage calls startsWith on it.
        url = getIntent().getStringExtra("url");
        jsonData = getIntent().getStringExtra("json");
        container = findViewById(R.id.web_container);
        // The web view is built in code and added to web_container, so onDestroy removes it from
        // the container before destroying it.
        webView = new ProgressWebView(this);
        permissions = new PermissionUtils();
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewListener(new ProgressWebView.WebViewListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A page with the bridge keeps to the app's own host: a link to another site opens
                // in the browser.
                if (isOwnHost(WebUrlActivity.this.url) && url.startsWith("http") && !isOwnHost(url)) {
                    // Returning true keeps the web view from loading the link itself.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageError(String view, String errorCode) {

            }

            @Override
            public void onPageStarted(String url) {

            }
        });
        container.addView(webView);
        loadPage();
        initUploader();
    }

    private void initUploader() {
        // The uploader is built from the OSS values in Constants. init runs straight after
        // construction, before any picked image can reach uploadImage.
        this.uploader = new ImageUploader(this, Constants.ossBucketName, Constants.ossAccessKeyId, Constants.ossAccessKeySecret, Constants.ossSecurityToken);
        this.uploader.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadPage() {
        if (url.startsWith("http") || url.startsWith("www.")) {
            WebUrlActivity.JsInterface inter = new WebUrlActivity.JsInterface();
            // The bridge is attached only for own-host pages, so other sites loaded here cannot
            // call it.
            if (isOwnHost(url)) {
                webView.addJavascriptInterface(inter, "android");
            }
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + url + "</html>", "text/html", "utf-8", null);
        }
    }

    /** The bridge hands out the login: only pages of the app's own front host get it. */
    private static boolean isOwnHost(String url) {
        // Compares only the host parts, so two URLs that differ only in scheme, port or path count
        // as the same host.
        return Uri.parse(ServerUrls.frontHost).getHost().equals(Uri.parse(url).getHost());
    }

    /**
     * A from of "1" picks the camera; any other value picks the gallery. Where runtime permissions
     * apply, the picker starts only if the permissions are held. Otherwise a request goes out with
     * code 160 or 161, and onRequestPermissionsResult resumes the same path.
     */
    public void onImageSourceChosen(String from) {
        if (from.equals("1")) {
            if (permissions.isRuntimePermissionRequired()) {
                if (permissions.hasSelfPermissions(this, permissions.getCameraPermissions())) {
                    openCamera();
                } else {
                    ActivityCompat.requestPermissions(this, permissions.getCameraPermissions(), 160);
                }
            } else {
                openCamera();
            }
        } else {
            if (permissions.isRuntimePermissionRequired()) {
                if (permissions.hasSelfPermissions(this, permissions.getGalleryPermissions())) {
                    openGallery();
                } else {
                    ActivityCompat.requestPermissions(this, permissions.getGalleryPermissions(), 161);
                }
            } else {
                openGallery();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 160:
                // Only the first grant result is checked. An empty array, as when the request is
                // cancelled, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showPermissionDenied(1);
                }
                break;
            case 161:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    showPermissionDenied(2);
                }
        }
    }

    public void openGallery() {
        // Collects one image-pick intent per resolving app, each bound to that app's package.
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_PICK);
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        PackageManager packageManager = getApplicationContext().getPackageManager();
        List<ResolveInfo> listGalleries = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGalleries) {
            String packageName = res.activityInfo.packageName;
            // These three packages are left out of the chooser. Every other resolving app stays.
            if (packageName.equals("com.google.android.apps.photos")
                    || packageName.equals("com.google.android.apps.plus")
                    || packageName.equals("com.android.documentsui")) {
                continue;
            }
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.setPackage(packageName);
            cameraIntents.add(intent);
        }
        if (cameraIntents.size() > 0) {
            // The first intent becomes the chooser's main target and the rest go in as extra
            // initial intents, so with three apps found all three are offered. With none found, a
            // plain pick chooser is used instead. Both paths answer with code 161.
            Intent chooserIntent = Intent.createChooser(cameraIntents.remove(0), "相册选取");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
            startActivityForResult(chooserIntent, 161);
        } else {
            Intent chooserIntent = new Intent(Intent.ACTION_PICK);
            chooserIntent.setType("image/*");
            startActivityForResult(Intent.createChooser(chooserIntent, "相册选取"), 161);
        }
    }

    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera starts only if some app handles image capture. photoFile is set only when the
        // temp file could be made.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri outFileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(context, "com.symerex.bayininstitution.provider", photoFile)
                        : Uri.fromFile(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outFileUri);
                startActivityForResult(takePictureIntent, 160);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Every call also overwrites photoUri, which onActivityResult later reads. startCrop uses
        // this to set the crop output.
        photoUri = Uri.fromFile(image);
        return image;
    }

    private void showPermissionDenied(int code) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle("提醒");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Sizes are given in dp and converted with the screen density. At density 2.0 the text is
        // capped at 500 px high, with 50 px side padding and 30 px top padding.
        float density = context.getResources().getDisplayMetrics().density;
        final TextView customizeView = new TextView(context);
        customizeView.setTextColor(ContextCompat.getColor(context, R.color.c_81));
        customizeView.setTextSize(16);
        customizeView.setMaxHeight((int) (250 * density));
        int pad = (int) (25 * density);
        int topPad = (int) (15 * density);
        dialog.setView(customizeView, pad, topPad, pad, 0);
        // Code 1 shows the camera message and 2 the gallery message. Any other code leaves the
        // text empty.
        if (code == 1) {
            customizeView.setText("请手动打开摄像头权限");
        } else if (code == 2) {
            customizeView.setText("请手动打开相册权限");
        }

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "好的",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
        dialog.show();

        // getButton returns the button only once show has built the dialog, so the styling must
        // come after show.
        Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        buttonPositive.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        buttonPositive.setTextSize(14);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is detached before destroy. Any exception is printed and ignored, and
        // webView becomes null only if both calls succeed.
        if (webView != null) {
            try {
                container.removeAllViews();
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击返回上一页面而不是退出浏览器
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            // Back first walks the page history. Only when there is none, or when webView is
            // already gone and the call throws, does the activity handle the key normally.
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        } catch (Exception e) {

        }
        return super.onKeyUp(keyCode,event);
    }

    private final class JsInterface {

        @JavascriptInterface
        public void closeWebPage(String param) {
            runOnUiThread(() -> {
                finishActivity();
            });
        }

        private void finishActivity() {
            WebUrlActivity.this.finish();
        }

        @JavascriptInterface
        public String getImgUrl(String params) {
            // params is JSON with callBack, needClip and from keys. A needClip of exactly "true"
            // turns cropping on; any other value turns it off.
            JSONObject param = JSONObject.parseObject(params);
            String callBack = param.getString("callBack");
            String needClipVal = param.getString("needClip");
            String from = param.getString("from");
            if (needClipVal.equals("true")) {
                needClip = "1";
            } else {
                needClip = "2";
            }
            jsCallback = callBack;
            onImageSourceChosen(from);
            // Returns an empty string at once. The image path reaches the page later through the
            // stored callback.
            return "";
        }

        @JavascriptInterface
        public String globalLessionData(String param) {
            return jsonData;
        }

        @JavascriptInterface
        public String globalAuthData(String param) {
            JSONObject data = new JSONObject();
            // Returns {"orgId": ...} with the stored institution id, or with an empty string when
            // none is saved.
            data.put("orgId", PreferenceHelper.getInstance().getString(Constants.insIdKey,""));
            return data.toString();
        }

        @JavascriptInterface
        public String globalTeacherData(String param) {
            return jsonData;
        }

        @JavascriptInterface
        public String globalOrgHomeData(String param) {
            return jsonData;
        }

        /**
         * With a valid token this returns JSON holding the token, the device uuid, the fixed type
         * "3" and the telephone. With no token, or if building the JSON throws, it returns an
         * empty string.
         */
        @JavascriptInterface
        public String globalLoginInfo(String param) {
            String data = "";
            try {
                if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
                    data = "";
                } else {
                    JSONObject json = new JSONObject();
                    json.put("token", UserSession.getInstance().getValidToken());
                    json.put("uuid", DeviceUtils.getUuid());
                    json.put("type", "3");
                    json.put("telephone", UserSession.getInstance().getTelephone());
                    data = json.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }
    }

    private void postJsCallback(String url) {
        // Posting to the web view runs the script on the UI thread, where WebView calls must be
        // made, whatever thread the upload listener calls back on.
        webView.post(() -> {
            evaluateJs(url);
        });
    }

    private void evaluateJs(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Builds a call of the form callback('path') from the stored name and the uploaded
            // path. From KitKat on it runs through evaluateJavascript and the returned value is
            // logged; before that it is loaded as a javascript: URL with no result.
            webView.evaluateJavascript("javascript:" + jsCallback + "('" + url + "')", new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    //此处为 js 返回的结果
                    logResult((String) value);
                }

                public void logResult(String result) {
                    Logger.d("js返回的结果： " + result);
                }
            });
        } else {
            webView.loadUrl("javascript:" + jsCallback + "('" + url + "')");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results skip all image handling.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: the photo is already in the file whose Uri createImageFile stored
                // in photoUri, so data is not read.
                case 160:
                    if (needClip.equals("1")) {
                        startCrop(photoUri);
                    } else {
                        try {
                            uploadImage(photoUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 161:
                    // Gallery result: the picked image's Uri arrives in data and replaces
                    // photoUri.
                    photoUri = data.getData();
                    if (needClip.equals("1")) {
                        startCrop(photoUri);
                    } else {
                        try {
                            uploadImage(photoUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // After cropping, photoUri already holds the crop output set in startCrop, so the
                // cropped file is what gets uploaded.
                case UCrop.REQUEST_CROP:
                    Log.v("zwy", "onActivityResult:Crop " + photoUri);
                    try {
                        uploadImage(photoUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // Every result is also passed to the web view, whatever its request code and whether or
        // not it was handled above.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadImage(Uri uri) throws IOException {
        // Decodes the image at uri, writes it to head.jpg in the cache dir and compresses that
        // file with Luban. Files of 100 KB or less are left as they are, and gif paths are
        // filtered out.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        BitmapUtils.saveBitmap(bitmap, FileUtils.getCacheDir() + "head.jpg");
        File headImage = new File(FileUtils.getCacheDir() + "head.jpg");
        showLoading("正在上传中");
        Luban.with(WebUrlActivity.this)
                .load(headImage)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getCacheDir())
                .filter(path -> {
                    return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File compressed) {
                        Log.e("zwy", compressed.getName());
                        // Random object name from 1 to 90000001. Math.random() lies in [0,1), so
                        // the sum lies in [1, 90000002) and the cast drops the fraction; 0.5 gives
                        // 45000001.
                        String fileName = (int) (Math.random() * 90000001.0 + 1.0) + Constants.jpgSuffix;
                        uploader.upload(WebUrlActivity.this, fileName, FileUtils.getCacheDir() + compressed.getName(), new ImageUploader.UploadListener() {
                            @Override
                            public void onProgress(double currentSize) {
                                LogUtils.info("上传进度：" + currentSize);
                            }

                            @Override
                            public void onSuccess(PutObjectResult result) {
                                try {
                                    LogUtils.debug(Constants.tmpDirectory + fileName);
                                    // The page's callback receives Constants.tmpDirectory followed
                                    // by the random file name.
                                    postJsCallback(Constants.tmpDirectory + fileName);
                                    hideLoading();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Cleanup runs only after success: deletePath is called for the
                                // compressed name under the temp dir and for the cache dir that
                                // holds head.jpg and the compressed file.
                                FileUtils.deletePath(FileUtils.getTempDir() + compressed.getName());
                                FileUtils.deletePath(FileUtils.getCacheDir());
                            }

                            @Override
                            public void onFailure() {
                                ToastUtils.show("图片上传失败，请稍后重试");
                                hideLoading();
                            }

                            @Override
                            public void onTaskCreated(OSSAsyncTask task) {
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure only hides the loading dialog. The page's callback
                        // is never called.
                        hideLoading();
                    }
                })
                .launch();
    }

    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setToolbarTitle("图片裁切");
        options.setHideBottomControls(true);
        options.setActiveWidgetColor(ContextCompat.getColor(context, R.color.colorPrimary));
        try {
            // A new temp file becomes the crop output and photoUri points at it, so the
            // REQUEST_CROP branch uploads the cropped image, not the source.
            photoUri = Uri.fromFile(createImageFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The crop is fixed to a 1:1 aspect ratio. UCrop answers in onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, photoUri).withAspectRatio(1, 1).withOptions(options).start(WebUrlActivity.this);
    }
}
