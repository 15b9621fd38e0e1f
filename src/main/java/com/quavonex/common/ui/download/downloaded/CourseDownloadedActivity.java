/*
 * Plays and manages the downloaded videos of one course, identified by the course_id extra. Both
 * player fragments are attached at start, and setMediaInfo shows only the one that matches the
 * selected section's media. CourseCatalogViewModel supplies the catalogue tree and authority
 * checks, while CourseDownloadedViewModel drives playback and reports the play state. A tap on a
 * section either toggles its check in manage mode or plays it after an authority check. Deleting
 * walks the tree, removes checked leaves and emptied chapters, deletes their media through
 * DownloadManager and sets RESULT_OK so the caller refreshes.
 */
package com.quavonex.common.ui.download.downloaded;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.R;
import com.quavonex.common.databinding.ActivityCourseDownloadedBinding;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.AppConfig;
import com.quavonex.common.network.model.CatalogNode;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.ui.download.downloaded.player.IPlayerFragment;
import com.quavonex.common.ui.download.downloaded.player.PVVideoPlayerFragment;
import com.quavonex.common.ui.download.downloaded.player.VideoPlayerFragment;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.player.PlayerInitiator;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseDownloadedActivity extends BaseActivity {
    private ActivityCourseDownloadedBinding binding;
    private DownloadedCatalogAdapter adapter;
    private List<BaseNode> list = new ArrayList<>();
    /**
     * Defaults to 0 when the launching intent has no course_id extra.
     */
    private int courseId;
    private DownloadedCourse course;
    /**
     * Either 0 for normal play or CourseAdapter.MANAGE_MODE; it decides what a section tap does.
     */
    private int mode;
    private CourseDownloadedViewModel viewModel;
    private IPlayerFragment playerFragment;
    private PVVideoPlayerFragment polyvPlayerFragment;
    /**
     * Last play state pushed by the view model, compared by raw number in the section click
     * handler; reset sets it back to 0.
     */
    private int playState;
    private CourseCatalogViewModel catalogViewModel;
    /**
     * Leaf node currently marked selected. Default play, delete and playSection use it, and it is
     * null until the catalogue loads.
     */
    private CatalogNode selectedSection;
    /**
     * Root catalogue nodes, filled by the catalogue observer and changed in place by delete.
     */
    private List<CatalogNode> nodeList = new ArrayList<>();
    /**
     * Toggled by the select button and cleared when any single leaf is unchecked; checking every
     * leaf by hand does not set it.
     */
    private boolean allSelected = false;
    // 0：阿里云播放器，1：保利威播放器
    private int currentPlayerType = 0;
    /**
     * Created on first focus and reused on every later focus gain.
     */
    private View maskView = null;

    /**
     * Started for a result so the caller sees RESULT_OK after any deletion.
     */
    public static void start(Activity context, int courseId, int requestCode) {
        Intent intent = new Intent(context, CourseDownloadedActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on while this screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("course_id", 0);
        binding = ActivityCourseDownloadedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 禁止截屏录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Both player fragments are attached up front, and updatePlayType switches between them by
        // visibility alone, so changing the player type needs no fragment transaction.
        playerFragment = VideoPlayerFragment.newInstance(courseId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.aliyunPlayer, (Fragment) playerFragment).commit();

        polyvPlayerFragment = PVVideoPlayerFragment.newInstance(courseId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.polyvPlayer, polyvPlayerFragment).commit();
        // The adapter and view model are set up before the catalogue observers below, because
        // those observers call adapter.setList, setMediaInfo and playSection.
        initRecyclerView();
        setListener();
        bindViewModel();
        showData();
        catalogViewModel = new ViewModelProvider(this).get(CourseCatalogViewModel.class);
        // On a non-empty catalogue, the first leaf becomes the selected section and its media is
        // loaded into the player without starting playback. The chapters on the path to it are
        // expanded before the adapter receives the list.
        catalogViewModel.getData().observe(this, nodes -> {
            if (nodes == null || nodes.isEmpty()) {
                showToast("未获取到课程目录");
                return;
            }
            nodeList.addAll(nodes);
            selectedSection = getFirstSection(nodeList);
            setMediaInfo(selectedSection);
            adapter.setList(nodeList);
        });
        // Loading is hidden whichever way the check goes. Only a passing result, with its node in
        // the pair's second slot, reaches playSection.
        catalogViewModel.getAuthResult().observe(this, result -> {
            hideLoading();
            CatalogNode node = result.getSecond();
            if (result.getFirst()) {
                playSection(node);
            } else {
                showToast("该视频已失效，无法播放");
            }
        });
        catalogViewModel.getMessage().observe(this, this::showToast);
        // Loading starts only after every observer is attached.
        catalogViewModel.loadData(courseId);
        if (PlayerInitiator.needSetConfig()) {
            loadAppConfig();
        }
    }

    /**
     * 加载播放凭证
     */
    private void loadAppConfig() {
        BaseNetwork.getInstance().getBaseApi().getAppConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<AppConfig>() {
                    @Override
                    public void onSuccess(AppConfig data) {
                        // result stays false when setConfig throws, so the toast covers both a
                        // rejected config and an exception.
                        boolean result = false;
                        try {
                            result = PlayerInitiator.setConfig(data.getBaseStringByAccount());
                        } catch (Exception e) {
                            CrashReport.postCatchedException(new Throwable(e.getMessage() + " string : " + data.getBaseStringByAccount()));
                            e.printStackTrace();
                        }
                        if (!result) {
                            ToastUtil.showLong("播放凭证配置出错，将无法播放视频");
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseDownloadedViewModel.class);
        // The view model's back action takes the same path as the back key in landscape.
        viewModel.getBackAction().observe(this, unused -> {
            back();
        });
        viewModel.getPlayState().observe(this, playState -> {
            this.playState = playState;
        });
        // Default play still goes through the authority check. A pass reaches playSection through
        // the auth result observer.
        viewModel.getPlayDefaultAction().observe(this, unused -> {
            if (selectedSection != null) {
                catalogViewModel.checkAuthority(selectedSection);
            }else {
                showToast("暂无可播放视频");
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps both player containers laid out, so switching type does not
     * move the surrounding views.
     */
    private void updatePlayType() {
        if (currentPlayerType == 1) {
            binding.aliyunPlayer.setVisibility(View.INVISIBLE);
            binding.polyvPlayer.setVisibility(View.VISIBLE);
        } else {
            binding.aliyunPlayer.setVisibility(View.VISIBLE);
            binding.polyvPlayer.setVisibility(View.INVISIBLE);
        }
    }

    private void initRecyclerView() {
        adapter = new DownloadedCatalogAdapter();
        binding.recyclerView.setAdapter(adapter);
        // No item animation runs for the notifyItemChanged calls made on selection and check
        // changes.
        binding.recyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!Utils.isValid(binding.recyclerView, 400)) {
                return;
            }
            if (view.getId() == R.id.downloaded_course_chapter) {
                this.adapter.expandOrCollapse(position, true, true, 110);
            }
            if (view.getId() == R.id.downloaded_course_section) {
                // 点击目录播放
                CatalogNode node = (CatalogNode) this.adapter.getItem(position);
                // In manage mode a tap only flips the check and redraws that row. Unchecking also
                // resets the select button to "全选".
                if (mode == CourseAdapter.MANAGE_MODE) {
                    node.setChecked(!node.isChecked());
                    if (!node.isChecked()) {
                        allSelected = false;
                        binding.btnSelect.setText("全选");
                    }
                    this.adapter.notifyItemChanged(position);
                } else {
                    // Tapping the already selected section depends on the play state. State 3 is
                    // ignored, 4 resumes, and 2, 5 or 6 play again; any other state, or a tap on a
                    // different section, shows loading and re-checks authority.
                    if (node.isSelected()) {
                        if (playState == 3) {
                            return;
                        }
                        if (playState == 4) {
                            viewModel.resume(currentPlayerType);
                        } else {
                            if (playState == 2
                                    || playState == 5
                                    || playState == 6) {
                                viewModel.play(currentPlayerType);
                            } else {
                                showLoading();
                                catalogViewModel.checkAuthority(node);
                            }
                        }
                    } else {
                        showLoading();
                        catalogViewModel.checkAuthority(node);
                    }
                }
            }
        });
    }

    /**
     * Media is set first so the player type and container visibility match the node before play is
     * called. The old selection is then cleared and the new one marked, and both rows are redrawn.
     * If the node is already selected, it is cleared and marked again and ends up selected.
     */
    private void playSection(CatalogNode node) {
        setMediaInfo(node);
        viewModel.play(currentPlayerType);
        if (selectedSection != null) {
            selectedSection.setSelected(false);
            adapter.notifyItemChanged(adapter.getItemPosition(selectedSection));
        }
        node.setSelected(true);
        adapter.notifyItemChanged(adapter.getItemPosition(node));
        selectedSection = node;
    }

    private void setMediaInfo(CatalogNode node) {
        // A null node or a node without media returns early and leaves the current player type and
        // media untouched.
        if (node == null) {
            return;
        }
        if (node.getMediaInfo() == null) {
            return;
        }
        // Polyv media uses player type 1 and any other media type 0; the type also chooses which
        // fragment gets key events.
        if (node.getMediaInfo().isPolyv) {
            this.currentPlayerType = 1;
        } else {
            this.currentPlayerType = 0;
        }
        viewModel.setMediaInfo(node.getMediaInfo());
        updatePlayType();
    }

    private void setListener() {
        // 切换管理模式
        binding.cbManage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.cbManage.setText("完成");
                this.mode = CourseAdapter.MANAGE_MODE;
            } else {
                binding.cbManage.setText("管理");
                mode = 0;
            }
            binding.deleteLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            adapter.setMode(mode);
            adapter.notifyDataSetChanged();
        });
        binding.btnSelect.setOnClickListener(v -> {
            allSelected = !allSelected;
            binding.btnSelect.setText(allSelected ? "取消全选" : "全选");
            if (allSelected) {
                selectAll();
            } else {
                unSelectAll();
            }
        });
        binding.btnDelete.setOnClickListener(v -> {
            delete();
            // Deleting the whole catalogue closes the screen; RESULT_OK is already set by delete.
            if (nodeList.isEmpty()) {
                finish();
                return;
            }
            if (course == null) {
                return;
            }
            // The adapter gets a copy of nodeList, and the info line is recomputed from course
            // after removeInfo has run on each deleted item.
            adapter.setList(new ArrayList<>(nodeList));
            binding.tvInfo.setText(String.format("共%d节 | 共%s", course.getSectionCount(), Formatter.formatFileSize(getContext(), course.getTotalSize())));
        });
    }

    private void showData() {
        // With no matching course, the title and info line keep their layout defaults.
        course = DownloadManager.getInstance().getCourse(courseId);
        if (course == null)
            return;
        binding.tvCourseTitle.setText(course.getTitle());
        binding.tvInfo.setText(String.format("共%d节 | 共%s", course.getSectionCount(), Formatter.formatFileSize(getContext(), course.getTotalSize())));
    }

    /**
     * 全选
     */
    private void selectAll() {
        changeCheckedState(nodeList, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Recurses through chapters and sets the check only on leaves, so chapter nodes keep their own
     * checked value.
     */
    private void changeCheckedState(List<CatalogNode> nodes, boolean state) {
        for (CatalogNode node : nodes) {
            if (node.getChildList().isEmpty()) {
                node.setChecked(state);
            } else {
                changeCheckedState(node.getChildList(), state);
            }
        }
    }

    /**
     * 取消全选
     */
    private void unSelectAll() {
        changeCheckedState(nodeList, false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 重置播放状态，重新选中第一个小节
     */
    private void reset() {
        // Clears the play state and resets the player of the current type, then selects the first
        // leaf and loads its media without playing it.
        playState = 0;
        viewModel.reset(currentPlayerType);
        if (!nodeList.isEmpty()) {
            selectedSection = getFirstSection(nodeList);
            if (selectedSection == null) {
                return;
            }
            setMediaInfo(selectedSection);
        }
    }

    /**
     * 获取第一个知识点
     */
    private CatalogNode getFirstSection(List<CatalogNode> nodeList) {
        if (nodeList.isEmpty()) {
            return null;
        }
        CatalogNode node = nodeList.get(0);
        if (node.getChildList().isEmpty()) {
            node.setSelected(true);
            return node;
        }
        node.setExpanded(true);
        return getFirstSection(node.getChildList());
    }

    /**
     * 删除选中的视频
     */
    private void delete() {
        // The check state of the selected section is read before the tree is pruned. Only if that
        // section was deleted does playback reset to the first remaining leaf.
        boolean currentChecked = false;
        if (selectedSection != null) {
            currentChecked = selectedSection.isChecked();
        }
        delete(nodeList);
        if (currentChecked) {
            reset();
        }
    }

    /**
     * Removal goes through the iterator so nodes can be dropped during the walk. A checked leaf is
     * removed, RESULT_OK is set, and its media is taken out of the course and deleted through
     * DownloadManager. A chapter is recursed into and dropped once empty. For example, chapter [s1
     * checked, s2 checked] disappears entirely, while [s1 checked, s2] keeps the chapter with only
     * s2.
     */
    public void delete(List<CatalogNode> nodes) {
        Iterator<CatalogNode> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            CatalogNode node = iterator.next();
            if (node.getChildList().isEmpty()) {
                if (node.isChecked()) {
                    iterator.remove();
                    setResult(Activity.RESULT_OK);
                    if (node.getMediaInfo() != null) {
                        if (course != null) {
                            course.removeInfo(node.getMediaInfo());
                        }
                        DownloadManager.getInstance().deleteMedia(node.getMediaInfo());
                    }
                }
            } else {
                delete(node.getChildList());
                if (node.getChildList().isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs, other windows or system bars, so the player layout and mask
        // are applied again each time.
        if (hasFocus) {
            updatePlayerViewMode();
            addMask();
        }
    }

    private void addMask() {
        if (maskView == null) {
            maskView = new View(this);
            maskView.setBackgroundColor(Color.BLACK);
        }
        Utils.addMask(this, maskView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * 根据横竖屏设置播放器比例
     */
    private void updatePlayerViewMode() {
        // Portrait uses dark status-bar icons (posted to the decor view), leaves full-screen mode
        // and lets the layout reach into the cutout on Android P and above.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            // 状态栏使用深色图标
            getWindow()
                    .getDecorView()
                    .post(() -> getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.playerLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            // 设置屏幕显示为刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.playerLayout.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            // A height of 0 in ConstraintLayout means match constraints, so the XML constraints
            // decide the portrait player height.
            params.height = 0;
            binding.playerLayout.setLayoutParams(params);
        } else {
            // 横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            binding.playerLayout.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            // 不使用刘海区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                getWindow().setAttributes(lp);
            }

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.playerLayout.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            binding.playerLayout.setLayoutParams(params);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go first to the fragment of the player in use. If it returns false, the
        // activity returns false without calling super; otherwise the default handling runs.
        if (currentPlayerType == 0) {
            if (!playerFragment.onKeyDown(keyCode, event)) {
                return false;
            }
        }else {
            if(!polyvPlayerFragment.onKeyDown(keyCode, event)){
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back() rotates the screen back to portrait instead of leaving it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            back();
            return;
        }
        super.onBackPressed();
    }

    /**
     * In landscape this forces portrait and reapplies the layout at once; in portrait it closes
     * the screen.
     */
    private void back() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            updatePlayerViewMode();
        } else {
            finish();
        }
    }
}
