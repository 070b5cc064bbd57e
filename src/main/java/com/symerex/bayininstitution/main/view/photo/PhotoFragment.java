/*
 * Shows one image from a URL with pinch zoom, and closes the host activity when the user taps the
 * photo or the frame around it. The URL travels in the fragment arguments and is read back in
 * onCreate.
 */
package com.symerex.bayininstitution.main.view.photo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.ImageLoader;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @describe:页面内容
 */
public class PhotoFragment extends Fragment {
    private String imageUrl;
    private ImageView imageView;
    private Activity hostActivity;
    private PhotoViewAttacher photoAttacher;

    /**
     * Putting the URL in arguments rather than a field lets it survive when the system recreates
     * the fragment.
     */
    public static PhotoFragment newInstance(String imageUrl) {
        PhotoFragment f = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is captured once here and used later by the tap listeners to finish it.
        this.hostActivity = getActivity();
        // Without arguments the URL is null and is passed on to the image loader as such.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_image, container, false);
        FrameLayout fl_image = (FrameLayout) view.findViewById(R.id.fl_image);
        fl_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.finish();
            }
        });
        imageView = (ImageView) view.findViewById(R.id.image);
        ImageLoader.load(imageUrl, imageView);
        // The attacher adds zoom and pan gestures to the image view after the load starts.
        photoAttacher = new PhotoViewAttacher(imageView);
        photoAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                hostActivity.finish();
            }

            public void onOutsidePhotoTap() {
                hostActivity.finish();
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
