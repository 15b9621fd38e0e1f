/*
 * Picks a row layout for each home section by its type code, with one item provider registered for
 * each layout. A section keeps its own type only when it lists at least one course and its type is
 * one of the five in types. Every other section gets ITEM_TYPE_DEFAULT.
 */
package com.zallafen.android.ui.home;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zallafen.android.ui.home.provider.ActivityProvider;
import com.zallafen.android.ui.home.provider.BlankProvider;
import com.zallafen.android.ui.home.provider.CourseProvider;
import com.zallafen.android.ui.home.provider.NewsProvider;
import com.zallafen.android.ui.home.provider.StudyPlanProvider;
import com.zallafen.android.ui.home.provider.TeacherProvider;

import java.util.List;

public class HomeAdapter extends BaseProviderMultiAdapter<HomeSectionBean> {
    public static final int ITEM_TYPE_ACTIVITY = 0;
    public static final int ITEM_TYPE_COURSE = 1;//推荐课程
    public static final int ITEM_TYPE_STUDY_PLAN = 2;//专属课程
    public static final int ITEM_TYPE_TEACHER = 3;//热门师资
    public static final int ITEM_TYPE_NEWS = 4;//最新资讯
    public static final int ITEM_TYPE_OTHER = 10;//其他
    public static final int ITEM_TYPE_DEFAULT = -1;//默认

    /**
     * Only these codes pass through as view types; ITEM_TYPE_OTHER and any unknown code become
     * ITEM_TYPE_DEFAULT.
     */
    private int[] types = new int[]{
            ITEM_TYPE_ACTIVITY,
            ITEM_TYPE_COURSE,
            ITEM_TYPE_STUDY_PLAN,
            ITEM_TYPE_TEACHER,
            ITEM_TYPE_NEWS
    };

    /**
     * Each call adds one provider; any type that getItemType returns needs a provider here that
     * handles it.
     */
    public HomeAdapter() {
        addItemProvider(new ActivityProvider());
        addItemProvider(new TeacherProvider());
        addItemProvider(new CourseProvider());
        addItemProvider(new NewsProvider());
        addItemProvider(new BlankProvider());
        addItemProvider(new StudyPlanProvider());
    }

    @Override
    protected int getItemType(List<? extends HomeSectionBean> data, int position) {
        HomeSectionBean item = data.get(position);
        // An empty section is mapped to the default before its type is checked, e.g. a type 1
        // section with no courses gets -1.
        if (item.getCourseList().isEmpty()) return ITEM_TYPE_DEFAULT;
        int viewType = item.getType();
        for (int type : types) {
            if (viewType == type) return viewType;
        }
        return ITEM_TYPE_DEFAULT;
    }
}
