/*
 * Fetches the course groups of a package and publishes them through LiveData for the list screen
 * to observe. loadData starts the request on an IO thread. On success the list is posted; on
 * failure the current value is left unchanged.
 */
package com.zallafen.android.ui.course.detail.pack.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.BaseViewModel;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.course.detail.pack.PackageCourseResult;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseListViewModel extends BaseViewModel {
    private MutableLiveData<List<PackageCourseResult>> courseList = new MutableLiveData<>();

    LiveData<List<PackageCourseResult>> getCourseList() {
        return courseList;
    }

    void loadData(int id) {
        Network.getInstance().getAppApi()
                .getPackageCourseList(id, 1, 1000, 1)//固定非分页数据
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<PackageCourseResult>>() {

                    @Override
                    public void onSuccess(List<PackageCourseResult> result) {
                        // postValue is needed because this callback runs on the IO thread, not the
                        // main thread.
                        courseList.postValue(result);
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }
}
