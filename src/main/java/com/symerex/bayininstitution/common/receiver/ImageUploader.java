/*
 * Sends one local file to object storage. Construct with a bucket and optional keys, call init to
 * build the OSS client, then call upload once per file. init reads ServerUrls.ossEndpoint and
 * roleHost at call time, so App.useServer must run before it. upload needs init first, because oss
 * stays null until then. Results reach the caller only through UploadListener.
 */
package com.symerex.bayininstitution.common.receiver;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.StringUtils;

/**
 * Uploads a local file to the OSS bucket at ServerUrls.ossEndpoint, under Constants.tmpDirectory.
 * Without an access key the credentials come from the role server (ServerUrls.roleHost).
 */
public class ImageUploader {

    /**
     * Callbacks for one upload. The progress and outcome calls come from the SDK's threads, so any
     * UI work in them must be posted to the main thread.
     */
    public interface UploadListener {
        void onProgress(double progress);

        void onSuccess(PutObjectResult result);

        void onFailure();

        /**
         * Receives the running task so the caller can cancel it or wait on it.
         */
        void onTaskCreated(OSSAsyncTask task);
    }

    private final Context context;
    private final String bucketName;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    /**
     * Null until init builds it.
     */
    private OSS oss;

    public ImageUploader(Context context, String bucketName, String accessKeyId, String accessKeySecret, String securityToken) {
        // Keeping the application context stops the uploader from holding an activity alive.
        this.context = context.getApplicationContext();
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void init() {
        // An empty accessKeyId switches to credentials fetched from the role server; otherwise the
        // three given values are used as a temporary STS token.
        OSSCredentialProvider credentials = StringUtils.isEmpty(accessKeyId)
                ? new OSSAuthCredentialsProvider(ServerUrls.roleHost)
                : new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        oss = new OSSClient(context, ServerUrls.ossEndpoint, credentials);
    }

    /**
     * Puts the file at localPath as Constants.tmpDirectory + fileName; the listener hears the
     * progress (percent), the task, and the outcome (on a worker thread).
     */
    public void upload(Context context, String fileName, String localPath, final UploadListener listener) {
        PutObjectRequest request = new PutObjectRequest(bucketName, Constants.tmpDirectory + fileName, localPath);
        // Progress is a percentage: 512 of 2048 bytes gives 25.0.
        request.setProgressCallback((req, currentSize, totalSize) -> listener.onProgress(currentSize * 100.0 / totalSize));
        OSSAsyncTask task = oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                listener.onFailure();
            }
        });
        // Called on the caller's thread, after the request has been handed to the SDK.
        listener.onTaskCreated(task);
    }
}
