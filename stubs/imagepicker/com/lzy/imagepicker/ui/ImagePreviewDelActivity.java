// Stand-in for ImagePicker: shows the picked images one at a time (a tap shows the next) and
// deletes the shown one on request; on leaving, the remaining list comes back as RESULT_CODE_BACK
// with EXTRA_IMAGE_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> images = new ArrayList<>();
    private int position;
    private TextView counter;
    private ImageView imageView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object items = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (items != null) images = new ArrayList<>((ArrayList<ImageItem>) items);
        position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        counter = new TextView(this);
        root.addView(counter);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (!images.isEmpty()) show((position + 1) % images.size());
        });
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button delete = new Button(this);
        delete.setText("删除");
        // This stub deletes at once, unlike ImagePicker, which asks for confirmation first.
        delete.setOnClickListener(v -> {
            if (images.isEmpty()) return;
            images.remove(position);
            if (images.isEmpty()) {
                finish();
            } else {
                show(Math.min(position, images.size() - 1));
            }
        });
        root.addView(delete);
        setContentView(root);
        show(Math.max(0, Math.min(position, images.size() - 1)));
    }

    private void show(int index) {
        position = index;
        if (images.isEmpty()) {
            counter.setText("");
            return;
        }
        counter.setText((index + 1) + "/" + images.size());
        String path = images.get(index).path;
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader != null) {
            loader.displayImage(this, path, imageView, imageView.getWidth(), imageView.getHeight());
        } else {
            imageView.setImageURI(Uri.fromFile(new File(path)));
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        super.finish();
    }
}
