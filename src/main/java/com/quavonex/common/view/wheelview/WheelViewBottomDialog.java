/*
 * Builds bottom-sheet dialogs with one to three wheel pickers fed from the year, month and day
 * label lists held here, and reports the chosen labels through an okOnClickListenerWheel callback.
 * In the date dialog the wheels are linked: choosing a year rebuilds the month list, and choosing
 * a year or month rebuilds the day list, with selectYear, selectMonth and selectedDay carrying the
 * current choice between listeners. Each show method inflates a fresh view, but shows it only when
 * no earlier dialog from this object is still showing. The callback must be set before OK is
 * tapped, or the tap does nothing.
 */
package com.quavonex.common.view.wheelview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavonex.common.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class WheelViewBottomDialog {
    /**
     * In the date dialog, year labels must be digits followed by 年, month labels two digits
     * followed by 月, and day labels are generated as two digits followed by 日.
     */
    private List<String> listYear = new ArrayList<>();
    private List<String> listMonth = new ArrayList<>();
    private List<String> listDay = new ArrayList<>();

    private BottomDialog _bottomDialog;
    private int selectYear;
    /**
     * Holds a 1-based month number once showWheelDialog has parsed one; it stays 0 until then.
     */
    private int selectMonth =0;
    /**
     * A 0-based index into listDay, not a day number; it is kept across year and month changes and
     * clamped to the new list length.
     */
    private int selectedDay;
    private Context context;
    private String title;
    //点击确定按钮
    private View.OnClickListener okOnClickListener;
    /**
     * Receives the selected labels on OK; the second and third arguments vary by dialog (month or
     * markCourse value, day or null).
     */
    private okOnClickListenerWheel curokOnClickListenerWheel;
    /**
     * Maps a label selected in the single-wheel dialogs to the value passed as the callback's
     * second argument; a label with no key yields null.
     */
    HashMap<String ,String > markCourse = new HashMap<>();
    private int majorId;

    public okOnClickListenerWheel getCurokOnClickListenerWheel() {
        return curokOnClickListenerWheel;
    }

    public void setCurokOnClickListenerWheel(okOnClickListenerWheel curokOnClickListenerWheel) {
        this.curokOnClickListenerWheel = curokOnClickListenerWheel;
    }

    public WheelViewBottomDialog(Context context) {
        this.context = context;
    }

    public WheelViewBottomDialog(Context context, List<String> listYear) {
        this.context = context;
        this.listYear = listYear;
    }

    public WheelViewBottomDialog(Context context, List<String> listYear,HashMap<String ,String > markCourse) {
        this.context = context;
        this.listYear = listYear;
        this.markCourse = markCourse;
    }

    public WheelViewBottomDialog(Context context, List<String> listYear,HashMap<String ,String > markCourse, String title) {
        this.context = context;
        this.listYear = listYear;
        this.markCourse = markCourse;
        this.title = title;
    }

    public WheelViewBottomDialog(Context context, List<String> listYear, List<String> listMonth) {
        this.context = context;
        this.listYear = listYear;
        this.listMonth = listMonth;
    }

    /**
     * The lists are stored by reference, so getMonthListOfYear and getListDayData, which clear and
     * refill listMonth and listDay, also change the caller's lists.
     */
    public WheelViewBottomDialog(Context context, List<String> listYear, List<String> listMonth, List<String> listDay) {
        this.context = context;
        this.listYear = listYear;
        this.listMonth = listMonth;
        this.listDay = listDay;
    }

    public List<String> getListYear() {
        return listYear;
    }

    public void setListYear(List<String> listYear) {
        this.listYear = listYear;
    }

    public List<String> getListMonth() {
        return listMonth;
    }

    public void setListMonth(List<String> listMonth) {
        this.listMonth = listMonth;
    }

    public List<String> getListDay() {
        return listDay;
    }

    public void setListDay(List<String> listDay) {
        this.listDay = listDay;
    }

    public View.OnClickListener getOkOnClickListener() {
        return okOnClickListener;
    }

    public void setOkOnClickListener(View.OnClickListener okOnClickListener) {
        this.okOnClickListener = okOnClickListener;
    }

    /*获取某年某月的天数*/
    public int getDayNumbers(int year, int month) {
        // Day is set to 1 before year and month so that a current day such as the 31st cannot roll
        // a lenient Calendar into the next month when a shorter month is set; month is shifted to
        // Calendar's 0-based value, so (2024, 2) gives 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
    /*根据选中的index获取当前年的月份集合*/
    private List<String> getMonthListOfYear(int index) {
        // Indexed by position, so entry i is month i + 1 in the two-digit label form.
        String[] months = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        Log.e("ccc", "getMonthListOfYear: index = " + index);
        Log.e("ccc", "getMonthListOfYear: listYear = " + listYear.size());
        listMonth.clear();
        int size;
        // The last entry of listYear is taken as the current year, where only months up to now are
        // offered; if the current month is May, Calendar.MONTH is 4 and size becomes 5, giving 01月
        // to 05月.
        if (index == listYear.size() - 1) {
            //当前年份
            size = Calendar.getInstance().get(Calendar.MONTH) + 1;
        } else {
            size = 12;
        }
        for (int i = 0; i < size; i++) {
            listMonth.add(months[i] + "月");
        }
        return listMonth;
    }

    /*获取某年月份对应的天数集合*/
    public List<String> getListDayData(int year, int month) {
        Log.e("ccc", "getListDayData: year = " + year);
        Log.e("ccc", "getListDayData: month = " + month);
        // listDay is refilled in place, so a wheel already given this list shows the new days.
        listDay.clear();
        int dayNumbers = getDayNumbers(year, month);
        int calendarYear = Calendar.getInstance().get(Calendar.YEAR);
        int calendarMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int calendarDay = Calendar.getInstance().get(Calendar.DATE);
        Log.d("ccc",  "WheelViewBottomDialog.getListDayData: 当前时间："+calendarYear + "-" + calendarMonth + "-"+ calendarDay +" ");
        // In the current year and month the list stops at today, e.g. on the 15th of the current
        // month 15 entries are built instead of the full month.
        if(calendarYear ==year && calendarMonth ==month) {
            dayNumbers = calendarDay;
        }
        for(int i = 1; i <= dayNumbers; i++) {
            // Pads single digits so 5 becomes 05日, matching the two-digit month labels.
            if(i < 10) {
                listDay.add("0" + i+"日");
            } else {
                listDay.add(i+"日");
            }
        }
        return listDay;
    }

    //滚轮对话框选择时间
    public void showWheelDialog() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wv1 = (WheelView) view.findViewById(R.id.wv1);
        final WheelView wv2 = (WheelView) view.findViewById(R.id.wv2);
        final WheelView wv3 = (WheelView) view.findViewById(R.id.wv3);

        // The default year position is found by the label built from the current year plus 年.
        int position = Common.getSpecifyIndex(listYear, Common.getCurYear()+"年");
        wv1.setItems(listYear, position); // 设置默认位置
        String strMonth = null;
        // Builds the current month in the same 01月 form that getMonthListOfYear produces, so it
        // can be located in listMonth.
        if (Common.getCurMonth() < 10) {
            strMonth = "0" + Common.getCurMonth() + "月";
        } else {
            strMonth = Common.getCurMonth() + "月";
        }
        Log.e("ccc", "showWheelDialog: strMonth = " + strMonth);
        int monthPosition = Common.getSpecifyIndex(listMonth, strMonth);
        Log.e("ccc", "showWheelDialog: monthPosition = " + monthPosition);
        wv2.setItems(listMonth, monthPosition); // 设置默认位置
        // The year number is the label text before 年, e.g. 2024年 gives 2024.
        selectYear = Integer.valueOf(listYear.get(position).substring(0, listYear.get(position).indexOf("年")));

        String strMonth2 = listMonth.get(monthPosition).substring(0, listMonth.get(monthPosition).indexOf("月"));
        // Reduces labels such as 08 to 8 so selectMonth holds a plain 1 to 12 value.
        if(strMonth2.startsWith("0")) {
            selectMonth = Integer.valueOf(strMonth2.substring(1));
        }else {
            selectMonth = Integer.valueOf(strMonth2);
        }
        Log.e("ccc", "showWheelDialog: selectMonth = " + selectMonth);
        // Clamps the kept day index against listDay as it stands before the next line refills it
        // for the initial year and month.
        selectedDay = selectedDay < listDay.size() ? selectedDay : listDay.size() - 1;
        wv3.setItems(getListDayData(selectYear, selectMonth), selectedDay);
        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                selectYear = Integer.valueOf(item.substring(0, item.indexOf("年")));

                // Rebuilds listMonth in place; picking the last year shortens it to the months
                // elapsed so far.
                getMonthListOfYear(selectedIndex);
                // Keeps the 1-based month inside the rebuilt list: a December choice (12) moved to
                // a current year whose list runs to May (size 5) becomes 5, so the wheel index
                // below is 4.
                selectMonth = selectMonth < listMonth.size() ? selectMonth : listMonth.size();
                Log.e("ccc", "onItemSelected: selectMonth = " + selectMonth);
                wv2.setItems(listMonth, selectMonth - 1);
                // getListDayData refills the day list first, so a day index kept from a 31-day
                // month is capped against the new month's length.
                getListDayData(selectYear, selectMonth);
                selectedDay = selectedDay < listDay.size() ? selectedDay : listDay.size() - 1;
                wv3.setItems(listDay, selectedDay);
            }
        });

        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Takes the text before 月 and drops a leading zero, giving the 1-based month used
                // to rebuild the days.
                String strMonth = item.substring(0, item.indexOf("月"));

                if(strMonth.startsWith("0")) {
                    selectMonth = Integer.valueOf(strMonth.substring(1));
                }else {
                    selectMonth = Integer.valueOf(strMonth);
                }
                getListDayData(selectYear, selectMonth);
                // After the refill, an index kept from a longer month is capped: index 30 (the
                // 31st) moving to a 30-day month becomes 29.
                selectedDay = selectedDay < listDay.size() ? selectedDay : listDay.size() - 1;
                wv3.setItems(listDay, selectedDay);
            }
        });

        wv3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Only the index is recorded; the day wheel changes nothing else.
                selectedDay = selectedIndex;
            }
        });
        TextView tv_walter_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_walter_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // 设置点击事件
        tv_walter_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curokOnClickListenerWheel != null){
                    // Passes the wheels' label texts with their 年, 月 and 日 suffixes; the dialog
                    // stays open, so closing it is left to the caller via dismissDialog.
                    curokOnClickListenerWheel.data(wv1.getSelectedItem(),wv2.getSelectedItem(),wv3.getSelectedItem());
                }


            }
        });
        // 设置点击事件
        tv_walter_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses whichever dialog _bottomDialog currently refers to.
                _bottomDialog.dismiss();
            }
        });
        // When a dialog from an earlier call is still showing, the view and listeners built above
        // are dropped and that earlier dialog stays up.
        if (_bottomDialog != null  && _bottomDialog.isShowing()) {
            return;
        }
        // Each show creates a new BottomDialog and replaces the stored reference, which
        // dismissDialog and the cancel buttons then act on.
        _bottomDialog = new BottomDialog(context,
                R.style.ActionSheetDialogStyle);
        _bottomDialog.setContentView(view);
        _bottomDialog.show();
    }
    /**
     * Callback for the OK button; the dialogs pass null for parts they do not pick, such as day in
     * the year-month and single-wheel dialogs.
     */
    public interface okOnClickListenerWheel{
        void data(String year , String month,String day);

    }


    //滚轮对话框选择考试类型
    public void showWheelExamType() {
        // Single-wheel picker over listYear with a title line; the chosen label is resolved
        // through markCourse on OK.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_exam_type, null);
        final WheelView wv1 = (WheelView) view.findViewById(R.id.wv1);
        TextView tv_update_state= (TextView) view.findViewById(R.id.tv_update_state);
        tv_update_state.setText(title);
        int position = Common.getSpecifyIndex(listYear, Common.getCurYear()+"年");
        wv1.setItems(listYear, position); // 设置默认位置
        String strMonth = null;
        if (Common.getCurMonth() < 10) {
            strMonth = "0" + Common.getCurMonth() + "月";
        } else {
            strMonth = Common.getCurMonth() + "月";
        }
        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {

            }
        });

        TextView tv_walter_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_walter_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // 设置点击事件
        tv_walter_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curokOnClickListenerWheel != null){
                    // Translates the shown label into its mapped value; HashMap.get returns null
                    // for an unmapped label.
                    String  str = markCourse.get(wv1.getSelectedItem());
                    curokOnClickListenerWheel.data(wv1.getSelectedItem(),str,null);
                }


            }
        });
        // 设置点击事件
        tv_walter_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _bottomDialog.dismiss();
            }
        });
        if (_bottomDialog != null  && _bottomDialog.isShowing()) {
            return;
        }
        _bottomDialog = new BottomDialog(context,
                R.style.ActionSheetDialogStyle);
        _bottomDialog.setContentView(view);
        _bottomDialog.show();
    }

    //滚轮对话框选择年月
    public void showWheelDialogNoday() {
        // Two-wheel year and month picker; unlike showWheelDialog, the month list is not rebuilt
        // when the year changes.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date_time_noday, null);
        final WheelView wv1 = (WheelView) view.findViewById(R.id.wv1);
        final WheelView wv2 = (WheelView) view.findViewById(R.id.wv2);

        int position = Common.getSpecifyIndex(listYear, Common.getCurYear()+"年");
        wv1.setItems(listYear, position); // 设置默认位置
        String strMonth = null;
        if (Common.getCurMonth() < 10) {
            strMonth = "0" + Common.getCurMonth() + "月";
        } else {
            strMonth = Common.getCurMonth() + "月";
        }
        // Locates the current month label in listMonth as given, since this dialog does not refill
        // it.
        int  monthPosition = Common.getSpecifyIndex(listMonth, strMonth);
        wv2.setItems(listMonth, monthPosition); // 设置默认位置

        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {

            }
        });
        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
            }
        });


        TextView tv_walter_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_walter_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // 设置点击事件
        tv_walter_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curokOnClickListenerWheel != null){
                    // Sends the year and month labels with null for the day, as this layout has no
                    // day wheel.
                    curokOnClickListenerWheel.data(wv1.getSelectedItem(),wv2.getSelectedItem(),null);
                }


            }
        });
        // 设置点击事件
        tv_walter_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _bottomDialog.dismiss();
            }
        });
        if (_bottomDialog != null  && _bottomDialog.isShowing()) {
            return;
        }
        _bottomDialog = new BottomDialog(context,
                R.style.ActionSheetDialogStyle);
        _bottomDialog.setContentView(view);
        _bottomDialog.show();
    }


    //滚轮对话框选择科目
    public void showWheelDialogCourse() {
        // Same single-wheel flow as showWheelExamType, built on its own layout with the title set
        // after the buttons are found.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date_time_course, null);
        final WheelView wv1 = (WheelView) view.findViewById(R.id.wv1);

        int position = Common.getSpecifyIndex(listYear, Common.getCurYear()+"年");
        wv1.setItems(listYear, position); // 设置默认位置


        TextView tv_walter_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_walter_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_update_state= (TextView) view.findViewById(R.id.tv_update_state);
        tv_update_state.setText(title);
        // 设置点击事件
        tv_walter_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curokOnClickListenerWheel != null){
                    // The second callback argument is the markCourse value for the selected label,
                    // or null when none is mapped.
                    String  str = markCourse.get(wv1.getSelectedItem());
                    curokOnClickListenerWheel.data(wv1.getSelectedItem(),str,null);
                }


            }
        });
        // 设置点击事件
        tv_walter_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _bottomDialog.dismiss();
            }
        });
        if (_bottomDialog != null  && _bottomDialog.isShowing()) {
            return;
        }
        _bottomDialog = new BottomDialog(context,
                R.style.ActionSheetDialogStyle);
        _bottomDialog.setContentView(view);
        _bottomDialog.show();
    }


    /**
     * Closes the most recently created dialog; does nothing if no show method has created one yet.
     */
    public void dismissDialog() {
        if (_bottomDialog != null ) {
            _bottomDialog.dismiss();
        }
    }
}
