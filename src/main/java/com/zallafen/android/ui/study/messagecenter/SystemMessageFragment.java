/*
 * Lists messages page by page and opens each one in a dialog. loadData fetches pages of 20; page 1
 * replaces the list, and later pages are appended through the adapter. The load-more listener
 * advances pageIndex, and a failed later page steps it back. Tapping a row marks an unread message
 * read on the server, which clears its dot on success, and shows a MessageDialogFragment whose
 * confirm button routes by message type to a course, a course pack or a web page.
 */
package com.zallafen.android.ui.study.messagecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.Utils;
import com.zallafen.android.R;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.ActivityJumpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends BaseFragment {

    private SystemMessageAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter when it is created. readMessage and clearDot look rows up here by
     * adapter position, so this list and the adapter's data must stay in step.
     */
    private List<SystemMessage> list = new ArrayList<>();
    /**
     * Page most recently requested, starting at 1. The load-more listener raises it before calling
     * loadData, and onFail lowers it again for pages above 1.
     */
    private int pageIndex = 1;

    public static SystemMessageFragment newInstance() {
        Bundle args = new Bundle();
        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before loadData runs, because its callbacks use the adapter.
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new SystemMessageAdapter(list);
        recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(getContext(), R.layout.empty_view_no_data, null);
        adapter.setEmptyView(emptyView);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example: after page 1, reaching the end sets pageIndex to 2 and requests the second
            // page of 20. If that request fails, onFail sets it back to 1, so the next attempt
            // asks for page 2 again.
            pageIndex++;
            loadData();
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!Utils.isValid(recyclerView)) {
                return;
            }
            readMessage(position);

        });
    }

    @Override
    protected void loadData() {
        Network.getInstance().getAppApi().getMessageList(2, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<SystemMessage>>() {
                    @Override
                    public void onSuccess(List<SystemMessage> data) {
                        // A first-page failure changes nothing, since onFail only handles pages
                        // above 1. A null or empty first page leaves the list empty.
                        if (pageIndex == 1) {
                            list.clear();
                            if (data != null) {
                                list.addAll(data);
                            }
                            adapter.setList(list);
                        } else {
                            // A null or empty later page ends load-more, so no further pages are
                            // requested.
                            if (data != null && !data.isEmpty()) {
                                adapter.addData(data);
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (pageIndex > 1) {
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });

    }

    private void readMessage(int position) {
        SystemMessage bean = list.get(position);
        // Only unread messages trigger the read request, and the dialog opens at once without
        // waiting for that request.
        if (bean.isUnread()) {
            clearDot(position);
        }
        MessageDialogFragment fragment = MessageDialogFragment.newInstance(bean);
        fragment.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs after the dialog has dismissed itself. Type 1 opens the course detail, type
                // 2 opens a course pack only when courseId is not 0, and any other type opens
                // webUrl unless it is empty.
                switch (bean.getType()) {
                    case 1:
                        ActivityJumpUtil.jumpToCourseDetail(getContext(), bean.getCourseId());
                        break;
                    case 2:
                        if (bean.getCourseId() != 0) {
                            ActivityJumpUtil.jumpToCoursePack(getContext(), bean.getCourseId(), bean.getTitle());
                        }
                        break;
                    default:
                        if (TextUtils.isEmpty(bean.getWebUrl())) {
                            return;
                        }
                        ActivityJumpUtil.jumpWeb(getContext(), bean.getWebUrl());
                        break;
                }
            }
        });
        fragment.show(getChildFragmentManager(), "message");
    }

    private void clearDot(final int position) {
        SystemMessage bean = list.get(position);
        Network.getInstance().getAppApi().setMessageRead(0, bean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        EventUtils.postEvent("event_update_mine_data");
                        // Updates the local bean and redraws only this row, so the adapter
                        // recomputes the dot from the bean.
                        bean.setStatus(1);
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
