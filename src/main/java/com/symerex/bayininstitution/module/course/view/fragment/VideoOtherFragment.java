/*
 * Lists a course's other videos and plays the tapped one in the player of the hosting
 * VideoDetailActivity. onCreateView restores the title and the list from the arguments if needed
 * and marks the first video with isFlag. It then hands the list to a VideoListAdapter in a
 * vertical RecyclerView. The click handler reaches into the activity's videoplayer, so the
 * fragment must be hosted by VideoDetailActivity.
 */
package com.symerex.bayininstitution.module.course.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.course.view.activity.VideoDetailActivity;
import com.symerex.bayininstitution.module.course.view.adapter.VideoListAdapter;
import com.symerex.bayininstitution.module.school.model.SchoolCourseDetailModel;

import java.io.Serializable;
import java.util.List;

/**
 * 更多视频
 */
public class VideoOtherFragment extends LazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String title;
    /**
     * Shared with the adapter, and the positions passed to onItemClick are indices into this list.
     */
    private List<SchoolCourseDetailModel.LessononlinevideoBean> videos;

    /**
     * title and videos are also kept in the arguments, so a fragment that the system rebuilds
     * through the no-arg constructor reads them back; onCreateView needs the list with at least
     * one item.
     */
    @SuppressLint("ValidFragment")
    public VideoOtherFragment(String title, List<SchoolCourseDetailModel.LessononlinevideoBean> videos) {
        this.title = title;
        this.videos = videos;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putSerializable("videos", (Serializable) videos);
        setArguments(args);
    }

    public VideoOtherFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null list signals a rebuild through the no-arg constructor, and title is then restored
        // from the same bundle as well.
        if (videos == null) {
            title = getArguments().getString("title");
            videos = (List<SchoolCourseDetailModel.LessononlinevideoBean>) getArguments().getSerializable("videos");
        }
        View view = inflater.inflate(R.layout.fragment_video_other, container, false);
        ButterKnife.bind(this, view);
        // Marks the first entry with isFlag before the adapter is built, leaving the other
        // entries' flags as they are.
        videos.get(0).isFlag = true;
        VideoListAdapter adapter = new VideoListAdapter(getActivity(), videos);
        adapter.setItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast throws ClassCastException if the host is any other activity.
                VideoDetailActivity activity = (VideoDetailActivity) getActivity();
                // setUp receives the video's URL, an empty title and 0; the thumbnail is then
                // centre-cropped and loaded from the video's image before playback starts.
                activity.videoplayer.setUp(videos.get(position).url, "", 0);
                activity.videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                ImageLoader.load(videos.get(position).image, activity.videoplayer.thumbImageView);
                activity.videoplayer.startVideo();
                // Increments the activity's static progressCount once per tapped video.
                VideoDetailActivity.progressCount++;
            }
        });
        // LinearLayoutManager defaults to vertical, so the videos are laid out one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        initView();

        return view;
    }

    private void initView() {


    }
}
