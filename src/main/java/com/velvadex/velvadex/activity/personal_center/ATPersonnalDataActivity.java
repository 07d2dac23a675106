/*
 * Shows and edits the signed-in member's profile. onCreate binds views, attaches a
 * MemberDataPresenter and asks it for member details; the reply comes back through showMembers and
 * fills the text fields, gender buttons and avatar. Each row opens an editor screen or a picker,
 * and onActivityResult sends returning results by request code. For the avatar, a result under
 * code 1 or 2 goes to cropping under code 3, and a successful crop is read as bytes and uploaded
 * through the presenter, whose reply showPortraits displays. Every request takes its member ID
 * from the JSON "userInfo" preference, and with no network a load or update only shows a toast.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.BackHandler;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.ATGenderType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATMemberDetailsRequest;
import com.velvadex.velvadex.api.request.person_center.ATPortraitRequest;
import com.velvadex.velvadex.model.ATMemberdetails;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.person_center.ATPortraitModel;
import com.velvadex.velvadex.presenter.member.MemberDataPresenter;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ImageFileUtil;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.MemberListCallback;
import com.velvadex.velvadex.widget.DialogHelper;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Works as the presenter's view through MemberListCallback (getContext, loading, error and
 * response callbacks) and as the title bar's back handler through BackHandler.
 */
public class ATPersonnalDataActivity extends ATTitleActivity implements  BackHandler, MemberListCallback {

    @Bind(R.id.image_user_avatar)
    ImageView imageUserAvatar;

