/*
 * Shows the saved travellers of a member or a guest in one list. The user can add, edit and delete
 * them, and in booking modes pick passengers within adult and child limits. Flags in the launching
 * intent's extras choose the mode and are read on demand through the is*() getters. The callbacks
 * submitForm, clearInput, showDialog and hideDialog install the adapter for each mode over the
 * shared travellerList. Guests' travellers are kept in preferences, while members' are fetched
 * through the presenter and cached. Every merge goes through updateTravellers, which reconciles
 * the selection, refreshes the adapter and saves, and sendDataToTopPage hands picked passengers
 * back to the caller.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTranslucentActivity;
import com.velvadex.velvadex.adapter.traveller.SelectableTravellerAdapter;
import com.velvadex.velvadex.adapter.traveller.TravellerAdapter;
import com.velvadex.velvadex.adapter.traveller.TravellerInfoAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATDeleteTravellerRequest;
import com.velvadex.velvadex.api.request.ATTravellerRequest;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.presenter.member.TravellerPresenter2;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.TravellerEditCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ATTravellerActivity extends ATTranslucentActivity implements TravellerEditCallback {

    /**
     * Number of adults currently picked. toggleSelect keeps it at or below getAdultCount(), the
     * limit taken from the extras.
     */
    private int adultCount;

    /**
     * Number of children currently picked, capped in toggleSelect by getChildCount().
     */
    private int childCount;

    /**
     * 是否乘客编辑模式
     */
    private boolean editMode = false;

    /**
     * Extras of the launching intent. Every mode getter and both limit getters read it, so
     * loadData must set it before any of them runs.
     */
    Bundle args;

    /**
     * Created in initViews with this activity as its view, and detached in onDestroy. Results come
     * back through the TravellerEditCallback methods implemented below.
     */
    private TravellerPresenter2 presenter;

    /**
     * The signed-in member's id, or ATApplication.sAppTag for guests. It keys the preference cache
     * and is passed to every request and child screen.
     */
    private String memberId;

    @Bind(R.id.add_button)
    Button addButton;

    @Bind(R.id.traveller_list_view)
    ListView travellerListView;

    @Bind(R.id.warn_text_view)
    TextView warnTextView;

    @Bind(R.id.no_more_result_text_view)
    TextView noMoreResultTextView;

    @Bind(R.id.title_text_view)
    TextView titleTextView;

    @Bind(R.id.complete_text_view)
    TextView completeTextView;

    /**
     * There is one adapter per mode, and each stays null until its setup method runs. That is why
     * updateTravellers checks them before notifying.
     */
    private TravellerInfoAdapter travellerAdapter;

    private SelectableTravellerAdapter contactAdapter;

    TravellerAdapter selectedAdapter;

    /**
     * 当前用户通讯录存储中的联系人列表
     */
    private List<ATCommonTraveller> travellerList = new ArrayList<>();

    /**
     * 已选择的乘客列表
     */
    private List<ATCommonTraveller> selectedTravellers = new ArrayList<>();

    List<ATCommonTraveller> travellers = new ArrayList<>();

    private String[] optionArray;

    /**
     * Identity-document labels from the id_card_pickerview_item array, offered by
     * showSelectDialog.
     */
    private List<String> optionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_traveller);
        // Binding has to follow setContentView so the views exist; bindItemListeners and the setup
        // methods use them.
        ButterKnife.bind(this);

        presenter = new TravellerPresenter2();
        presenter.setView(this);
        loadData();
    }

    private void loadData() {
        // The resource array is copied into optionList for the document-type picker.
        optionArray = getResources().getStringArray(R.array.id_card_pickerview_item);
        for (int i = 0; i < optionArray.length; i++) {
            optionList.add(optionArray[i]);
        }
        // This must come before navigateNext and the loads, since the mode getters read args.
        args = getIntent().getExtras();
        if (AppPreferences.getInstance().getSignIn() != null) {
            memberId = AppPreferences.getInstance().getSignIn().getMemberID();
        } else {
            memberId = ATApplication.sAppTag;
        }


        presenter.navigateNext();
        // Item clicks and long clicks are routed through listener objects created with this
        // activity and the list object current at this point.
        bindItemListeners(travellerList);

        // Guests are served from the preference cache only. For members, loadTravellers adds
        // nothing, and the list comes from refreshMemberTravellers.
        loadTravellers();
        refreshMemberTravellers();
    }

    /**
     * 显示通讯录列表
     */
    void setupTravellerList() {
        setupTravellerViews();
        // Plain traveller-management mode sets its titles first, then installs an adapter over the
        // shared list.
        travellerAdapter = new TravellerInfoAdapter(this, travellerList, isInternationalFlight());
        travellerListView.setAdapter(travellerAdapter);
    }

    /**
     * 显示机票列表
     */
    void setupSelectedList() {
        // Restores the selection the caller passed in under the same key that sendDataToTopPage
        // returns. The counts are added to per entry: for example, 2 adults and 1 child raise
        // adultCount by 2 and childCount by 1.
        List<ATCommonTraveller> selectedTravellers2 = (List<ATCommonTraveller>) args.getSerializable("selectAirTravellerList");
        if (!ListUtils.isEmpty(selectedTravellers2)) {
            selectedTravellers.addAll(selectedTravellers2);
            for (int i = 0; i < selectedTravellers.size(); i++) {
                if (selectedTravellers.get(i).getTraveller().isChild()){
                    childCount++;
                }else {
                    adultCount++;
                }
            }
        }

        // The adapter lists all saved travellers, not only the picked ones; toggleSelect sets each
        // row's select flag.
        selectedAdapter = new TravellerAdapter(this, travellerList, isInternationalFlight(), new TravellerCheckChangeListener(this));
        travellerListView.setAdapter(selectedAdapter);
    }

    void refreshSelectedList() {
        // setupSelectedList must set the counts before the footer title is built from them.
        setupSelectedList();
        updateFooter(adultCount, childCount);
    }

    /**
     * 显示联系人列表
     */
    void setupContactList() {
        setupContactViews();
        contactAdapter = new SelectableTravellerAdapter(this, travellerList, new TravellerContactsResultListener(this));
        travellerListView.setAdapter(contactAdapter);
    }

    /**
     * Opens the add/edit screen for one entry, passing the whole list, its position and every mode
     * flag. The result returns to onActivityResult under request code 100. There, editAirTraveller
     * and editPosition decide between appending and replacing.
     */
    void startEditTraveller(final int position, final boolean isAirTraveller) {
        Intent intent = new Intent(this, ATAddTravellerActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("travellerList", (Serializable) travellerList);
        b.putBoolean("editTraveller", true);
        b.putBoolean("isfromtraveller", true);
        b.putBoolean("isAddToutTraveller", isAddToutTraveller());
        b.putBoolean("addTraveller", isAddTraveller());
        b.putBoolean("addAirTraveller", isAddAirTraveller());
        b.putBoolean("isAddFlightHotelTraveller", isAddFlightHotelTraveller());
        b.putBoolean("editAirTraveller", isAirTraveller);
        b.putBoolean("isInternationalFlight", isInternationalFlight());
        b.putInt("editPosition", position);
        b.putString("memberId", memberId);
        intent.putExtras(b);
        startActivityForResult(intent, 100);
    }

    /**
     * Contact editing opens the contacts screen with addContacts false, under the same request
     * code 100.
     */
    void startEditContact(final int position) {
        Intent intent = new Intent(this, ATContactsActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("travellerList", (Serializable) travellerList);
        b.putBoolean("addContacts", false);
        b.putInt("editPosition", position);
        b.putString("memberId", memberId);
        intent.putExtras(b);
        startActivityForResult(intent, 100);
    }

    void showDeleteDialog(final int position) {
        DialogUtils.showMessageDialog(this, getString(R.string.loading_title), getString(R.string.delete_confirm), new TravellerDeleteDialogListener(this, position));
    }

    void deleteTraveller(final int position) {
        ATAPIRequest request = new ATAPIRequest();
        ATDeleteTravellerRequest deleteRequestBean = new ATDeleteTravellerRequest();
        // The server deletes by travellerId. The local list is not touched here; showResult
        // refetches on success.
        deleteRequestBean.setTravellerId(travellerList.get(position).getTraveller().getTravellerId());
        request.setRequestObject(deleteRequestBean);
        request.setCode(ATAPICode.DELETE_TRAVELLER_CODE.toString());
        presenter.fetchObjectRequest(request);
    }

    private void loadTravellers() {
        String json = null;
        // Members and guests use different key prefixes, each joined with memberId. saveTravellers
        // writes to the same keys.
        if (AppPreferences.getInstance().getSignIn() != null) {
            json = (String) AppPreferences.getInstance().getValue(StringUtils.join("travellerInfo", memberId), "");
        } else {
            json = (String) AppPreferences.getInstance().getValue(StringUtils.join("nologintravellerInfo", memberId), "");
        }
        if (!StringUtils.isEmpty(json)) {
            List<ATCommonTraveller> tempTravellers = JSON.parseArray(json, ATCommonTraveller.class);
            // For members the parsed list is dropped; their list is fetched and merged in
            // updateTravellers instead.
            if (AppPreferences.getInstance().getSignIn() == null) {
                // Cached select flags are cleared so that a passenger saved as picked does not
                // show as picked before this screen's selection is applied.
                travellerList.addAll(clearSelectionState(tempTravellers));
                updateTravellers(travellerList);
            }
        }
    }

    /**
     * Returns the same list it was given, with the select flag set to false on every non-null
     * entry. Null or empty input is returned as is.
     */
    List<ATCommonTraveller> clearSelectionState(List<ATCommonTraveller> travellers) {
        if (!ListUtils.isEmpty(travellers)) {
            for (ATCommonTraveller commonTraveller : travellers) {
                if (commonTraveller != null) {
                    commonTraveller.getTraveller().setSelect(false);
                }
            }
        }
        return travellers;
    }

    private void bindItemListeners(List<ATCommonTraveller> travellerList) {
        travellerListView.setOnItemClickListener(new TravellerItemClickListener(this,travellerList));
        travellerListView.setOnItemLongClickListener(new TravellerItemLongClickListener(this));
    }

    /**
     * Validates the tapped row before toggling. International: if the name shows the placeholder
     * or the first name is empty, only a toast appears. Domestic: the row needs an id name and
     * must not show the placeholder in both text views. A traveller with two or more documents who
     * is not yet picked first goes through showSelectDialog.
     */
    void onItemClick(int position, View view) {
        ATTraveller traveller = travellerList.get(position).getTraveller();
        TextView name = (TextView) view.findViewById(R.id.name_text_view);
        TextView textTextView = (TextView) view.findViewById(R.id.text_text_view);
        List<ATTravellerIdInfo> listIds = travellerList.get(position).getListTravellerIdInfo();
        if (isInternationalFlight()) {
            if (getResources().getString(R.string.select_traveller).equals(name.getText().toString()) || StringUtils.isEmpty(traveller.getFirstName())) {
                ToastUtil.showShortToastRes(this, R.string.fill_information);
                return;
            }
            toggleSelect(traveller, position);
        } else {
            if ((getResources().getString(R.string.select_traveller)).equals(textTextView.getText().toString())
                    && (getResources().getString(R.string.select_traveller)).equals(name.getText().toString())  || StringUtils.isEmpty(traveller.getIdName())) { // 如果没有选择证件
                ToastUtil.showShortToastRes(this, R.string.select_traveller);
                return;
            } else {
                if (listIds.size() >= 2 ) { // 证件数量大于等于两个,弹出dialog,选择证件类型
                    if (!traveller.isSelect()){ //如果没有被选择过,弹出dialog
                        showSelectDialog(traveller, position);
                        return;
                    }else {//如果已经选中，再次选择的时候执行绕过
                        toggleSelect(traveller, position);
                    }
                } else {// 如果不大于等于两个证件,执行绕过
                    toggleSelect(traveller, position);
                }
            }
        }
    }

    /**
     * When picking, the limit is checked first; if it is reached, a warning shows and nothing
     * changes. Unpicking goes through without a check. Example with numAdult 2 and numChild 0: a
     * third adult finds adultCount 2 equal to the limit and, since no children are allowed, gets
     * the adult-only warning. A child also gets the adult-only warning when numChild is 0.
     */
    void toggleSelect(ATTraveller traveller, int position) {
        if (traveller.isSelect()) {
            if (traveller.isChild()) {
                childCount--;
            }else {
                adultCount--;
            }
            traveller.setSelect(false);
            removeSelectedAt(position);
        } else {
            if (traveller.isChild()) {
                if (getChildCount() == 0) {
                    showAdultLimitWarning();
                    return;
                } else if (childCount == getChildCount()) {
                    showChildLimitWarning();
                    return;
                }else {
                    childCount++;
                }
            }else{
                if (adultCount == getAdultCount()){
                    if (getChildCount() == 0 ){
                        showAdultLimitWarning();
                        return;
                    }
                    showChildLimitWarning();
                    return;
                }else{
                    adultCount++;
                }
            }
            traveller.setSelect(true);
            // The entry object from travellerList itself is added, so the list row and the
            // selection share one object.
            selectedTravellers.add(travellerList.get(position));
        }
        // Flight-hotel and tour modes use the default prompt when nothing is picked; other modes
        // use the plain prompt.
        if (isAddFlightHotelTraveller() || isAddToutTraveller()) {
            titleTextView.setText(buildDefaultTitle(adultCount, childCount));
        } else {
            titleTextView.setText(buildTitle(adultCount, childCount));// 带有x人 / x人
        }
        // This needs selectedAdapter, which only setupSelectedList creates.
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by travellerId when it is non-zero, otherwise by localTravellerUUID, and removes
     * only the first match. The return stops the index loop
     * right after removal.
     */
    private void removeSelectedAt(int position) {
        if (!ListUtils.isEmpty(selectedTravellers)) {
            for (int i = 0; i < selectedTravellers.size(); i++) {
                ATCommonTraveller traveller = selectedTravellers.get(i);
                ATTraveller target = travellerList.get(position).getTraveller();
                if (target.getTravellerId() != 0 ? target.getTravellerId() == traveller.getTraveller().getTravellerId()
                        : target.getLocalTravellerUUID().equals(traveller.getTraveller().getLocalTravellerUUID())) {
                    selectedTravellers.remove(traveller);
                    return;
                }
            }
        }
    }

    /**
     * Puts an edited entry back where it was edited. The old copy is found by travellerId when
     * signed in or by local UUID for guests; the first match is removed and the new entry is
     * inserted at editPosition. Example: [A, B, C] with B edited at 1 gives [A, B', C]. With no
     * match nothing is removed and the list grows by one. As List.add requires, editPosition must
     * lie within 0..size.
     */
    private void replaceTraveller(ATCommonTraveller atCommonTraveller, int editPosition) {
        if (!ListUtils.isEmpty(travellerList)) {
            for (int i = 0; i < travellerList.size(); i++) {
                ATCommonTraveller traveller = travellerList.get(i);
                if (AppPreferences.getInstance().getSignIn() != null) {
                    if (traveller.getTraveller().getTravellerId() == (atCommonTraveller.getTraveller().getTravellerId())) {
                        travellerList.remove(i);
                        break;
                    }
                } else {
                    if (traveller.getTraveller().getLocalTravellerUUID().equals(atCommonTraveller.getTraveller().getLocalTravellerUUID())) {
                        travellerList.remove(i);
                        break;
                    }
                }
            }
            travellerList.add(editPosition, atCommonTraveller);
        }
    }

    private void showAdultLimitWarning() {
        // Shows only the adult limit, for example the most-value text, then 2, then the adults
        // text.
        ToastUtil.showShortMessage(this, StringUtils.join(getString(R.string.most_value),String.valueOf(getAdultCount()),getString(R.string.adults)));
    }

    private void showChildLimitWarning() {
        // Shows both limits, adults first and then children.
        ToastUtil.showShortMessage(this, StringUtils.join(getString(R.string.most_value),String.valueOf(getAdultCount()),getString(R.string.adults)," ",String.valueOf(getChildCount()),getString(R.string.children)));
    }

    /**
     * With both counts at 0, returns the select prompt. Otherwise it builds "selected", two
     * spaces, and count of limit adults, adding the child part only when numChild is non-zero.
     * Example: adultCount 1, numAdult 2 and numChild 0 join the selected text, 1, the of text, 2
     * and the adults text.
     */
    private String buildTitle(int adultCount, int childCount) {
        if (adultCount == 0 && childCount == 0) {
            return getString(R.string.select_passenger);
        }

        return getChildCount() == 0 ? StringUtils.join(getString(R.string.selected), "  ", String.valueOf(adultCount), getString(R.string.of), String.valueOf(getAdultCount()) ,getString(R.string.adults)) :
                StringUtils.join(getString(R.string.selected), "  ", String.valueOf(adultCount), getString(R.string.of), String.valueOf(getAdultCount()) ,getString(R.string.adults),
                        " ", String.valueOf(childCount), getString(R.string.of), String.valueOf(getChildCount()) ,getString(R.string.children));
    }

    /**
     * Same layout as buildTitle; only the prompt for an empty selection differs.
     */
    private String buildDefaultTitle(int adultCount, int childCount) {
        if (adultCount == 0 && childCount == 0) {
            return getString(R.string.select_default_passengers);
        }

        return getChildCount() == 0 ? StringUtils.join(getString(R.string.selected), "  ", String.valueOf(adultCount), getString(R.string.of), String.valueOf(getAdultCount()),getString(R.string.adults)) :
                StringUtils.join(getString(R.string.selected), "  ", String.valueOf(adultCount), getString(R.string.of), String.valueOf(getAdultCount()),getString(R.string.adults),
                        " ", String.valueOf(childCount), getString(R.string.of), String.valueOf(getChildCount()) ,getString(R.string.children));
    }

    private void refreshMemberTravellers() {
        // Runs for members only, so guests never reach the server here. The guard builds one
        // request and the call builds another with the same content.
        if (AppPreferences.getInstance().getSignIn() != null && buildTravellerRequest() != null) {
            presenter.fetchTravellers(buildTravellerRequest());
        }
    }

    /**
     * 合并乘客列表，标记已选乘客，刷新列表并保存
     */
    private void updateTravellers(List<ATCommonTraveller> travellers) {
        /**
         * 数据要更新，所以如果登陆状态请求到了请求结果，清空，再用travellers新内容，replace
         */
        if (!ListUtils.isEmpty(travellerList) && AppPreferences.getInstance().getSignIn() != null) {
            // Clearing only for members matters: for guests the caller passes travellerList
            // itself, so clearing it would also empty the input.
            travellerList.clear();
        }

        // Swaps each picked entry for its refreshed counterpart at the same index and marks the
        // new entry selected. Matching uses travellerId, or the local UUID when the id is 0. The
        // selection then holds the objects the list shows.
        if (isAddAirTraveller() || isAddFlightHotelTraveller()) {
            if (!ListUtils.isEmpty(selectedTravellers) && !ListUtils.isEmpty(travellers)) {
                for (int i = 0; i < selectedTravellers.size(); i++) {
                    ATTraveller traveller = selectedTravellers.get(i).getTraveller();
                    for (int j = 0; j < travellers.size(); j++) {
                        ATTraveller temp = travellers.get(j).getTraveller();
                        if (traveller.getTravellerId() != 0) {
                            if (traveller.getTravellerId() == temp.getTravellerId()) {
                                temp.setSelect(true);
                                selectedTravellers.remove(selectedTravellers.get(i));
                                selectedTravellers.add(i, travellers.get(j));
                            }
                        } else {
                            if (traveller.getLocalTravellerUUID().equals(temp.getLocalTravellerUUID())) {
                                temp.setSelect(true);
                                selectedTravellers.remove(selectedTravellers.get(i));
                                selectedTravellers.add(i, travellers.get(j));
                            }
                        }
                    }
                }
            }
        }

        if (AppPreferences.getInstance().getSignIn() != null) {
            // A guest's list is already in place, so only a member's fetched data is added.
            travellerList.addAll(travellers);
        }
        // The returned list replaces the field, so all later code uses the presenter's result.
        travellerList = presenter.markChildTravellers(travellerList);

        // Notifies the adapter for the current mode; the last branch falls back to
        // selectedAdapter.
        if (isAddTraveller() && travellerAdapter != null) {
            travellerAdapter.notifyDataSetChanged();
        } else if (isAddAirTraveller() && selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        } else if (isAddContacts() && contactAdapter != null) {
            contactAdapter.notifyDataSetChanged();
        } else {
            selectedAdapter.notifyDataSetChanged();
        }

        // Every merge is persisted, which keeps the cache read by loadTravellers current.
        saveTravellers(travellerList);
    }

    /**
     * Serializes the list with fastjson to the same keys that loadTravellers reads.
     */
    private void saveTravellers(List<ATCommonTraveller> travellers) {
        if (AppPreferences.getInstance().getSignIn() != null) {
            AppPreferences.getInstance().putValue(StringUtils.join("travellerInfo", memberId), JSON.toJSONString(travellers));
        } else {
            AppPreferences.getInstance().putValue(StringUtils.join("nologintravellerInfo", memberId), JSON.toJSONString(travellers));
        }
    }

    /**
     * Requests the member's travellers with the traveller code and the Android front-end type.
     */
    private ATAPIRequest buildTravellerRequest() {
        ATTravellerRequest request = new ATTravellerRequest();
        request.setMemberId(memberId);
        ATAPIRequest apiRequest = new ATAPIRequest();
        apiRequest.setRequestObject(request);
        apiRequest.setCode(ATAPICode.TRAVELLER_CODE.toString());
        apiRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        return apiRequest;
    }

    private void setupTravellerViews() {
        titleTextView.setText(getString(R.string.past_travellers));
        addButton.setText(getString(R.string.add_passengers));
        noMoreResultTextView.setVisibility(View.VISIBLE);
    }

    private void setupSelectedViews() {
        // setupSelectedList runs first so the counts exist when the title is built.
        setupSelectedList();
        titleTextView.setText(buildDefaultTitle(adultCount, childCount));
        addButton.setText(getString(R.string.add_more));
        noMoreResultTextView.setVisibility(View.VISIBLE);
        completeTextView.setText(getString(R.string.complete));
        completeTextView.setVisibility(View.VISIBLE);
        warnTextView.setVisibility(View.GONE);
    }

    /**
     * The parameters shadow the fields; the only caller passes the fields.
     */
    private void updateFooter(int adultCount, int childCount) {
        titleTextView.setText(buildTitle(adultCount, childCount));
        completeTextView.setText(getString(R.string.complete));
        addButton.setText(isAddAirTraveller() ?getString(R.string.add_contact) :(getString(R.string.add_passengers)) );
        completeTextView.setVisibility(View.VISIBLE);
        warnTextView.setVisibility(View.VISIBLE);
    }

    private void setupContactViews() {
        titleTextView.setText(getString(R.string.from_contacts));
        addButton.setText(getString(R.string.add_contacts));
    }

    @OnClick(R.id.add_button)
    void toAddPassengerActivity(View view) {
        Bundle args = new Bundle();
        // The list is attached only when it is non-empty.
        if (!ListUtils.isEmpty(travellerList)) {
            args.putSerializable("travellerList", (Serializable) travellerList);
        }
        args.putBoolean("isfromtraveller", true);
        args.putString("memberId", memberId);
        //增加通讯录 控制逻辑
        if (isAddContacts()) {
            Intent intent = new Intent(this, ATContactsActivity.class);
            args.putBoolean("addContacts", true);
            intent.putExtras(args);
            startActivityForResult(intent, 100);
        } else if (isAddFlightHotelTraveller() || isAddToutTraveller()) {
            /** 进入添加乘客信息*/
            Intent intent = new Intent(this, ATAddTravellerActivity.class);
            args.putBoolean("isAddToutTraveller", true);
            args.putBoolean("isInternationalFlight", isInternationalFlight());
            intent.putExtras(args);
            startActivityForResult(intent, 100);
        } else if (isAddAirTraveller()) {
            Intent intent = new Intent(this, ATAddTravellerActivity.class);
            args.putBoolean("addAirTraveller", true);
            // Air mode also passes isAddToutTraveller as true.
            args.putBoolean("isAddToutTraveller", true);
            args.putBoolean("isInternationalFlight", isInternationalFlight());
            intent.putExtras(args);
            startActivityForResult(intent, 100);
        } else if (!ListUtils.isEmpty(travellerList) && travellerList.size() >= 50) {
            ToastUtil.showShortToastRes(this, R.string.over_50);
        } else {
            /** 进入添加乘客信息*/
            Intent intent = new Intent(this, ATAddTravellerActivity.class);
            args.putBoolean("addTraveller", isAddTraveller());
            args.putBoolean("isInternationalFlight", isInternationalFlight());
            intent.putExtras(args);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            if (AppPreferences.getInstance().getSignIn() != null) {
                loadTravellers();
                refreshMemberTravellers();
            } else {
                if (data != null) {
                    ATCommonTraveller atCommonTraveller = (ATCommonTraveller) data.getExtras().getSerializable("atcommontraveller");
                    editMode = data.getExtras().getBoolean("editAirTraveller");
                    int editPosition = data.getExtras().getInt("editPosition");
                    if (atCommonTraveller != null) {
                        if (!editMode) {
                            travellerList.add(atCommonTraveller);
                        } else {
                            replaceTraveller(atCommonTraveller, editPosition);

                        }
                        updateTravellers(travellerList);
                    }
                }
            }
        }
    }


    @OnClick(R.id.complete_text_view)
    void sendDataToTopPage(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (isAddAirTraveller() || isAddFlightHotelTraveller()) {
            if (!ListUtils.isEmpty(selectedTravellers)) {
                bundle.putSerializable("selectAirTravellerList", (Serializable) selectedTravellers);
                intent.putExtras(bundle);
                setResult(200, intent);
                finish();
            } else {
                // Within this branch, the first message is for plain air mode; tour or
                // flight-hotel mode gets the package message.
                ToastUtil.showShortMessage(this, !isAddToutTraveller() && !isAddFlightHotelTraveller() ? getString(R.string.select_passenger_value) : getString(R.string.select_package_passengers));
            }
        }
    }

    @OnClick(R.id.back_button)
    void finish(View view) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        DialogUtils.showProgress(this, getString(R.string.loading_title), getString(R.string.loading_hint));
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        // default not handle error
    }

    @Override
    public void onResponse(ATAPIResponse<List<ATCommonTraveller>> response) {
        if (response.isSuccess()) {
            updateTravellers(response.getData());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showResult(ATAPIResponse<Object> response) {
        if (response.isSuccess()) {
            refreshMemberTravellers();
        }
    }

    /**
     * The mode getters read the extras on each call, and an absent key reads as false.
     */
    @Override
    public Boolean isAddTraveller() {
        return args.getBoolean("addTraveller");
    }

    @Override
    public Boolean isAddAirTraveller() {
        return args.getBoolean("addAirTraveller");
    }

    @Override
    public Boolean isAddContacts() {
        return args.getBoolean("addContacts");
    }

    @Override
    public Boolean isAddToutTraveller() {
        return args.getBoolean("isAddToutTraveller");
    }

    public Boolean isInternationalFlight(){
        return args.getBoolean("isInternationalFlight");
    }

    @Override
    public Boolean isAddFlightHotelTraveller() {
        return args.getBoolean("isAddFlightHotelTraveller");
    }

    /**
     * The limits come from the extras, and an absent key reads as 0. For children that means none
     * may be picked.
     */
    public Integer getAdultCount(){
        return args.getInt("numAdult");
    }

    public Integer getChildCount(){
        return args.getInt("numChild");
    }

    @Override
    public String getTravellerName() {
        return args.getString("DepartDate");
    }

    @Override
    public void submitForm() {
        setupTravellerList();
    }

    @Override
    public void clearInput() {
        setupSelectedViews();
    }

    @Override
    public void showDialog() {
        setupContactList();
    }

    @Override
    public void hideDialog() {
        refreshSelectedList();
    }

    private void showSelectDialog(final ATTraveller traveller, final int position) {
        // The picker starts at index 0, and the listener receives the traveller and the row
        // position.
        DialogUtils.showOptionsPicker(this, optionList, 0, new TravellerPickerListener(this, traveller, position));
    }
}
