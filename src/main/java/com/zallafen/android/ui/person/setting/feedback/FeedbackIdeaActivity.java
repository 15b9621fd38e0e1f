/*
 * Collects feedback text, a mobile number and up to nine images, then submits them. Images are
 * chosen through ImagePicker in onItemClick and merged into the shared list in onActivityResult.
 * submit checks the text and the number, shows loading and calls uploadFile, which turns the
 * images into a JSON array of server paths and passes it to submitFeedback. uploadFile takes one
 * of two upload routes, chosen by UploadManager.INSTANCE.getTokenInvalid(). Loading is hidden on
 * every failure callback and on an empty upload result. A successful submission shows a toast and
 * closes the screen.
 */
package com.zallafen.android.ui.person.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.adapter.ImagePickerAdapter;
import com.quavonex.common.dialog.SelectPhotoDialog;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.util.GlideImageLoader;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.common.util.upload.UploadManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.zallafen.android.databinding.ActivityFeedbackIdeaBinding;
import com.zallafen.android.network.Network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class FeedbackIdeaActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Position value that onItemClick compares against to tell the add tile apart from an image
     * tile.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ActivityFeedbackIdeaBinding binding;
    /**
     * Cap passed both to the adapter and to ImagePicker. Each picker launch lowers the limit by
     * the number of images already held.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    private ImagePickerAdapter adapter;
    /**
     * The selected images. The adapter, the delete handler, onActivityResult and uploadFile all
     * read or change this one list.
     */
    private final List<ImageItem> list = new ArrayList<>();
    /**
     * Holds the last list returned by the picker or the preview screen. It is assigned and read
     * only inside onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackIdeaActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackIdeaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initImagePicker();
        initRecyclerView();
        setListener();
        // Asks UploadManager for its token at creation, before any submit. uploadFile later
        // branches on UploadManager.INSTANCE.getTokenInvalid().
        UploadManager.INSTANCE.getToken();
    }

    private void initRecyclerView() {
        adapter = new ImagePickerAdapter(this, list, maxImgCount);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Deleting an image removes it from the shared list by adapter position, then pushes the
        // list back to the adapter. For example, removing position 1 of [a, b, c] leaves [a, c].
        adapter.setItemChildClickListener(position -> {
            list.remove(position);
            adapter.setImages(list);
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);  //是否按矩形区域保存
        imagePicker.setMultiMode(true);
        // The starting limit is the full cap. onItemClick resets the limit before every picker
        // launch.
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void setListener() {
        binding.btnSubmit.setOnClickListener(view -> {
            submit();
        });
    }

    private void submit() {
        // Text that is null, empty or only whitespace is rejected with a toast before the number
        // is checked.
        if (StringUtils.isTrimEmpty(binding.etContent.getText().toString())) {
            ToastUtil.showToast("反馈意见不能为空");
            return;
        } else if (StringUtils.isSpace(binding.etContent.getText().toString())) {
            ToastUtil.showToast("反馈意见不能全为空格");
            return;
        }
        // The number must match RegexUtils' exact mobile pattern. Otherwise a toast is shown and
        // no request is sent.
        if (!RegexUtils.isMobileExact(binding.etMobile.getText())) {
            ToastUtil.showToast("手机号格式不对！请重写");
            return;
        }
        // Loading stays visible across both the upload and the submission.
        showLoading();
        uploadFile();
    }

    private void uploadFile() {
        // With no images, the feedback is sent with an empty image string and no upload takes
        // place.
        if (list.isEmpty()) {
            submitFeedback("");
            return;
        }
        if (UploadManager.INSTANCE.getTokenInvalid()) {
            // This route compresses the images with Luban on an IO thread, posts them as one
            // multipart map through BaseApi.uploadFile and submits the returned paths as JSON.
            Observable.just(list)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<List<ImageItem>, List<File>>() {
                        @Override
                        public List<File> apply(List<ImageItem> imageItems) throws Exception {
                            List<File> fs = new ArrayList<>();
                            for (ImageItem imageItem : imageItems) {
                                File file = new File(imageItem.path);
                                // Paths whose file no longer exists are skipped, so fewer files
                                // than selected images can reach the upload.
                                if (!file.exists()) {
                                    continue;
                                }
                                fs.add(file);
                            }
                            return Luban.with(getContext()).load(fs).get();
                        }
                    }).flatMap(new Function<List<File>, ObservableSource<ResponseResult<List<String>>>>() {
                        @Override
                        public ObservableSource<ResponseResult<List<String>>> apply(List<File> files) throws Exception {
                            Map<String, RequestBody> map = new HashMap<>();
                            for (int i = 0; i < files.size(); i++) {
                                File file = files.get(i);
                                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                                // Each part key carries the index, embedded quotes and the file
                                // name; for example, index 0 with file a.jpg gives the key
                                // 0";filename="a.jpg. Every part is typed image/png whatever the
                                // file's real format.
                                map.put(String.format("%s\";filename=\"%s", i, file.getName()), requestFile);
                            }
                            // If every file was missing, the stream ends with this error instead
                            // of calling uploadFile.
                            if (map.isEmpty()) {
                                return Observable.error(new Throwable("选择的图片无法上传"));
                            }
                            return BaseNetwork.getInstance().getBaseApi().uploadFile(map);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<List<String>>() {
                        @Override
                        public void onSuccess(@Nullable List<String> data) {
                            // A null or empty path list hides loading and stops, with no toast and
                            // no submission.
                            if (data == null || data.isEmpty()) {
                                hideLoading();
                                return;
                            }
                            // The paths are sent as a JSON array string, for example ["p1","p2"].
                            submitFeedback(new Gson().toJson(data));
                        }

                        @Override
                        public void onFail(String msg) {
                            hideLoading();
                            ToastUtil.showShort(msg);
                        }
                    });
        } else {
            // The other route hands the raw local paths to UploadManager.upload and receives the
            // returned URLs in its callback.
            List<String> filePaths = new ArrayList<>();
            for (ImageItem imageItem : list) {
                filePaths.add(imageItem.path);
            }
            UploadManager.INSTANCE.upload(filePaths, 100, new Function1<List<String>, Unit>() {
                @Override
                public Unit invoke(List<String> urls) {
                    if (urls == null || urls.isEmpty()) {
                        hideLoading();
                        return null;
                    }
                    List<String> paths = new ArrayList<>();
                    for (String url : urls) {
                        // Each URL gets a leading slash before submission; for example, img/a.png
                        // becomes /img/a.png.
                        paths.add("/" + url);
                    }
                    submitFeedback(new Gson().toJson(paths));
                    return null;
                }
            });
        }
    }

    private void submitFeedback(String img) {
        // Text and number are read from the fields again at send time, so any edits made during
        // the upload are what gets sent.
        Network.getInstance().getAppApi().submitFeedback(binding.etContent.getText().toString(), img, binding.etMobile.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object data) {
                        ToastUtil.showToast("提交意见成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are dropped unless Utils.isValid accepts the RecyclerView.
        if (!Utils.isValid(binding.recyclerView)) {
            return;
        }
        if (position == IMAGE_ITEM_ADD) {
            SelectPhotoDialog dialog = SelectPhotoDialog.newInstance();
            dialog.setOnCameraClickListener(v -> {
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setShowCamera(true);
                // The limit for this launch is what remains under the cap; for example, 9 minus 3
                // held images allows 6 more. The gallery branch below does the same but hides the
                // camera.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - list.size());
                Intent intent1 = new Intent(getContext(), ImageGridActivity.class);
                intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                startActivityForResult(intent1, REQUEST_CODE_SELECT);
            });
            dialog.setOnGalleryClickListener(v -> {
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(maxImgCount - list.size());
                ImagePicker.getInstance().setShowCamera(false);
                startActivityForResult(new Intent(getContext(), ImageGridActivity.class), REQUEST_CODE_SELECT);
            });
            dialog.show(getSupportFragmentManager(), "");
        } else {
            // Tapping an existing image opens the preview-and-delete screen on the adapter's
            // current images at that position. Its result comes back under REQUEST_CODE_PREVIEW.
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the list, while preview results replace it, because the
        // preview returns its whole image list.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    list.addAll(images);
                    adapter.setImages(list);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    list.clear();
                    list.addAll(images);
                    adapter.setImages(list);
                }
            }
        }
    }

}
