// Stand-in for PhotoView (com.github.chrisbanes.photoview), written for this project.
// The image view of the preview page: Glide loads into it and it shows the picture like any
// image view (fitted by default). No pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
