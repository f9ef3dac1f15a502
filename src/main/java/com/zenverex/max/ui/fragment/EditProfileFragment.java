/*
 * Shows the signed-in account's profile in an editable screen and sends the edits to the server
 * when the user backs out. Once the activity exists, setClick wires the row listeners and copies
 * the stored account into the views and into the gender, phoneNum and birthday fields. Each row's
 * dialog then changes only those local fields and the labels. The avatar path runs from a confirm
 * dialog through a permission check, camera capture or gallery pick, then a crop activity whose
 * bitmap is saved to the path kept in urlpath. onBackPressed hands everything to submit, and a
 * successful upload makes upUserInfo refetch, store and broadcast the profile.
 */
package com.zenverex.max.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.UserResponse;
import com.zenverex.max.data.bean.UserUpdateResponse;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.data.event.TitleBitmapModelEvent;
import com.zenverex.max.mvc.model.UserInfoResponse;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.ui.dialogs.InputDialog;
import com.zenverex.max.ui.dialogs.InputDialog2;
import com.zenverex.max.ui.dialogs.ConfirmDialog;
import com.zenverex.max.ui.dialogs.TwoChoiceDialog;
import com.zenverex.max.ui.dialogs.DeleteAccountDialog;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.FileUriHelper;
import com.zenverex.max.util.ImageFileUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.view.AvatarImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfileFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.dDJi)
    AvatarImageView avatarView;
    @BindView(R.id.daUw)
    TextView nameLabel;
    @BindView(R.id.dfix)
    TextView nameText;
    @BindView(R.id.dhSe)
    TextView genderLabel;
    @BindView(R.id.dEPJ)
    TextView genderText;
    @BindView(R.id.dcJH)
    TextView birthdayLabel;
    @BindView(R.id.dGVi)
    TextView birthdayText;
    @BindView(R.id.dcwB)
    TextView phoneLabel;
    @BindView(R.id.daCI)
    TextView phoneText;
    @BindView(R.id.dHlP)
    TextView emailLabel;
    @BindView(R.id.dccv)
    TextView emailText;
    @BindView(R.id.dAcP)
    LinearLayout nameRow;
    @BindView(R.id.deyg)
    LinearLayout genderRow;
    @BindView(R.id.dGZX)
    LinearLayout birthdayRow;
    @BindView(R.id.dBBF)
    TextView exitButton;
    @BindView(R.id.dApY)
    TextView avatarLabel;
    @BindView(R.id.dBGH)
    TextView deleteAccountButton;
    @BindView(R.id.dHJW)
    LinearLayout phoneRow;

    /**
     * Account snapshot read in setClick; when it is null the views keep their layout defaults and
     * the edit fields keep their initial values below.
     */
    private UserInfo personInfo;
    /**
     * Gender code sent on submit: "1" or "2" when picked in the dialog, but setClick copies
     * whatever the stored account holds, which may be neither.
     */
    private String gender = "1";
    /**
     * Set by takePhoto and read back for RC_TAKE_PHOTO, because the capture result is located
     * through this file rather than through the returned intent; null until a capture has started.
     */
    private File photoFile;
    private Uri imageUri;

    /**
     * Path of the saved cropped avatar, sent as headImg; stays empty until a crop result arrives.
     */
    private String urlpath = "";
    /**
     * These codes serve both as activity-result codes and as permission-request codes: the camera
     * permission request uses RC_CHOOSE_PHOTO and its grant leads to takePhoto, while the storage
     * request uses RC_TAKE_PHOTO and leads to choosePhoto.
     */
    public static final int RC_CHOOSE_PHOTO = 2;
    public static final int RC_TAKE_PHOTO = 4;
    public static final int RC_PhotoZoom = 3;

    /**
     * Birthday as a yyyy-MM-dd string from the date picker, or the stored user_birth as given.
     */
    private String birthday = "";
    private String phoneNum = "";

    /**
     * Becomes 1 once a cropped avatar is saved and is sent with urlpath so the upload knows
     * whether an image path is present.
     */
    private int ishaveimage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.g18headers_rendered;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Views are bound by this point, which setClick relies on when it calls getView and the bound
     * rows.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventReporter.reportHeartbeat();
        setClick();
    }

    private void sendPoint(int index) {
        EventReporter.reportExposure(index);
    }

    private void setClick() {
        nameRow.setOnClickListener(this);
        genderRow.setOnClickListener(this);
        birthdayRow.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        deleteAccountButton.setOnClickListener(this);
        phoneRow.setOnClickListener(this);
        // The avatar row has no bound field, so it is looked up directly on the root view.
        getView().findViewById(R.id.dgdF).setOnClickListener(this);

        this.personInfo = AccountSyncManager.getCurrentAccount();
        if (this.personInfo != null) {
            ImageLoader.loadImage(getActivity(), avatarView, this.personInfo.user_face, R.drawable.p22content_moments);
            nameText.setText(this.personInfo.user_name);
            // Gender code "2" maps to string 374, "1" to string 454, and any other value leaves
            // the label blank.
            if (TextUtils.equals(this.personInfo.user_gender, "2")) {
                genderText.setText(StringDecoder.getInstance().getString(374));
            } else if (TextUtils.equals(this.personInfo.user_gender, "1")) {
                genderText.setText(StringDecoder.getInstance().getString(454));
            } else {
                genderText.setText("");
            }
            gender = this.personInfo.user_gender;
            phoneNum = this.personInfo.phone;
            birthdayText.setText(this.personInfo.user_birth);
            emailText.setText(this.personInfo.email);
            phoneText.setText(this.personInfo.phone);
            birthday = this.personInfo.user_birth;
        }
    }

    /**
     * Uploads every edited field together; a failure toasts the throwable's message, and a success
     * only triggers a profile refresh.
     */
    private void submit(String nickName, String gender, String birthday, String uid, String headImg, int ishaveimage, String phone) {
        RequestHelper.uploadFile(nickName, gender, birthday, uid, headImg, ishaveimage, phone, new ErrorHandlingCallback<UserUpdateResponse>() {
            @Override
            public void onFailure(Call<UserUpdateResponse> call, Throwable t) {
                ToastUtil.showToast(getActivity(),t.getMessage() );
            }

            @Override
            public void onSuccess(Call<UserUpdateResponse> call, Response<UserUpdateResponse> response) {
                // A reply without a body or data skips the refresh, so the stored account keeps
                // its earlier values.
                if (response.body() != null && response.body().data != null) {
                    upUserInfo() ;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each row reports its own exposure index through sendPoint before opening its dialog; the
        // phone row reports none.
        switch (v.getId()) {
            case R.id.dgdF: {
                sendPoint(1);
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm starts the camera path: camera and storage permissions are
                        // requested under RC_CHOOSE_PHOTO, and takePhoto runs only if the first
                        // grant result, for the camera, is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                        } else {
                            takePhoto();
                        }

                    }

                    @Override
                    public void onCancel() {
                        // Cancel starts the gallery path; the storage request goes out under
                        // RC_TAKE_PHOTO, and that permission result calls choosePhoto without
                        // looking at the grant results.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_TAKE_PHOTO);
                        } else {
                            choosePhoto();
                        }

                    }
                });
                dialog.show();
            }
            break;
            case R.id.dAcP: {
                sendPoint(2);
                InputDialog dialog = new InputDialog(getActivity());
                dialog.setText(nameText.getText().toString());
                dialog.setListener(new InputDialog.InputListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Empty input is ignored; the name lives only in the label and is read
                        // back from it at submit time.
                        if (!text.isEmpty()) nameText.setText(text);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
            }
            break;
            case R.id.deyg: {
                sendPoint(4);
                TwoChoiceDialog dialog = new TwoChoiceDialog(getActivity());
                // Preselects the current gender code so the dialog opens on the existing choice.
                dialog.setChoice(gender);
                dialog.setListener(new TwoChoiceDialog.ChoiceListener() {
                    @Override
                    public void onSecondaryChoice() {
                        gender = "2";
                        genderText.setText(StringDecoder.getInstance().getString(374));
                    }

                    @Override
                    public void onPrimaryChoice() {
                        gender = "1";
                        genderText.setText(StringDecoder.getInstance().getString(454));
                    }
                });
                dialog.show();
            }
            break;
            case R.id.dGZX: {
                sendPoint(3);
                // The picker opens on today's date; Calendar.MONTH is zero-based, like the month
                // the picker passes back.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker widget, int year, int month, int day) {
                                // Month is shifted to one-based and single digits get a leading
                                // zero: year 1990, month 2, day 5 gives "1990-03-05", while month
                                // 10 gives "11" with no padding.
                                birthday = "" + year + "-" + (month + 1 > 9 ? (month + 1) : ("0" + (month + 1))) + "-" + (day > 9 ? day : ("0" + day));
                                birthdayText.setText(birthday);
                            }
                        },
                        year, month, day);
                dialog.show();
            }
            break;
            case R.id.dBBF: {
                sendPoint(5);
                // Leaving through this button opens page "4" and finishes the host activity
                // directly, without passing through onBackPressed and its submit.
                IntentRouter.openPage(getActivity(), "4");
                getActivity().finish();
            }
            break;
            case R.id.dBGH: {
                sendPoint(6);
                DeleteAccountDialog deleteDialog = new DeleteAccountDialog(getActivity());
                deleteDialog.setListener(new DeleteAccountDialog.LoginDialogListener() {

                    @Override
                    public void onResult(int type, Object data) {
                        // Logs out on any dialog result, whatever its type and data, then closes
                        // the screen.
                        AccountSyncManager.logout(true);
                        getActivity().finish();
                    }

                });
                deleteDialog.show();
            }
            break;
            case R.id.dHJW: {
                // The phone is stored both in the label and in phoneNum, and submit sends
                // phoneNum.
                InputDialog2 dialog = new InputDialog2(mActivity);
                dialog.setPrefill(phoneNum);
                dialog.setListener(new InputDialog2.InputListener() {
                    @Override
                    public void onSubmit(String text) {
                        if (!text.isEmpty()) {
                            phoneText.setText(text);
                            phoneNum = text;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                dialog.show();
            }
            break;
            default:
                break;
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Capture directory is the storage root, then the package name, then "photo", created with
        // any missing parents.
        String filePath = StorageUtil.getRootPath() + File.separator + App.getInstance().getPackageName() + File.separator + "photo" + File.separator;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        photoFile = new File(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The camera writes the full image to this URI, so the result is read from photoFile
        // instead of from the intent.
        imageUri = FileUriHelper.getFileUri(getActivity(), photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    private void choosePhoto() {
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(i, RC_CHOOSE_PHOTO);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery pick and camera capture both feed startPhotoZoom; only the crop result carries
        // the bitmap that becomes the avatar.
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                // The gallery branch checks only for a null intent, not the result code.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                startPhotoZoom(uri);
                break;

            case RC_TAKE_PHOTO:
                // A capture counts only with RESULT_OK and a known photoFile; the URI is rebuilt
                // from that file.
                if (resultCode != Activity.RESULT_OK || photoFile == null) {
                    return;
                }
                Uri imageUri = FileUriHelper.getFileUri(getActivity(), photoFile);
                startPhotoZoom(imageUri);
                break;
            case RC_PhotoZoom: {
                if (data == null) {
                    return;
                }
                // The cropped bitmap is saved under a timestamp-based name, its path is kept for
                // submit, the preview is updated, the flag is set, and the bitmap is posted as
                // EVENT_USER_INFO for other listeners.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap bitmap = extras.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long timestamp = new Date().getTime();
                    urlpath = ImageFileUtil.saveBitmap(getActivity(),timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}), bitmap);
                    avatarView.setImageBitmap(bitmap);
                    ishaveimage = 1;
                    EventBus.getInstance().post(new TitleBitmapModelEvent(ConfigKeys.EVENT_USER_INFO, bitmap));
                }
                break;
            }
            default:
                break;

        }
    }

    /**
     * Builds the crop request from decoded action, type and extra keys, with the values "true", 1,
     * 1, 100, 100 and true; its result returns through RC_PhotoZoom.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "true");
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 100);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 100);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        startActivityForResult(intent, RC_PhotoZoom);
    }

    /**
     * 处理权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                // An empty or denied first result stops the camera path without any message.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                takePhoto();
                break;
            case RC_TAKE_PHOTO:
                // The storage branch goes to the gallery whatever the grant results are.
                choosePhoto();
                break;
        }
    }

    @Override
    protected void setViewText() {
        avatarLabel.setText(StringDecoder.getInstance().getString(596));
        deleteAccountButton.setText(StringDecoder.getInstance().getString(333));
        exitButton.setText(StringDecoder.getInstance().getString(497));
        nameLabel.setText(StringDecoder.getInstance().getString(793));
        genderLabel.setText(StringDecoder.getInstance().getString(305));
        birthdayLabel.setText(StringDecoder.getInstance().getString(227));
        emailLabel.setText(StringDecoder.getInstance().getString(553));
        phoneLabel.setText(StringDecoder.getInstance().getString(409));
    }

    @Override
    public boolean onBackPressed() {
        // Once the bound views have been cleared, back handling falls straight through without
        // submitting.
        if (nameText == null || birthdayText == null) return super.onBackPressed();

        // Every back press by a logged-in user sends the full set of fields, changed or not; the
        // uid comes from shared preferences and defaults to "".
        if (AccountSyncManager.isLoggedIn()) {
            String uid = SpUtil.getString(App.getInstance(), StringConstants.KEY_CURRENT_UID, "");
            submit(nameText.getText().toString(), gender, birthday, uid, urlpath, ishaveimage, phoneNum);
        }

        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Refetches the profile by uid and parses the callback's message into a UserInfoResponse
     * before storing it.
     */
    private void upUserInfo() {
        final String uid = SpUtil.getString(App.getInstance(), StringConstants.KEY_CURRENT_UID, "");
        ApiRequests.postKeyword(uid, new StatusListener(){
            @Override
            public void onNotice(int num, String msg) {
                UserInfo userInfo = JsonParser.fromJson(msg, UserInfoResponse.class).data ;
                if (userInfo != null) {
                    // Ids such as fid, master, val and pid carry over from the old account; with
                    // no old account the new UserResponse gets no DataBean from here.
                    UserInfo oldUser = AccountSyncManager.getCurrentAccount() ;
                    UserResponse user = new UserResponse() ;
                    if (oldUser != null) {
                        UserResponse.DataBean data = new UserResponse.DataBean() ;
                        data.uid = uid ;
                        data.fid = oldUser.fid ;
                        data.master = oldUser.master ;
                        data.val = oldUser.val ;
                        data.pid = oldUser.pid ;
                        user.data = data ;
                    }
                    AccountSyncManager.saveAccount(user, userInfo) ;

                    EventBus.getInstance().post(new TitleBitmapModelEvent(ConfigKeys.EVENT_USER_INFO, userInfo));
                } else {
                    // A reply whose data is null shows a decoded message and leaves the stored
                    // account untouched.
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onEvent(int num, String msg) {
                // Only event code -2 shows a message (string 334); other codes pass silently.
                if (num == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }
}
