/*
 * Shows a numbered list of online lesson videos and highlights the one marked as playing. The
 * isFlag field on each bean carries the selection. selectItem clears every flag, sets the tapped
 * one, tells the registered listener and redraws the whole list, so at most one row is marked
 * after a tap. onBindViewHolder reads isFlag to choose the title color and the play or stop icon.
 */
package com.symerex.bayininstitution.module.course.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.school.model.SchoolCourseDetailModel;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Held by reference, so flag changes made here show in the caller's list and the other way
     * round.
     */
    List<SchoolCourseDetailModel.LessononlinevideoBean> videos;
    Context context;
    private OnItemClickListener itemClickListener;

    public VideoListAdapter(Context context,List<SchoolCourseDetailModel.LessononlinevideoBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.video_list_item,null);
        return new VideoViewHolder(view);
    }

    /**
     * Only resets the flags. A redraw needs a separate notifyDataSetChanged, which selectItem
     * makes.
     */
    public void clearSelection() {
        if (videos != null && videos.size() > 0){
            for (SchoolCourseDetailModel.LessononlinevideoBean model : videos) {
                model.isFlag = false;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        try {
            // Rows are numbered from 1, so position 0 with title "Intro" reads "1.Intro".
            videoViewHolder.title.setText((i+1) + "." + videos.get(i).title);
            videoViewHolder.rootView.setOnClickListener(v -> {
                selectItem(i,v);
            });
            if(videos.get(i).isFlag) {
                videoViewHolder.title.setTextColor(context.getResources().getColor(R.color.c_13dbbf));
                videoViewHolder.playIcon.setBackgroundResource(R.mipmap.course_contents_stop);
            } else {
                videoViewHolder.title.setTextColor(context.getResources().getColor(R.color.black65));
                videoViewHolder.playIcon.setBackgroundResource(R.mipmap.course_contents_play);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void selectItem(final int position, View v) {
        // Tapping the row that is already marked does nothing, so the listener is not called again
        // for it.
        if(videos.get(position).isFlag) return;
        clearSelection();
        videos.get(position).isFlag = true;
        // setItemClickListener must have been called before a tap reaches here, as the listener is
        // used without a null check.
        itemClickListener.onItemClick(v, position);
        // A full refresh is needed because the row selected before, anywhere in the list, must
        // also lose its highlight.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        View rootView;
        ImageView playIcon;
        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            title = itemView.findViewById(R.id.tv_title);
            playIcon = itemView.findViewById(R.id.iv_start);
        }

    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
