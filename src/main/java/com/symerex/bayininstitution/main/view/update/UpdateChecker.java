/*
 * Fetches institution.json from the asset host with OkHttp. When its code is "200", it turns the
 * data object into an UpdateModel and hands it to the listener. The listener is called only on
 * that path; a failed request or any other code gives no callback.
 */
package com.symerex.bayininstitution.main.view.update;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.model.UpdateModel;
import com.symerex.bayininstitution.common.utils.LogUtils;

import java.io.IOException;

import android.os.Handler;
import android.os.Looper;

import com.symerex.bayininstitution.common.navigation.ServerUrls;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateChecker {

    UpdateListener listener;

    public interface UpdateListener {
        void onUpdate(UpdateModel updateModel);
    }

    public UpdateChecker(UpdateListener listener) {
        this.listener = listener;
    }

    public void checkUpdate() {
        final Request request = new Request.Builder()
                .url(ServerUrls.assetHost + "institution.json")
                .build();
        // A new client is built on every check; enqueue runs the request and its callbacks on
        // OkHttp's worker threads, not the caller's.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String response_json = response.body().string();
                JSONObject json = JSONObject.parseObject(response_json.trim());
                if (json.getString("code").equals("200")) {
                    LogUtils.log(json.getJSONObject("data").toJSONString());
                    // The data object is written back to a string and parsed again to map it onto
                    // UpdateModel's fields.
                    UpdateModel model = JSONObject.parseObject(json.getJSONObject("data").toJSONString(), UpdateModel.class);
                    // The listener shows a dialog, so it hears of the update on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> listener.onUpdate(model));
                }
            }
        });
    }
}
