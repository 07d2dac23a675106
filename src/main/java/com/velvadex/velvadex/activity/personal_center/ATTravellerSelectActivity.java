/*
 * Screen for choosing which saved travellers fill a booking's adult and child places, with limits
 * and flight type taken from the ATTravellerValue intent extra. initData loads the traveller list
 * (from the extra when signed in, from JSON in preferences otherwise), marks the travellers
 * already in the passenger list as selected and counts adults and children. Each tap passes
 * ID-document checks in onItemSelected; updateTravellerSelectState then moves adultNo and childNo
 * against the limits, keeping the list flags and selectedTravellerList in step. Travellers added
 * or edited in a child screen are merged, re-sorted and saved. initContent calls
 * toSelectTraveller, which returns the selection with result code 200 only when the counts match
 * the limits exactly.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.flight.ATFlightPassagerActivity;
import com.velvadex.velvadex.adapter.user.TravellerAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATTravellerIdType;
import com.velvadex.velvadex.view.traveller.TravellerSelectView;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.model.person_center.ATTravellerValue;
import com.velvadex.velvadex.presenter.traveller.TravellerPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ATTravellerSelectActivity extends ATTitleActivity implements TravellerSelectView {
    /**
     * Built in initListView; it is still null while readTravellerFromFile runs earlier in the same
     * method, which is why refreshAdapter checks it.
     */
    private TravellerAdapter adapter;
    @Bind(R.id.add_button)
    Button addButton;

    @Bind(R.id.traveller_listView)
    ListView travellerListView;
    /**
     * Every traveller shown in the list; refreshTravellerList replaces this field with the
     * presenter's sorted list.
     */
    private List<ATCommonTraveller> allTravellerList = new ArrayList<>();
    /**
     * Travellers currently chosen, matched to allTravellerList entries by travellerId when signed
     * in and by local UUID otherwise.
     */
    private List<ATCommonTraveller> selectedTravellerList = new ArrayList<>();
    /**
     * Replaced by the intent extra in initData; this default object is used only until then.
     */
    private ATTravellerValue travellerValue = new ATTravellerValue();
    //完善过护照信息的priority列表
    private List<String> priorityList = new ArrayList<>();
    /**
     * For domestic flights, every ID type of the last tapped traveller, stored as strings and
     * rebuilt by removeEmptyPriority on each tap.
     */
    private List<String> priorityIdTypeList = new ArrayList<>();
    /**
     * Running counts of selected adults and children, kept at or under the adult and child numbers
     * of travellerValue when selecting.
     */
    private int adultNo;
    private int childNo;
    private TravellerPresenter presenter;
    /**
     * Member id when signed in, otherwise ATApplication.sAppTag; used as the suffix of the
     * preferences key for saved travellers.
     */
    private String mMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The layout and ButterKnife binding must come before initData, because initListView uses
     * travellerListView and updateTitleNum uses addButton; the presenter must be attached first
     * because refreshTravellerList calls it.
     */
    private void init() {
        setContentView(R.layout.activity_common_information);
        ButterKnife.bind(this);
        presenter = new TravellerPresenter();
        presenter.attachView(this);
        initData();
    }

    @Override
    public void initContent() {
        // Delegates to the confirm logic, which either returns the selection or shows a toast.
        toSelectTraveller();
    }

    private void initData() {
        // Without the extra there is nothing to select for, so the screen closes and returns
        // before any code reads the null value.
        travellerValue = (ATTravellerValue) getIntent().getSerializableExtra("at_traveller_value");
        if (travellerValue == null) {
            this.finish();
            return;
        }
        if (AppPreferences.getInstance().getSignIn() != null) {
            mMemberId = AppPreferences.getInstance().getSignIn().getMemberID();
        } else {
            mMemberId = ATApplication.sAppTag;
        }
        refreshView();
        setListener();
    }

    /**
     * Builds the list state: signed in, the list comes from the extra; otherwise
     * readTravellerFromFile appends stored travellers. Flags are cleared, then each passenger from
     * the extra is copied into selectedTravellerList, matching list entries are marked, and the
     * counts are rebuilt. Example: a passenger list of one adult and one child yields adultNo 1
     * and childNo 1.
     */
    void initListView() {
        if (AppPreferences.getInstance().getSignIn() != null) {
            allTravellerList = travellerValue.getTravellerList();
        } else {
            readTravellerFromFile();
        }

        // Clears stale select and conversion flags so that the passenger list below is the only
        // source of the initial selection.
        initCheckState();

        List<ATCommonTraveller> passengerList = travellerValue.getPassengerList();
        if (!ListUtils.isEmpty(passengerList)) {
            selectedTravellerList.addAll(passengerList);
            int len = selectedTravellerList.size();
            for (int i = 0; i < len; i++) {
                int travellerId = selectedTravellerList.get(i).getTraveller().getTravellerId();
                String localTravellerUUID = selectedTravellerList.get(i).getTraveller().getLocalTravellerUUID();
                for (int j = 0, l = allTravellerList.size(); j < l; j++) {
                    if (AppPreferences.getInstance().getSignIn() != null) {
                        if (travellerId == allTravellerList.get(j).getTraveller().getTravellerId()) {
                            allTravellerList.get(j).getTraveller().setSelect(true);
                        }
                    } else {
                        if (localTravellerUUID.equalsIgnoreCase(allTravellerList.get(j).getTraveller().getLocalTravellerUUID())) {
                            allTravellerList.get(j).getTraveller().setSelect(true);
                        }
                    }
                }

                // The counts follow the passenger list itself, whether or not a matching list
                // entry was found above.
                if (selectedTravellerList.get(i).getTraveller().isChild()) {
                    childNo++;
                } else {
                    adultNo++;
                }
            }
        }
        // The adapter's per-item callback passes the position, the new state and the current list
        // to the presenter.
        adapter = new TravellerAdapter(this, allTravellerList, travellerValue, new TravellerAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position, boolean isSelected) {
                presenter.updateTravellerSelection(position, isSelected, allTravellerList);
            }
        });

        // Marks and sorts the list before the adapter is attached to the view.
        refreshTravellerList(allTravellerList);
        travellerListView.setAdapter(adapter);
    }

    /**
     * Resets selection and both conversion flags on every traveller.
     */
    private void initCheckState() {
        for (int i = 0, len = allTravellerList.size(); i < len; i++) {
            allTravellerList.get(i).getTraveller().setSelect(false);
            allTravellerList.get(i).getTraveller().setChangeAdultToChild(false);
            allTravellerList.get(i).getTraveller().setChangeChildToAdult(false);
        }
    }

    /**
     * Unlike initCheckState, this keeps the select flag and clears only the conversion flags; it
     * runs before saving, so the stored JSON carries no conversion flags.
     */
    private void initChangeState() {
        for (int i = 0, len = allTravellerList.size(); i < len; i++) {
            allTravellerList.get(i).getTraveller().setChangeAdultToChild(false);
            allTravellerList.get(i).getTraveller().setChangeChildToAdult(false);
        }
    }

    /**
     * 自动选中旅客
     */
    private void selectTraveller(int position) {
        // Accepts only positions 0 to count - 1. performItemClick runs the listener set in
        // setListener, so an automatic selection goes through the same checks as a user tap.
        if (position >= 0 && position <= (travellerListView.getCount() - 1)) {
            travellerListView.performItemClick(travellerListView.getChildAt(position), position, travellerListView.getItemIdAtPosition(position));
        }
    }

    /**
     * 更新界面
     */
    void refreshView() {
        // initListView must run first so the counts are computed before the title shows them.
        initListView();
        updateTitleNum(adultNo, childNo);
    }

    /**
     * getChildAt in selectTraveller returns null for a row that is not on screen, so the listener
     * inflates a spare row to keep the view passed on non-null.
     */
    private void setListener() {
        travellerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                View v = null;
                if (view == null) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.user_air_traveller_item, null);
                } else {
                    v = view;
                }
                onItemSelected(position, v);
            }
        });
    }

    /**
     * Gates a tap on ID data: an international flight needs at least one passport-type document
     * and a first name; a domestic flight needs at least one ID entry and an ID name. A failed
     * check only shows a toast and leaves the selection unchanged.
     */
    void onItemSelected(int position, View view) {
        ATTraveller traveller = allTravellerList.get(position).getTraveller();
        // Rebuilds priorityList and priorityIdTypeList for this traveller before the checks below
        // read them.
        removeEmptyPriority(allTravellerList.get(position).getListTravellerIdInfo());
        if (travellerValue.isInternationalFlight()) {
            if (ListUtils.isEmpty(priorityList)) {
                ToastUtil.showShortToastRes(ATTravellerSelectActivity.this, R.string.please_complete_info_of_passport);
            } else if (StringUtils.isEmpty(traveller.getFirstName())) {
                ToastUtil.showShortToastRes(ATTravellerSelectActivity.this, R.string.please_complete_info);
            } else {
                updateTravellerSelectState(traveller, position);
            }
        } else {
            if (ListUtils.isEmpty(priorityIdTypeList) || StringUtils.isEmpty(traveller.getIdName())) {
                ToastUtil.showShortToastRes(ATTravellerSelectActivity.this, R.string.please_complete_info);
            } else {
                updateTravellerSelectState(traveller, position);
            }
        }

    }

    /**
     * Toggles one traveller. An unselected baby is always rejected with a limit toast. Deselecting
     * lowers a count picked by the conversion flags. Selecting raises the matching count while it
     * is below its limit and returns early with a toast once the limit is reached.
     */
    private void updateTravellerSelectState(ATTraveller traveller, int position) {
        if (traveller.isBaby() && (!traveller.isSelect())) {
            if (travellerValue.getChildNumber() != 0) {
                showChildLimitDialog();
            } else {
                showAdultLimitDialog();
            }
            return;
        }
        if (traveller.isSelect()) {
            // Without conversion flags, a child lowers childNo if it is positive; otherwise
            // adultNo is lowered if positive, so neither count goes below zero.
            if (!traveller.isChangeAdultToChild() && !traveller.isChangeChildToAdult()) {
                if (traveller.isChild() && childNo > 0) {
                    childNo--;
                } else if (adultNo > 0) {
                    adultNo--;
                }
            } else {
                // With a conversion flag, child-to-adult or baby lowers childNo when it is
                // positive; otherwise adult-to-child or baby lowers adultNo when it is positive.
                if ((traveller.isChangeChildToAdult() || traveller.isBaby()) && (childNo > 0)) {
                    childNo--;
                } else if (traveller.isChangeAdultToChild() || traveller.isBaby()) {
                    if (adultNo > 0) {
                        adultNo--;
                    }
                }
            }

            // Clears both the wrapper flag and the inner traveller flag, then drops the matching
            // entry from selectedTravellerList.
            allTravellerList.get(position).setSelected(false);
            allTravellerList.get(position).getTraveller().setSelect(false);
            removeSelected(position);

        } else {
            if (traveller.isChild()) {
                // A booking with no child places cannot take a child, so only the adult limit is
                // shown.
                if (travellerValue.getChildNumber() == 0) {
                    showAdultLimitDialog();
                    return;
                }
                // Example: child limit 1 and childNo 1 shows the toast and changes nothing;
                // childNo 0 becomes 1 and the traveller is added.
                if (childNo == travellerValue.getChildNumber()) {
                    showChildLimitDialog();
                    return;
                } else if (childNo < travellerValue.getChildNumber()) {
                    childNo++;
                }
            } else {
                // At the adult limit, the toast wording depends on whether the booking has child
                // places.
                if (adultNo == travellerValue.getAdultNumber()) {
                    if (travellerValue.getChildNumber() == 0) {
                        showAdultLimitDialog();
                    } else {
                        showChildLimitDialog();
                    }
                    return;
                } else if (adultNo < travellerValue.getAdultNumber()) {
                    adultNo++;
                }
            }

            allTravellerList.get(position).setSelected(true);
            allTravellerList.get(position).getTraveller().setSelect(true);
            selectedTravellerList.add(allTravellerList.get(position));
        }
        // Reached only after an accepted toggle; rejected paths have already returned without
        // changing the title or list.
        setTitle(getSelectTitle(adultNo, childNo));
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the first selected entry with the same travellerId (signed in) or the same local
     * UUID compared without case (not signed in). The loop returns right after the removal, so
     * shifted indices are never read.
     */
    private void removeSelected(int position) {
        if (!ListUtils.isEmpty(selectedTravellerList)) {
            for (int i = 0; i < selectedTravellerList.size(); i++) {
                ATCommonTraveller tra = selectedTravellerList.get(i);
                if (AppPreferences.getInstance().getSignIn() != null) {
                    if (allTravellerList.get(position).getTraveller().getTravellerId() == tra.getTraveller().getTravellerId()) {
                        allTravellerList.get(position).setSelected(false);
                        selectedTravellerList.remove(tra);
                        return;
                    }
                } else {
                    if (allTravellerList.get(position).getTraveller().getLocalTravellerUUID().equalsIgnoreCase(tra.getTraveller().getLocalTravellerUUID())) {
                        allTravellerList.get(position).setSelected(false);
                        selectedTravellerList.remove(tra);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Short toast made of the price-limit text, the allowed adult count and the adult label.
     */
    private void showAdultLimitDialog() {
        ToastUtil.showShortToast(this, StringUtils.concat(new String[]{
                        this.getString(R.string.current_price_limit),
                        String.valueOf(travellerValue.getAdultNumber()),
                        this.getString(R.string.adult)
        }));
    }

    /**
     * Same text as showAdultLimitDialog, followed by a space, the allowed child count and the
     * child label.
     */
    private void showChildLimitDialog() {
        ToastUtil.showShortToast(this,
                StringUtils.concat(this.getString(R.string.current_price_limit)
                        , String.valueOf(travellerValue.getAdultNumber())
                        , this.getString(R.string.adult)
                        , " "
                        , String.valueOf(travellerValue.getChildNumber())
                        , this.getString(R.string.child)));
    }

    /**
     * With nothing chosen, the title is the choose prompt. Otherwise it reads has_choose, two
     * spaces, adultNo, the backslash resource, the adult limit and the adult label, and adds the
     * child part only when the booking has child places. Example: 1 of 2 adults and no child
     * places gives has_choose + "  1" + backslash + "2" + adult.
     */
    private String getSelectTitle(int adultNo, int childNo) {
        String newTitle = "";
        if (adultNo == 0 && childNo == 0) {
            newTitle = getString(R.string.choose_air_traveller);
        } else {
            if (travellerValue.getChildNumber() == 0) {
                newTitle = StringUtils.concat(this.getString(R.string.has_choose)
                        , "  "
                        , String.valueOf(adultNo)
                        , this.getString(R.string.backslash)
                        , String.valueOf(travellerValue.getAdultNumber())
                        , this.getString(R.string.adult));
            } else {
                newTitle = StringUtils.concat(this.getString(R.string.has_choose)
                        , "  "
                        , String.valueOf(adultNo)
                        , this.getString(R.string.backslash)
                        , String.valueOf(travellerValue.getAdultNumber())
                        , this.getString(R.string.adult)
                        , " "
                        , String.valueOf(childNo)
                        , this.getString(R.string.backslash)
                        , String.valueOf(travellerValue.getChildNumber())
                        , this.getString(R.string.child));
            }
        }
        return newTitle;
    }

    /**
     * 刷新航空旅客列表
     */
    private void refreshTravellerList(List<ATCommonTraveller> travellerList) {
        // The presenter marks entries that match selectedTravellerList, then the sorted result
        // replaces allTravellerList; every caller passes allTravellerList as the argument.
        presenter.markSelected(selectedTravellerList, travellerList);
        allTravellerList = presenter.sortTravellers(allTravellerList);
    }

    /**
     * 刷新adapter
     */
    private void refreshAdapter() {
        // Skipped while the adapter is still null, as during the first file read.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 保存航空旅客信息
     */
    public void saveTravellerToFile(List<ATCommonTraveller> airTravellerList) {
        // Conversion flags are cleared before the list is serialized. The key prefix
        // "travellerInfo" (signed in) or "nologintravellerInfo" (not signed in) plus mMemberId is
        // the same key that readTravellerFromFile reads.
        initChangeState();
        if (AppPreferences.getInstance().getSignIn() != null) {
            AppPreferences.getInstance().putValue(StringUtils.concat(new String[]{"travellerInfo", mMemberId}), JSON.toJSONString(airTravellerList));
        } else {
            AppPreferences.getInstance().putValue(StringUtils.concat(new String[]{"nologintravellerInfo", mMemberId}), JSON.toJSONString(airTravellerList));
        }
    }

    /**
     * 更新标题
     */
    private void updateTitleNum(int adultNo, int childNo) {
        // Sets the count title, the add-button text and the completion subtitle together.
        setTitle(getSelectTitle(adultNo, childNo));
        addButton.setText(ResourceHelper.getString2(R.string.add_air_passenger));
        setSubtitleResId(R.string.at_complete);
    }

    @OnClick(R.id.add_button)
    void toAddPassengerActivity(View view) {
        // Opens the passenger editor with a fresh value marked as coming from this screen and
        // carrying the flight type; request code 100 is the one onActivityResult handles.
        Intent intent = new Intent(getContext(), ATFlightPassagerActivity.class);
        ATTravellerValue value = new ATTravellerValue();
        value.setFromTraveller(true);
        value.setInternationalFlight(this.travellerValue.isInternationalFlight());
        intent.putExtra("at_traveller_value", value);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 that returns result code 200 with data is handled; any other result
        // leaves the list as it is.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            Bundle bundle = data.getExtras();
            handleEditBack(bundle);
        }
    }

    /**
     * 处理添加/编辑返回
     */
    private void handleEditBack(Bundle bundle) {
        // Reads the traveller and the edit flag and position; absent keys give false and 0. A new
        // traveller is appended; an edited one is replaced through the presenter and may be
        // auto-tapped again. The list is then marked, sorted, redrawn and saved.
        if (bundle != null) {
            ATCommonTraveller airTraveller = (ATCommonTraveller) bundle.getSerializable("atcommontraveller");
            boolean isEdit = bundle.getBoolean("editAirTraveller");
            int position = bundle.getInt("editPosition");

            if (airTraveller != null) {
                if (!isEdit) {
                    allTravellerList.add(airTraveller);
                } else {
                    presenter.replaceTraveller(airTraveller, allTravellerList);
                    reSelectTraveller(position);
                }
                //根据selectedTravellerList标记allTravellerList
                refreshTravellerList(allTravellerList);
                refreshAdapter();
                saveTravellerToFile(allTravellerList);
            }
        }
    }

    //补选自动选中项
    private void reSelectTraveller(int position) {
        // An empty list or an out-of-range position does nothing.
        if (ListUtils.isEmpty(allTravellerList) || position < 0 || (position > allTravellerList.size() - 1)) {
            return;
        }
        ATCommonTraveller traveller = allTravellerList.get(position);
        if (traveller == null) {
            return;
        }
        // Auto-taps a baby or a selected traveller that has a conversion flag. The tap passes the
        // usual ID checks, so a selected converted traveller is deselected with its count lowered,
        // and an unselected baby gets the limit toast.
        if ((traveller.getTraveller().isBaby() || (traveller.getTraveller().isChangeAdultToChild() && traveller.getTraveller().isSelect()) || (traveller.getTraveller().isChangeChildToAdult() && traveller.getTraveller().isSelect()))) {
            selectTraveller(position);
        }
    }

    /**
     * 确认选择游客
     */
    private void toSelectTraveller() {
        // Returns the selection only when it is not empty and the counts equal the limits: the
        // adult count alone when there are no child places, both counts otherwise. Example: limits
        // of 2 adults and 1 child with adultNo 2 and childNo 0 show the child-limit toast and keep
        // the screen open.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (!ListUtils.isEmpty(selectedTravellerList)) {
            // Copies each inner select flag onto its wrapper flag so the returned list carries the
            // current selection.
            syncSelectState();
            if (travellerValue.getChildNumber() == 0) {
                if (adultNo == travellerValue.getAdultNumber()) {
                    bundle.putSerializable("selectAirTravellerList", (Serializable) selectedTravellerList);
                    bundle.putSerializable("travellerList", (Serializable) allTravellerList);
                    intent.putExtras(bundle);
                    // Result code 200 carries the keys "selectAirTravellerList" and
                    // "travellerList"; the list is saved before the screen finishes.
                    setResult(200, intent);
                    saveTravellerToFile(allTravellerList);
                    finish();
                } else {
                    showAdultLimitDialog();
                }
            } else {
                if (adultNo == travellerValue.getAdultNumber() && childNo == travellerValue.getChildNumber()) {
                    bundle.putSerializable("selectAirTravellerList", (Serializable) selectedTravellerList);
                    bundle.putSerializable("travellerList", (Serializable) allTravellerList);
                    intent.putExtras(bundle);
                    setResult(200, intent);
                    saveTravellerToFile(allTravellerList);
                    finish();
                } else {
                    showChildLimitDialog();
                }
            }
        } else {
            // The empty-selection prompt uses the general traveller wording for tour and
            // flight-hotel bookings and the air-traveller wording otherwise.
            String ts = travellerValue.isAddTourTraveller() || travellerValue.isAddFlightHotelTraveller() ?
                    getString(R.string.please_select_traveller_people) : getString(R.string.please_select_air_traveller);
            ToastUtil.showShortToast(this, ts);
        }
    }

    /**
     * 同步选择状态
     */
    private void syncSelectState() {
        // Sets each wrapper flag to the value of its inner traveller flag.
        for (int i = 0, len = allTravellerList.size(); i < len; i++) {
            if (allTravellerList.get(i).getTraveller().isSelect()) {
                allTravellerList.get(i).setSelected(true);
            } else {
                allTravellerList.get(i).setSelected(false);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
        // Closes any progress dialog when a presenter load ends.
        DialogUtils.dismissProgress();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResponse(ATAPIResponse<List<ATCommonTraveller>> response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dismissDialog();
        // Detaches this view from the presenter attached in init.
        presenter.detachView();
    }

    /**
     * 从文件中读取航空常旅客信息
     */
    private void readTravellerFromFile() {
        // Reads the JSON stored under the same key saveTravellerToFile writes; the "" default
        // means nothing is stored, and the list is then left unchanged.
        String travellerJson;
        if (AppPreferences.getInstance().getSignIn() != null) {
            travellerJson = (String) AppPreferences.getInstance().getValue(StringUtils.concat(new String[]{"travellerInfo", mMemberId}), "");
        } else {
            travellerJson = (String) AppPreferences.getInstance().getValue(StringUtils.concat(new String[]{"nologintravellerInfo", mMemberId}), "");
        }
        if (!StringUtils.isEmpty(travellerJson)) {
            List<ATCommonTraveller> airTravellerList = JSON.parseArray(travellerJson, ATCommonTraveller.class);
            // Parsed travellers are appended only when not signed in, then marked, sorted and
            // redrawn.
            if (AppPreferences.getInstance().getSignIn() == null) allTravellerList.addAll(airTravellerList);
            refreshTravellerList(allTravellerList);
            refreshAdapter();
        }
    }

    @Override
    public ATTravellerValue getTravellerValue() {
        return travellerValue;
    }

    //筛选已经填写护照的旅客相关信息
    private void removeEmptyPriority(List<ATTravellerIdInfo> listTravellerIdInfo) {
        // Cleared first so both lists describe only the traveller just tapped. For international
        // flights, only the passport, Hong Kong card, Taiwan card and home card types are kept in
        // priorityList; for domestic flights, every ID type goes into priorityIdTypeList.
        priorityList.clear();
        priorityIdTypeList.clear();
        for (int i = 0, len = listTravellerIdInfo.size(); i < len; i++) {
            int priority = listTravellerIdInfo.get(i).getIdType();
            if (travellerValue.isInternationalFlight()) {
                if (priority == ATTravellerIdType.PASSPORT.getValue()
                        || priority == ATTravellerIdType.HONG_KONG_CARD.getValue()
                        || priority == ATTravellerIdType.TAIWAN_CARD.getValue()
                        || priority == ATTravellerIdType.TAIWAN_CARD.getValue()
                        || priority == ATTravellerIdType.HOME_CARD.getValue()) {
                    priorityList.add(String.valueOf(priority));
                }
            } else {
                priorityIdTypeList.add(String.valueOf(priority));
            }
        }
    }
}