    @Bind(R.id.nik_name)
    TextView nickName;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.birthday)
    TextView birthday;

    @Bind(R.id.phone_num)
    TextView phoneNum;

    @Bind(R.id.email)
    TextView email;

    /**
     * The two gender buttons show the current gender through their selected state, which
     * updateGenderAndAvatar sets from the member's salutation.
     */
    @Bind(R.id.gender_boy)
    Button genderBoy;

    @Bind(R.id.gender_girl)
    Button genderGirl;

    @Bind(R.id.linear_layout_personnal_center)
    LinearLayout linearLayoutPersonnalCenter;
    /**
     * Created in onCreate before initViews sends the first request, and detached in onDestroy.
     */
    private MemberDataPresenter presenter;
    DialogHelper avatarPopup;
    /**
     * The first item of the last successful member-details reply, and null until then.
     * updateGenderAndAvatar reads it with no null check, so it is called only from
     * showMemberDetails after this field is set.
     */
    ATMemberdetails memberDetails;

    /**
     * Set in updateGenderAndAvatar to crop_portrait.jpg inside the app's images folder.
     */
    File cropPortraitFile;
    private Bitmap avatarBitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Binding must come before initViews, which sets listeners on genderBoy and genderGirl;
        // those fields are null until bind runs.
        ButterKnife.bind(this);
        setTitle(getString(R.string.personnal_data));
        // The presenter gets this activity before initViews sends the first load, so its callbacks
        // have a target.
        presenter=new MemberDataPresenter();
        presenter.setView(this);
        initViews();
    }

    private void initViews() {
        // The views are filled only later, when the presenter calls showMembers with the reply.
        requestMemberDetails();
        setTitleCallback(this);
        genderBoy.setOnClickListener(new GenderBoyClickListener(this));
        genderGirl.setOnClickListener(new GenderGirlClickListener(this));
    }

    /**
     * This field initializer runs before onCreate and passes this activity. The factory builds the
     * update payload each time requestUpdate is called.
     */
    private UpdateMemberDetailsRequestFactory helper = new UpdateMemberDetailsRequestFactory(this);
    /**
     * With no network it shows a toast and sends nothing; otherwise it passes a freshly built
     * update request to the presenter.
     */
    public void requestUpdate() {
        if (NetworkUtils.isNetworkAvailable(ATPersonnalDataActivity.this)) {
            presenter.updateMemberData(helper.buildUpdateMemberDetailsRequest());
        } else {
            ToastUtil.showShortToast(this, getString(R.string.check_network));
        }
    }

    /**
     * 获取会员
     */
    public void requestMemberDetails() {
        if (NetworkUtils.isNetworkAvailable(ATPersonnalDataActivity.this)) {
            presenter.loadMemberData(buildMemberDetailsRequest());
        } else {
            ToastUtil.showShortToast(this, getString(R.string.check_network));
        }
    }
    @Override
    public void initContent() {

    }

    /**
     * The same bytes go in as both the big and the small head image. If the "userInfo" preference
     * is empty, the member ID stays unset and the request is still built.
     */
    private ATAPIRequest buildPortraitRequest(byte[] avatar){
        ATPortraitRequest atPortraitRequest=new ATPortraitRequest();
        atPortraitRequest.setBigHeadImage(avatar);
        atPortraitRequest.setSmallHeadImage(avatar);
        // "userInfo" holds the sign-in record as JSON text. fastjson parses it into ATSignIn only
        // to read the member ID.
        String memberId=(String)AppPreferences.getInstance().getValue("userInfo","");
        if (!StringUtils.isEmpty(memberId)){
            ATSignIn atSignIn=com.alibaba.fastjson.JSON.parseObject(memberId, ATSignIn.class);
            atPortraitRequest.setMemberId(atSignIn.getMemberID());
        }
        ATAPIRequest<ATPortraitRequest> request=new ATAPIRequest<>();
        request.setRequestObject(atPortraitRequest);
        request.setCode(ATAPICode.PERSON_CENTER_UPLOAD_PORTRAIT.toString());
        request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        return request;

    }

    /**
     * 创建获取会员个人信息的Request
     */
    private ATAPIRequest buildMemberDetailsRequest(){
        // Uses the same member ID lookup as buildPortraitRequest; an empty preference leaves the
        // ID unset.
        ATMemberDetailsRequest memberDetailsRequest=new ATMemberDetailsRequest();
        String memberId=(String)AppPreferences.getInstance().getValue("userInfo","");
        if (!StringUtils.isEmpty(memberId)){
            ATSignIn atSignIn=com.alibaba.fastjson.JSON.parseObject(memberId,ATSignIn.class);
            memberDetailsRequest.setMemberID(atSignIn.getMemberID());
        }
        ATAPIRequest<ATMemberDetailsRequest> request = new ATAPIRequest<>();
        request.setRequestObject(memberDetailsRequest);
        request.setCode(ATAPICode.MEMBER_DETAIL.toString());
        request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        return request;
    }


    /**
     * Presenter层回调 显示memberDetails信息
     */
    private void showMemberDetails(ATAPIResponse<List<ATMemberdetails>> data) {
        // Only the first list item is used. An empty list leaves every view and memberDetails as
        // they were.
        List<ATMemberdetails> atMemberdetails = data.getData();
        if (!ListUtils.isEmpty(atMemberdetails)){
            memberDetails = atMemberdetails.get(0);
            // Only a non-empty nickname is shown and stored under the "nickName" preference. An
            // empty one keeps whatever was there before.
            if (!StringUtils.isEmpty(memberDetails.getNickName())){
                nickName.setText(memberDetails.getNickName());
                AppPreferences.getInstance().putValue("nickName", memberDetails.getNickName());
            }
            if (!StringUtils.isEmpty(memberDetails.getFirstName())){
                name.setText(memberDetails.getFirstName());
            }
            // The date of birth passes through toDate and then formatDate. Text is set only when
            // the result is non-empty, while phone and email below are set without any check.
            String birthdayString = DateUtils.formatDate((Object) DateUtils.toDate(memberDetails.getDateOfBirth()));
            if (!StringUtils.isEmpty(birthdayString)){
                birthday.setText(birthdayString);
            }
            phoneNum.setText(memberDetails.getMobileNo());
            email.setText(memberDetails.getEmailAddress());
            updateGenderAndAvatar();
        }
    }

    /**
     * 更新男性女性相关数据
     */
    void updateGenderAndAvatar(){
        // The salutation carries the gender. A value that matches neither MALE nor FEMALE leaves
        // both buttons and the stored "gender" preference unchanged.
        final int gender = memberDetails.getSalutation();
        // Uses permission request code 9. The global flag is set only when permission is already
        // granted; otherwise the method still goes on to build the folder path below.
        final boolean hasPermission = checkOrRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 9);
        if (hasPermission) {
            ATApplication.sStoragePermissionGranted = true;
        }
        //应用的存储文件夹images文件夹的存储
        File dir = new File(StringUtils.joinPaths(AppUtils.getAppStorageDir(),"/images"));
        if (!dir.exists()){
            dir.mkdirs();
        }
        cropPortraitFile=new File(dir,"/crop_portrait.jpg");
        // Without a head image URL, the default avatar is shown and the other gender button is
        // explicitly deselected. With a URL, the default is shown first and Glide then loads the
        // URL, falling back to the default on error. This branch does not deselect the other
        // button.
        if (StringUtils.isEmpty(memberDetails.getSmallHeadImageUrl())){
            if (gender==ATGenderType.MALE.getValue()){
                genderBoy.setSelected(true);
                genderGirl.setSelected(false);
                imageUserAvatar.setImageResource(R.drawable.atoms_bg_avatar);
                AppPreferences.getInstance().putValue("gender", String.valueOf(ATGenderType.MALE.getValue()));
            }else if (gender==ATGenderType.FEMALE.getValue()){
                genderGirl.setSelected(true);
                genderBoy.setSelected(false);
                imageUserAvatar.setImageResource(R.drawable.atoms_bg_avatar);
                AppPreferences.getInstance().putValue("gender",String.valueOf(ATGenderType.FEMALE.getValue()));
            }
        }else {
            if (gender==ATGenderType.MALE.getValue()){
                genderBoy.setSelected(true);
                imageUserAvatar.setImageResource(R.drawable.atoms_bg_avatar);
                AppPreferences.getInstance().putValue("gender", String.valueOf(ATGenderType.MALE.getValue()));
                // dontAnimate makes Glide swap the image in with no transition.
                Glide.with(this.getContext()).load(memberDetails.getSmallHeadImageUrl()).dontAnimate().error(R.drawable
                        .atoms_bg_avatar).into(imageUserAvatar);
            }else if (gender==ATGenderType.FEMALE.getValue()){
                genderGirl.setSelected(true);
                imageUserAvatar.setImageResource(R.drawable.atoms_bg_avatar);
                AppPreferences.getInstance().putValue("gender",String.valueOf(ATGenderType.FEMALE.getValue()));
                Glide.with(this.getContext()).load(
                        memberDetails.getSmallHeadImageUrl())
                        .dontAnimate().error(R.drawable.atoms_bg_avatar).into(imageUserAvatar);
            }
        }

    }


    /**
     * 打开修改头像的LinearLayout
     */
    @OnClick(R.id.linear_lay_avatar)
    void linearLayOutAvaterClick(View v){
        showAvatarDialog();
    }

    /**
     * 打开修改NickName的LinearLayout
     */
    @OnClick(R.id.linear_lay_nickName)
    void linearLayOutNickNamerClick(View v){
        // Opens the nickname editor under request code 4, passing the current text only when it is
        // non-empty.
        Intent intent=new Intent(this,ATModifyNickNameActivity.class);
        String nickNameStr=nickName.getText().toString();
        if (!StringUtils.isEmpty(nickNameStr)){
            intent.putExtra("nickName",nickNameStr);
        }
        startActivityForResult(intent, 4);
    }

    /**
     * 打开修改名字的LinearLayout
     */
    @OnClick(R.id.linear_lay_name)
    void linearLayOutNameClick(View v){
        // Opens the name editor under request code 5; case 5 in onActivityResult reads back the
        // "name" extra.
        Intent intent=new Intent(this,ATWriteNameActivity.class);
        if (!StringUtils.isEmpty(name.getText().toString())){
            intent.putExtra("name",name.getText().toString());
        }
        startActivityForResult(intent, 5);
    }

    /**
     * 打开修改出生日期的LinearLayout
     */
    @OnClick(R.id.linear_lay_birthday)
    void linearLayOutBirthdayClick(View v){
        showBirthdayPicker();
    }

    private void showBirthdayPicker() {
        // Starts from today's date when the birthday text is empty. Otherwise it parses the shown
        // text with the dateformat_yMd pattern string.
        Date birthdayDate = new Date();
        if (!StringUtils.isEmpty(birthday.getText().toString())) {
            birthdayDate =  DateUtils.parseDate(birthday.getText().toString(),getString(R.string.dateformat_yMd));
        }
        DialogUtils.showDatePicker(this, birthdayDate, new BirthdayPickerListener(this));
    }

    /**
     * 打开修改手机号码的LinearLayout
     */
    @OnClick(R.id.linear_lay_phone)
    void linearLayOutPhoneClick(View v){
        // Opens the phone screen under request code 2, the same code onActivityResult also treats
        // as an image to crop.
        startActivityForResult(new Intent(ATPersonnalDataActivity.this, ATBindPhoneActivity.class), 2);
    }

    /**
     * 打开修改email的LinearLayout
     */
    @OnClick(R.id.linear_lay_email)
    void linearLayOutEmailClick(View v){
        Intent intent=new Intent(this,ATWriteEmailActivity.class);
        if (!StringUtils.isEmpty(email.getText().toString())){
            intent.putExtra("modifyEmail",email.getText().toString());
        }
        // Opens the email editor under request code 100; case 100 reads back the "modifyEmail"
        // extra.
        startActivityForResult(intent,100);
    }

    /**
     * 打开修改密码的LinearLayout
     */
    @OnClick(R.id.linear_lay_mod_pwd)
    void linearLayOutModifyPasswordrClick(View v){
        // Opened with startActivity, so it returns no result here.
        startActivity(new Intent(this,ATModifyPasswordActivity.class));
    }

    /**
     * 退出登录Button
     */
    @OnClick(R.id.button_loginout)
    void buttonLoginOutClick(View v){
        // LogoutDialogListener receives this activity and decides what happens when the user
        // confirms.
        DialogUtils.showMessageDialog(this, getString(R.string.sign_out), getString(R.string.logout_message),
                new LogoutDialogListener(this));
    }



    /**
     * 修改头像的选择
     *
     */
    private void showAvatarDialog(){
        // Inflates dialog_modify_img and shows it at full width (1.0f) at the bottom of the
        // screen. Tapping outside the dialog closes it.
        View locationPopup=View.inflate(this,R.layout.dialog_modify_img,null);
        avatarPopup=new DialogHelper();
        avatarPopup.showDialogDefault(this,locationPopup,1.0f,Gravity.BOTTOM,R.style.Animation_AppCompat_Dialog);
        avatarPopup.setCanceledOnTouchOutside(true);
        setupAvatarDialogListeners(locationPopup);
    }

    private void setupAvatarDialogListeners(View v){

        // These three views must exist in the inflated dialog layout; each is cast to TextView.
        TextView textViewOpenCamera = (TextView) v.findViewById(R.id.text_open_camera);
        TextView textViewOpenGallery = (TextView) v.findViewById(R.id.text_open_gallery);
        TextView textViewCancel = (TextView) v.findViewById(R.id.text_cancel);
        // 打开相机
        textViewOpenCamera.setOnClickListener(new CameraOptionListener(this));
        //打开系统图片库
        textViewOpenGallery.setOnClickListener(new PersonalDataSaveListener(this));
        //取消
        textViewCancel.setOnClickListener(new PersonalDataDismissListener(this));

    }

    final void openCamera(){

        // Runs the same storage permission check as updateGenderAndAvatar, with request code 9.
        final boolean hasPermission = checkOrRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 9);
        if (hasPermission) {
            ATApplication.sStoragePermissionGranted = true;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera writes the photo to images/avatar.jpg through EXTRA_OUTPUT as a file URI, and
        // the result comes back under code 1.
        String path=StringUtils.joinPaths(AppUtils.getAppStorageDir(),"/images","/avatar.jpg");
        Uri uri=Uri.fromFile(new File(path));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                try {

                    // Uses data.getData() only when data is present and the result is not
                    // cancelled. Otherwise, cancellation included, it crops the file at
                    // ImageFileUtil's temp path. Any exception is only logged.
                    String cameraImagePath =ImageFileUtil.getTempImagePath();
                    final Uri imageUri = (data != null && resultCode != RESULT_CANCELED)
                            ? data.getData() : Uri.fromFile(new File(cameraImagePath));
                    // Every crop is started under request code 3, which case 3 handles.
                    ImageFileUtil.cropImage(this, imageUri, 3);
                }catch (Exception exp) {
                    AppLog.errorWithException(exp.getLocalizedMessage(), exp);
                }
                break;
            case 2:
                // With data, the returned URI is sent to cropping under code 3; with no data,
                // nothing happens.
                if (data!=null){
                    ImageFileUtil.cropImage(this, data.getData(), 3);
                }
                break;
            case 3:
                // Runs only when the crop succeeded and reads the path ImageFileUtil reports
                // for the cropped image.
                if (resultCode == RESULT_OK) {
                    uploadAvatarFile(ImageFileUtil.getCropImagePath());
                }
                break;
            case 5:
                // A returned name is shown only when non-empty.
                if (data!=null){
                    String modifyName= data.getStringExtra("name");
                    if (!StringUtils.isEmpty(modifyName)){
                        name.setText(modifyName);
                    }
                }
                break;
            case 100:
                if (data!=null){
                    String modifyEmailStr= data.getStringExtra("modifyEmail");
                    if (!StringUtils.isEmpty(modifyEmailStr)){
                        email.setText(modifyEmailStr);
                    }
                }
                break;
            case 4:
                if (data!=null){
                    // Unlike the name and email cases, the nickname text is set even when the
                    // extra is empty or null. setResult(200) then passes the change to this
                    // activity's caller. The case falls into default, which only breaks.
                    String modifyNickNameStr= data.getStringExtra("nickName");
                    nickName.setText(modifyNickNameStr);
                    setResult(200);
                }
            default:
                break;
        }
    }


    /**
     * Reads the cropped file as bytes and hands an upload request to the presenter. Any exception,
     * such as a missing file, is only logged and nothing is uploaded.
     */
    private void uploadAvatarFile(String filePath) {
        try {
            byte[] bs = ImageFileUtil.readImageBytes(filePath);
            presenter.uploadPortrait2(buildPortraitRequest(bs));
        }catch (Exception exp) {
            AppLog.errorWithException(exp.getLocalizedMessage(), exp);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (avatarBitmap!=null){
            // Frees the bitmap's pixel memory when a bitmap was held.
            avatarBitmap.recycle();
        }
        // Detaches the presenter so its callbacks no longer reach this destroyed activity.
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public boolean handleBack() {
        // Sets result 200 on every back press from the title bar, whether or not anything was
        // edited.
        setResult(200);
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog with no title and the loading text; hideLoading dismisses it.
        DialogUtils.showProgress(this,null,getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissProgress();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResponse(ATAPIResponse<List<ATMemberdetails>> data) {
        // Handles replies to modify requests: shows a success toast, or else the server's message.
        if (data.isSuccess()){
            ToastUtil.showShortMessage(ATPersonnalDataActivity.this,getString(R.string.modify_success));
        }else {
            ToastUtil.showShortMessage(ATPersonnalDataActivity.this,data.getMessage());
        }
    }

    @Override
    public void showMembers(ATAPIResponse<List<ATMemberdetails>> data) {
        // Handles the member details load reply. Views change only on success; a failure shows the
        // server's message.
        if (data.isSuccess()){
            showMemberDetails(data);
        }else {
            ToastUtil.showShortMessage(ATPersonnalDataActivity.this,data.getMessage());
        }
    }

    @Override
    public void showPortraits(List<ATPortraitModel> portraitModels) {
        // Shows the new avatar from the first model's small head image URL, with the default
        // drawable if loading fails.
        if (portraitModels!=null) {
            ATPortraitModel atPortraitModel = portraitModels.get(0);
           Glide.with(this.getContext()).load(atPortraitModel.getSmallHeadImageUrl()).dontAnimate().error(R.drawable
                    .atoms_bg_avatar).into(imageUserAvatar);
        }
    }
}
