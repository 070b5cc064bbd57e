/*
 * Connects a MyVideoView to the video endpoints: getVideos fetches both video URLs and passes each
 * non-empty one to the view, the save methods post a new URL, and deleteVideo removes one slot and
 * reports it back. Every call runs through ApiClient's scheduler transformer and shows the server
 * message as a toast on error. Saving gives the view no success callback, so the view learns of a
 * saved video only through a later getVideos call.
 */
package com.symerex.bayininstitution.module.user.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;

/**
 * The user's intro ("show_video") and skill ("skill_video") videos: load, save and delete.
 */
public class MyVideoPresenter {

    /**
     * Receives every result; set once in the constructor.
     */
    MyVideoView view;

    public MyVideoPresenter(MyVideoView view) {
        this.view = view;
    }

    /**
     * 获取个人视频; an empty slot is left as it is.
     */
    public void getVideos() {
        ApiClient.INSTANCE.getApiService().getUserVideo()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // A null body ends the call with no view update and no toast.
                        if (data == null) {
                            return;
                        }
                        // Each key is checked on its own, so a response with only skill_video
                        // still fills the skill slot and leaves the intro slot as it was.
                        if (StringUtils.isNotEmpty(data.getString("show_video"))) {
                            view.showIntroVideo(data.getString("show_video"));
                        }
                        if (StringUtils.isNotEmpty(data.getString("skill_video"))) {
                            view.showSkillVideo(data.getString("skill_video"));
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Posts the uploaded video's URL as the intro video; success does nothing visible and a
     * failure only shows a toast.
     */
    public void saveIntroVideo(String videoUrl) {
        ApiClient.INSTANCE.getApiService().addVideo(videoUrl)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new SaveObserver());
    }

    /**
     * Works like saveIntroVideo but goes through addSkillVideo.
     */
    public void saveSkillVideo(String videoUrl) {
        ApiClient.INSTANCE.getApiService().addSkillVideo(videoUrl)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new SaveObserver());
    }

    /**
     * 删除视频, type "1" the intro video, "2" the skill video
     */
    public void deleteVideo(final String type) {
        ApiClient.INSTANCE.getApiService().deleteUserType(type)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Passes back the type string the caller gave, so the view can clear the
                        // matching slot without reading the response.
                        view.onVideoDeleted(type);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Shared by both save calls; being static, it holds no reference to the presenter or its view.
     */
    private static class SaveObserver extends ApiObserver<JSONObject> {
        @Override
        public void onSuccess(JSONObject data) {
        }

        @Override
        public void onError(String code, String msg) {
            ToastUtils.show(msg);
        }
    }

    public interface MyVideoView {
        void onVideoDeleted(String type);

        /**
         * Gets the URL exactly as the server returned it, and only when it is non-empty.
         */
        void showIntroVideo(String videoPath);

        void showSkillVideo(String videoPath);
    }
}
