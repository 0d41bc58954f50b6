/*
 * Lets the user pick a region as the first registration step. initData registers on EventBus,
 * wires the views in initViews, adds a floating letter overlay in initOverlay, then requests the
 * region list. On success, showCities fills in pinyin and initials, sorts by first pinyin letter
 * and fills displayedCities, which the grouped list and the letter bar show. Typing in sh hides
 * that list and shows searchResults, which filterCities builds from cityEntities. A tap on a row
 * in either list opens RegistSecondActivity with that row's areaid and areaname, and a
 * "REGIST_SUCCESS" or "LOGIN_SUCCESS" message closes the screen.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.City;
import com.elvatix.shangyi.model.response.CityEntity;
import com.elvatix.shangyi.model.response.CityResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.LogUtils;
import com.elvatix.shangyi.tool.PinyinUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;
import com.elvatix.shangyi.widget.MyLetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lzy.okgo.model.HttpParams;

public class RegistFirstActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {
    //输入框
    @BindView(R.id.sh)
    EditText sh;
    @BindView(R.id.doCancel)
    TextView doCancel;
    @BindView(R.id.personList)
    ListView personList;
    @BindView(R.id.letterListView)
    MyLetterListView letterListView;
    //列出所有城市
    private ArrayList<City> displayedCities = new ArrayList<>();
    /**
     * Sorted copy of every loaded region, rebuilt by showCities before it is appended to
     * displayedCities.
     */
    private ArrayList<City> allCities = new ArrayList<>();
    /**
     * Shared by reference with resultAdapter and read by the resultList click handler, so it must
     * be cleared and refilled in place, never replaced.
     */
    private ArrayList<City> searchResults = new ArrayList<>();
    private ArrayList<String> cityNames = new ArrayList<>();
    private int page = 1;
    private CityListAdapter cityAdapter;

    //列表适配器
    private ResultListAdapter resultAdapter;
    private boolean overlayAdded = false;
    //信息提示框
    private TextView overlayView;
    /**
     * Maps an uppercase initial to the index of the first city in displayedCities with that
     * initial; replaced each time updateLetterIndex runs.
     */
    private HashMap<String, Integer> letterPositions;
    private HideOverlayTask hideOverlayTask;
    private Handler overlayHandler;
    private boolean initialized;
    private boolean overlayShown;
    private ArrayList<CityEntity> cityEntities = new ArrayList<>();

    @BindView(R.id.resultList)
    ListView resultList;

    //没有搜索结果
    @BindView(R.id.tv_noresult)
    TextView tv_noresult;

    /**
     * One slot per city position, holding the initial at the first row of each section and null
     * elsewhere.
     */
    private String[] sectionLetters;

    /**
     * Orders cities by the first character of their pinyin only; for shanghai against beijing, 's'
     * against 'b' is positive, so beijing sorts first. Cities with the same first character
     * compare equal, and Collections.sort is stable, so they keep their server order. Every City
     * needs non-empty pinyin, or substring throws.
     */
    Comparator<City> cityComparator = new Comparator<City>() {
        @Override
        public int compare(City o1, City o2) {
            String firstLetter = o1.getPinyi().substring(0, 1);
            String previousLetter = o2.getPinyi().substring(0, 1);
            int result = firstLetter.compareTo(previousLetter);
            if (result == 0) {
                return firstLetter.compareTo(previousLetter);
            } else {
                return result;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_first;
    }

    //筛选城市
    private void filterCities(String filter) {
        // An empty filter returns before clearing, leaving searchResults as it was; the text
        // watcher clears the list itself before calling here.
        if (StringUtils.isEmpty(filter)) {
            return;
        }
        searchResults.clear();
        try {
            // Parsing picks the mode: text that parses as an int is matched exactly against areaid
            // and left unsorted. Anything else, including digit strings past int range such as
            // 99999999999, lands in the catch and is searched as text.
            Integer.parseInt(filter);
            for (CityEntity city : cityEntities) {
                if (filter.equals(city.getAreaid())) {
                    City result = new City(city.getAreaid(), city.getAreaname(), city.getPinyin());
                    searchResults.add(result);
                }
            }

        } catch (Exception e1) {
            // The first character picks the text mode: an ideograph in U+4E00 to U+9FA5 searches
            // area names by substring, anything else searches the pinyin and all-first-letter
            // strings.
            String str = Character.toString(filter.toCharArray()[0]);
            if (str.matches("[\u4E00-\u9FA5]+")) {
                for (CityEntity city : cityEntities) {
                    if (city.getAreaname().contains(filter)) {
                        City result = new City(city.getAreaid(), city.getAreaname(), city.getPinyin());
                        searchResults.add(result);
                    }
                }
            } else {
                for (CityEntity city : cityEntities) {
                    if (city.getPinyin().contains(filter) || city.getAllFirstLetter().contains(filter)) {
                        City result = new City(city.getAreaid(), city.getAreaname(), city.getPinyin());
                        searchResults.add(result);
                    }
                }
            }
            // Only text results are sorted, using the same comparator as the main list.
            Collections.sort(searchResults, cityComparator);
        }
    }

    /**
     * Reads the list passed to its constructor, which is searchResults itself, so
     * notifyDataSetChanged picks up whatever filterCities put there.
     */
    private class ResultListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<City> cities = new ArrayList<City>();

        public ResultListAdapter(Context context, ArrayList<City> list) {
            inflater = LayoutInflater.from(context);
            this.cities = list;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the City; the click handler indexes searchResults
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ResultViewHolder holder = null;
            // A row is inflated and its holder tagged only when the list offers no recycled view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item, null);
                holder = new ResultViewHolder();
                holder.nameView = convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ResultViewHolder) convertView.getTag();
            }
            holder.nameView.setText(cities.get(position).getName());
            return convertView;
        }

        class ResultViewHolder {
            TextView nameView;

        }
    }

    /**
     * Returns the uppercase first character of the trimmed string when it is an ASCII letter, else
     * "#". For example "chongqing" gives "C", while null, blank or "2nd" gives "#".
     */
    private String getInitialLetter(String city) {
        if (city == null)
            return "#";
        if ("".equals(city.trim()))
            return "#";
        String firstLetters = city.trim().substring(0, 1);
        char firstLetter = firstLetters.charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(firstLetter + "").matches()) {
            return (firstLetter + "").toUpperCase();
        } else {
            return "#";
        }

    }

    private class LetterTouchListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onLetterTouched(String s) {
            // A jump from the letter bar is not a user scroll, so the flag set in
            // onScrollStateChanged is reset.
            userScrolling = false;
            // A letter absent from letterPositions has no section, so nothing moves and no overlay
            // appears.
            if (letterPositions.get(s) != null) {
                int position = letterPositions.get(s);
                personList.setSelection(position);
                overlayView.setText(s);
                overlayView.setVisibility(View.VISIBLE);
                // Cancelling the pending hide before posting a new one keeps the overlay up for a
                // full second after the last letter touched.
                overlayHandler.removeCallbacks(hideOverlayTask);
                overlayHandler.postDelayed(hideOverlayTask, 1000);
            }
        }
    }

    private class HideOverlayTask implements Runnable {
        @Override
        public void run() {
            overlayView.setVisibility(View.GONE);
        }
    }

    public class CityListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<City> cities;
        private Context context;
        /**
         * getItemViewType returns only 0, 1 or 2, all below this count as ListView requires; every
         * type uses the same row layout.
         */
        final int viewTypeCount = 5;

        public CityListAdapter(Context context, List<City> list) {
            this.inflater = LayoutInflater.from(context);
            this.cities = list;
            this.context = context;
        }

        /**
         * Must run after the backing list changes and before notifyDataSetChanged. A section
         * starts wherever a city's initial differs from the previous row's; for pinyins anshan,
         * baoding, beijing it records A at 0 and B at 1 and sends [A, B] to the letter bar.
         */
        public void updateLetterIndex() {
            letterPositions = new HashMap<String, Integer>();
            sectionLetters = new String[cities.size()];
            ArrayList<String> letters = new ArrayList<String>();
            for (int i = 0; i < cities.size(); i++) {
                String currentChar = getInitialLetter(cities.get(i).getPinyi());
                String previousChar = (i - 1) >= 0 ? getInitialLetter(cities.get(i - 1).getPinyi()) : " ";
                if (!previousChar.equals(currentChar)) {
                    String l = getInitialLetter(cities.get(i).getPinyi());
                    letterPositions.put(l, i);
                    sectionLetters[i] = l;
                    LogUtils.logError("首字母：" + l);
                    letters.add(l);
                }
            }
            letterListView.setLetters(letters);
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // The first two rows get types 0 and 1, so they are recycled apart from the rest.
            if (position < 2) {
                return position;
            } else {
                return 2;
            }
        }

        @Override
        public int getViewTypeCount() {
            return viewTypeCount;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            CityViewHolder holder = null;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item, null);
                holder = new CityViewHolder();
                holder.alphaView = convertView.findViewById(R.id.alpha);
                holder.nameView = convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (CityViewHolder) convertView.getTag();
            }

            holder.nameView.setText(cities.get(position).getName());
            // Uses the same test as updateLetterIndex; row 0 compares against " ", which
            // getInitialLetter never returns, so the first row always shows a header.
            String currentChar = getInitialLetter(cities.get(position).getPinyi());
            String previousChar = (position - 1) >= 0 ? getInitialLetter(cities.get(position - 1).getPinyi()) : " ";
            if (!previousChar.equals(currentChar)) {
                holder.alphaView.setVisibility(View.VISIBLE);
                holder.alphaView.setText(currentChar);
            } else {
                // Hidden explicitly because a recycled row may still show a header from an earlier
                // position.
                holder.alphaView.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class CityViewHolder {
            TextView alphaView;
            TextView nameView;
        }
    }

    /**
     * Set true by touch or fling scrolling and back to false when a letter is touched.
     */
    private boolean userScrolling = false;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!userScrolling) {
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger drag or a fling counts as user scrolling; settling to idle leaves the flag
        // unchanged.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            userScrolling = true;
        }
    }

    //初始化搜索框窗口
    private void initViews() {
        sh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text switches to search mode, hiding the grouped list and the
                // letter bar; empty text restores them and hides both search views.
                if (s.toString() != null && !"".equals(s.toString())) {
                    searchResults.clear();
                    letterListView.setVisibility(View.GONE);
                    personList.setVisibility(View.GONE);
                    filterCities(s.toString());
                    // With no match, only the empty-result label shows.
                    if (searchResults.size() <= 0) {
                        tv_noresult.setVisibility(View.VISIBLE);
                        resultList.setVisibility(View.GONE);
                    } else {
                        tv_noresult.setVisibility(View.GONE);
                        resultList.setVisibility(View.VISIBLE);
                        resultAdapter.notifyDataSetChanged();
                    }

                } else {
                    letterListView.setVisibility(View.VISIBLE);
                    personList.setVisibility(View.VISIBLE);
                    resultList.setVisibility(View.GONE);
                    tv_noresult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel button follows the trimmed text, so whitespace alone hides it even
                // though the search branch above still runs.
                if (StringUtils.isEmpty(sh.getText().toString().trim())) {
                    doCancel.setVisibility(View.GONE);
                } else {
                    doCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener());
        // Set before loadCities so LetterTouchListener finds an empty map rather than null until
        // updateLetterIndex replaces it.
        letterPositions = new HashMap<String, Integer>();
        overlayHandler = new Handler();
        hideOverlayTask = new HideOverlayTask();
        initialized = true;
        personList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Positions index displayedCities directly because that is the list cityAdapter
                // shows.
                bundle.putString("areaid", displayedCities.get(position).getId());
                bundle.putString("areaname", displayedCities.get(position).getName());
                ActivityUtils.startActivityWithBundle(activity,RegistSecondActivity.class,bundle);
            }
        });
        page = 1;
        // Must exist before the network reply, because showCities calls updateLetterIndex and
        // notifyDataSetChanged on it.
        cityAdapter = new CityListAdapter(activity, displayedCities);
        personList.setAdapter(cityAdapter);
        personList.setOnScrollListener(this);
        // Given searchResults itself, so the results filterCities writes reach the adapter.
        resultAdapter = new ResultListAdapter(this, searchResults);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("areaid", searchResults.get(position).getId());
                bundle.putString("areaname", searchResults.get(position).getName());
                ActivityUtils.startActivityWithBundle(activity,RegistSecondActivity.class,bundle);
            }
        });
    }

    private void initOverlay() {
        overlayShown = true;
        // Inflated without a parent because it is attached to the window, not to the layout.
        overlayView = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
        overlayView.setVisibility(View.INVISIBLE);
        // A wrap-content application window that takes neither focus nor touches, so the overlay
        // floats over the list without stealing input from the search box or the letter bar.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // overlayAdded blocks a second addView and tells onDestroy whether removeView is needed;
        // if addView throws it stays false, and overlayView exists but is not on screen.
        if (!overlayAdded) {
            try {
                windowManager.addView(overlayView, lp);
                overlayAdded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the city list. The loading dialog shown here is dismissed on failure, on a null
     * response or an empty list, or at the end of showCities.
     */
    private void loadCities() {
        showLoadingDialog();
        ApiClient.get(activity, CityResponse.class, new NetworkClient.ResultCallback() {

            @Override
            public HttpParams configure(HttpParams params) {
                // The request is selected by this method parameter.
                params.put("method", "brokerregion_query");
                return params;
            }

            @Override
            public void onError(int resultCode, String resultMsg, Object response) {
                dismissLoadingDialog();
                ToastUtils.showText(activity, resultMsg);
            }

            @Override
            public void onSuccess(Object response) {
                CityResponse res = (CityResponse) response;
                if (res != null) {
                    // Only a non-empty list replaces cityEntities and goes on to showCities, which
                    // dismisses the dialog itself; an empty reply keeps the previous entities.
                    if (res.getData() != null && res.getData().size() > 0) {
                        cityEntities.clear();
                        cityEntities.addAll(res.getData());
                        showCities();
                    } else {
                        dismissLoadingDialog();
                    }
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Fills pinyin and all-first-letter strings for every entity, then rebuilds and sorts
     * allCities. It appends allCities to displayedCities without clearing it first;
     * displayedCities starts empty, and initData calls loadCities once.
     */
    private void showCities() {
        for (int i = 0; i < cityEntities.size(); i++) {
            // 多音字，手动指定拼音
            if (!StringUtils.isEmpty(cityEntities.get(i).getAreaname()) && cityEntities.get(i).getAreaname().equals("重庆")) {
                cityEntities.get(i).setPinyin("chongqing");
            } else {
                cityEntities.get(i).setPinyin(PinyinUtils.getPinyin(cityEntities.get(i).getAreaname()));
            }
            // Initials are stored for the pinyin-or-initials match in filterCities.
            cityEntities.get(i).setAllFirstLetter(PinyinUtils.getFirstLetters(cityEntities.get(i).getAreaname()));
        }
        allCities.clear();
        for (int i = 0; i < cityEntities.size(); i++) {
            City city = new City(cityEntities.get(i).getAreaid(), cityEntities.get(i).getAreaname(), cityEntities.get(i).getPinyin());
            allCities.add(city);
        }
        Collections.sort(allCities, cityComparator);
        displayedCities.addAll(allCities);
        // The index is rebuilt before notifying, so the letter bar and the section headers match
        // the new rows.
        cityAdapter.updateLetterIndex();
        cityAdapter.notifyDataSetChanged();
        dismissLoadingDialog();
    }

    @OnClick({R.id.leftIcon, R.id.doCancel})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.doCancel:
                // Clearing the text fires the watcher's empty branch, which restores the grouped
                // list.
                sh.setText("");
                doCancel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {
        setTitleText("注册");
        titleTv.setTextColor(getResources().getColor(R.color.txt_555555));
        setLeftIconRes(R.mipmap.ic_back_black);
        setTitleBarColor(getResources().getColor(R.color.white));
        setLightStatusBar();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Order matters: initViews creates cityAdapter and the handler, and initOverlay creates
        // overlayView, before the request whose reply uses them.
        initViews();
        initOverlay();
        loadCities();
    }

    @Override
    protected int getRootLayoutId() {
        return R.id.rootLayout;
    }

    @Override
    public void onBackPressed() {
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes the overlay only if addView succeeded, since removing a view that was never
        // added would throw.
        if (overlayAdded) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // 处理消息更新
        if (!StringUtils.isEmpty(message)) {
            // Any other non-empty string is ignored; delivery is on the main thread, so finish
            // runs on the UI thread.
            if(message.equals("REGIST_SUCCESS")||message.equals("LOGIN_SUCCESS")){
                finish();
            }
        }
    }
}
