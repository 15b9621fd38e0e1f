/*
 * Shows the teaching resources of a course, or of one course node, as a selectable menu list with
 * a viewer below it. loadData asks the view model for the menu of the current target: type 1 uses
 * the course id and type 2 uses a node id. The observer refills menuList, which the adapter
 * shares. Tapping an item routes it through showData, which renders HTML content as rich text or
 * downloads a PDF on a worker thread and hands the stream back to the UI thread. A node id that
 * arrives by event is only recorded here, and onResume later switches the target and reloads.
 */
package com.zallafen.android.ui.course.detail.resource;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.databinding.TeachingResourcesFragmentBinding;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TeachingResourcesFragment extends BaseFragment {

    private TeachingResourcesViewModel mViewModel;
    private TeachingResourcesFragmentBinding binding;
    private ResourceItemAdapter adapter;

    /**
     * selectedIndex uses -1 for "no row selected". The other ids start at 0, and a selectedNodeId
     * above 0 means a node was chosen through the event.
     */
    private int courseId, currentId, selectedNodeId, selectedIndex = -1;
    private int type = 1;

    List<ResourceItem> menuList = new ArrayList<>();

    public static TeachingResourcesFragment newInstance(int courseId) {
        TeachingResourcesFragment fragment = new TeachingResourcesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Both ids start as the course id, so the first onResume finds them equal and does not
        // load the menu a second time.
        courseId = currentId = getArguments().getInt("course_id", 0);
        binding = TeachingResourcesFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        bindViewModel();
        initEvent();
        // The toggle's selected state marks the list as hidden: clicking while selected shows the
        // list again, otherwise it hides it.
        binding.tvExpand.setOnClickListener(v -> {
            if (v.isSelected()) {
                expand();
            } else {
                collapse();
            }
        });
        // Must run after bindViewModel, because loadData uses mViewModel and the observer has to
        // be registered to receive the menu.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: for course 5, an event sets selectedNodeId to 12, so currentId becomes 12, type
        // becomes 2 and the menu reloads; a later resume with the same node returns early. With no
        // node chosen, the course menu reloads only if currentId had moved away from courseId.
        if (selectedNodeId > 0) {
            if (selectedNodeId == currentId && type == 2) {
                return;
            }
            currentId = selectedNodeId;
            type = 2;
            reloadData();
        } else {
            if (courseId == currentId)
                return;
            type = 1;
            currentId = courseId;
            reloadData();
        }
    }

    private void initRecyclerView() {
        adapter = new ResourceItemAdapter(menuList);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the two notifyItemChanged calls below redraw the rows without a
        // change animation.
        binding.recyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicking the row that is already selected does nothing, except for question-bank
            // items, which are handled again on each click. The old row is unselected first so
            // that only one row stays highlighted.
            if (menuList.get(position).isQuestionBank() || selectedIndex != position) {
                if (selectedIndex != -1) {
                    menuList.get(selectedIndex).setSelected(false);
                    adapter.notifyItemChanged(selectedIndex);
                }
                menuList.get(position).setSelected(true);
                adapter.notifyItemChanged(position);
                selectedIndex = position;
                showData(menuList.get(selectedIndex));
            }
        });
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(TeachingResourcesViewModel.class);
        mViewModel.getMenuList().observe(getViewLifecycleOwner(), dataList -> {
            menuList.clear();
            // menuList is cleared before the check, so a null or empty result leaves an empty list
            // with the empty view showing.
            if (dataList == null || dataList.isEmpty()) {
                noResource();
            } else {
                menuList.addAll(dataList);
            }
            adapter.notifyDataSetChanged();
        });
    }

    private void initEvent() {
        EventUtils.subscribe(this, "EVENT_UPDATE_MY_VOD_COURSE", new EventUtils.Callback<Integer>() {
            @Override
            public void onEvent(Integer itemId) {
                // Only stores the id; the switch to this node happens in the next onResume.
                selectedNodeId = itemId;
            }
        });
    }

    @Override
    protected void loadData() {
        mViewModel.loadMenuList(type, currentId);
    }

    private void reloadData() {
        // The menu is about to be replaced, so a stale index would point into the new list.
        selectedIndex = -1;
        binding.emptyView.setVisibility(View.GONE);
        binding.richText.setVisibility(View.GONE);
        binding.pdfView.setVisibility(View.GONE);
        loadData();
    }

    private void showData(ResourceItem item) {
        if (item.isQuestionBank()) {
            binding.richText.setVisibility(View.GONE);
            binding.pdfView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.GONE);
            // A question-bank item needs both a catalog id and a catalog type; if either is
            // missing, a toast and the empty view with its text are shown.
            if (item.getCatalogId() == null || item.getCatalogType() == null) {
                ToastUtil.showShort("暂无题目");
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.emptyView.setText("暂无相关习题");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("itemId", item.getCatalogId());
            intent.putExtra("node_type", item.getCatalogType());
            intent.putExtra("search_type", 1);
        } else if (item.isPdf()) {
            if (TextUtils.isEmpty(item.getFilePath())) {
                noResource();
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.richText.setVisibility(View.GONE);
                binding.pdfView.setVisibility(View.VISIBLE);
                // HttpURLConnection blocks, so the download runs off the main thread. Results come
                // back through pdfView.post or through noData.
                new Thread(() -> getPdfInputStreamFromUrl(item.getFilePath())).start();
            }
        } else {
            if (TextUtils.isEmpty(item.getContent())) {
                noResource();
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.richText.setVisibility(View.VISIBLE);
                binding.pdfView.setVisibility(View.GONE);
                RichText.fromHtml(item.getContent()).into(binding.richText);
            }
        }
    }

    private void noResource() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.richText.setVisibility(View.GONE);
        binding.pdfView.setVisibility(View.GONE);
    }

    private void expand() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.tvExpand.setSelected(false);
    }

    private void collapse() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.tvExpand.setSelected(true);
    }

    /**
     * Runs on the worker thread started in showData. A 200 response passes its stream to
     * loadPdfFromInputStream. Any other code, or an IOException such as a 10-second connect or
     * read timeout, shows the empty view through noData.
     */
    public void getPdfInputStreamFromUrl(String url) {
        try {
            URL pdfUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) pdfUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                loadPdfFromInputStream(inputStream);
            } else {
                noData();
            }
        } catch (IOException e) {
            e.printStackTrace();
            noData();
        }
    }

    private void noData() {
        Log.d("ccc", "TeachingResourcesFragment.noData: ");
        // This method is called from the worker thread, so the view changes are posted to the UI
        // thread.
        getActivity().runOnUiThread(() -> {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.pdfView.setVisibility(View.GONE);
        });
    }

    public void loadPdfFromInputStream(InputStream inputStream) {
        // post moves the load onto the UI thread. The PDF scrolls vertically, opens at page 0 and
        // fits each page to the view width.
        binding.pdfView.post(() -> binding.pdfView.fromStream(inputStream)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .pageFitPolicy(FitPolicy.WIDTH)
                .fitEachPage(true)
                .load());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the RichText.fromHtml rendering in showData and runs once the fragment is
        // destroyed.
        RichText.recycle();
    }
}
