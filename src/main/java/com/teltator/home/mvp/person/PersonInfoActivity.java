/*
 * Edits the user's profile, starting from the UserInfoChildBean in extra "data", or an empty one
 * if there is none. loadData asks for the area list and the upload token. showAreaList then fills
 * the province spinner and the city spinner, and each province change refills the cities. The
 * avatar passes through a permission check, the picker, onActivityResult and an upload, whose key
 * becomes the new avatar address. save gathers every field and sends them with that address to the
 * presenter. showPersonInfo reports the outcome and stores the new nickname.
 */
package com.teltator.home.mvp.person;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltator.home.R;
import com.teltator.home.common.util.FileUploader;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.AreaBean;
import com.teltator.home.entity.PersonInfoBean;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The user's profile: nickname, sex, birthday, province and city, intro and whether it is public.
 * Opened with extra "data" = the user's UserInfoChildBean. A tap on the avatar picks an image, which
 * is uploaded at once (FileUploader, with the upload token loaded at start) and saved with the rest.
 */
public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoView {
    /**
     * These are the sex values stored in the profile and sent on save. Any other value leaves both
     * radio buttons unchecked.
     */
    private static final String SEX_MALE = "MALE";
    private static final String SEX_FEMALE = "FEMALE";
    /**
     * The same code serves as both the permission request code and the picker request code; the
     * two results arrive in different callbacks.
     */
    private static final int REQUEST_AVATAR = 189;

    EditText etNickName;
    RadioGroup rgSex;
    TextView tvBirthday;
    Spinner spProvince;
    Spinner spCity;
    EditText etIntro;
    Switch swOpen;

    private UserInfoChildBean userInfo;
    /** Null until the areas are loaded; until then the user's province and city are sent unchanged. */
    private List<AreaBean> areaBeans;
    /** The uploaded new avatar's address; null while the avatar is unchanged. */
    private String avatar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter(new PersonInfoModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are looked up here, so initView must run before initListener and before any area
        // or save callback uses them.
        etNickName = findViewById(R.id.et_nick_name);
        rgSex = findViewById(R.id.rg_sex);
        tvBirthday = findViewById(R.id.tv_birthday);
        spProvince = findViewById(R.id.sp_province);
        spCity = findViewById(R.id.sp_city);
        etIntro = findViewById(R.id.et_intro);
        swOpen = findViewById(R.id.sw_open);
        // Without the extra, an empty profile is used so the reads below do not hit null.
        userInfo = (UserInfoChildBean) getIntent().getSerializableExtra("data");
        if (userInfo == null) {
            userInfo = new UserInfoChildBean();
        }
        ImageUtils.loadImage(R.mipmap.default_icon, findViewById(R.id.iv_avatar), userInfo.getAvatar());
        etNickName.setText(userInfo.getNickName());
        // Any sex other than the two constants leaves no button checked.
        if (SEX_MALE.equals(userInfo.getSex())) {
            rgSex.check(R.id.rb_male);
        } else if (SEX_FEMALE.equals(userInfo.getSex())) {
            rgSex.check(R.id.rb_female);
        }
        tvBirthday.setText(userInfo.getBirthday());
        etIntro.setText(userInfo.getIntro());
        swOpen.setChecked(userInfo.isIsOpen());
    }

    @Override
    public void initListener() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setLeftLayoutClickListener(v -> finish());
        tvBirthday.setOnClickListener(v -> pickBirthday());
        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The current city is passed in, so it is kept only if the new province lists a
                // city with that name; otherwise the city falls back to the hint. When the spinner
                // reports the selection set by showAreaList, the city chosen there is passed back
                // in and survives.
                fillCities(position, selectedName(spCity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        findViewById(R.id.iv_avatar).setOnClickListener(v -> {
            // Storage permission is asked for first. The picker opens here only if permission is
            // already granted; otherwise it opens from onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_AVATAR);
            } else {
                pickAvatar();
            }
        });
    }

    private void pickAvatar() {
        // The picker allows one image in single-selection mode with compression, and the
        // compressed file's path is what gets uploaded.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).selectionMode(1)
                .isCompress(true).forResult(REQUEST_AVATAR);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted request under this code opens the picker; a denial does nothing.
        if (requestCode == REQUEST_AVATAR && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickAvatar();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked list is read before the checks, so a cancelled pick is turned away by the
        // result code or by an empty list.
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || picked.isEmpty()) {
            return;
        }
        // The first picked image's compressed file is uploaded under the "avatar" name with the
        // stored upload token, and the callback receives the stored key or null.
        FileUploader.getInstance().upload(new File(picked.get(0).getCompressPath() + ""), UserUtils.getUploadToken(),
                "avatar", key -> {
                    // A null key means the upload failed: the shown avatar and the avatar field
                    // stay as they were.
                    if (key == null) {
                        ToastUtils.show(getString(R.string.person_avatar_failed));
                        return;
                    }
                    // The address joins the base URL from UserUtils to the key with "/". For
                    // example, key abc under base U becomes U/abc.
                    avatar = UserUtils.getUrl() + "/" + key;
                    // Only the preview changes here; the new address reaches the server when save
                    // sends it.
                    ImageUtils.loadImage(R.mipmap.default_icon, findViewById(R.id.iv_avatar), avatar);
                });
    }

    @Override
    public void loadData() {
        // Both requests go out together, so their answers may arrive in either order.
        getPresenter().loadAreas();
        getPresenter().loadToken();
    }

    @Override
    public void showAreaList(List<AreaBean> areaBeans) {
        // Storing the list switches save from the profile's province and city to the spinner
        // choices.
        this.areaBeans = areaBeans;
        List<String> names = new ArrayList<>();
        // Position 0 is the hint, so area i sits at spinner position i + 1.
        names.add(getString(R.string.person_province_hint));
        for (AreaBean area : areaBeans) {
            names.add(area.getProvinceName());
        }
        // indexOf returns -1 for a province not in the list, and max turns that into 0, the hint.
        // For example, a province that is the third area gives position 3.
        int position = Math.max(0, names.indexOf(userInfo.getProvince()));
        spProvince.setAdapter(adapter(names));
        spProvince.setSelection(position);
        // Cities are filled with the profile's city, so it is selected when the chosen province
        // lists it.
        fillCities(position, userInfo.getCity());
    }

    /** The cities of the province at that spinner position (0 = none chosen), keeping city if it is one of them. */
    private void fillCities(int provincePosition, String city) {
        if (areaBeans == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.person_city_hint));
        // Position 0 is the hint and has no cities, so only the city hint is shown. Position p
        // maps to area p - 1, and a province with a null city list also gets only the hint.
        List<AreaBean.ZoneCityListBean> cities = provincePosition > 0
                ? areaBeans.get(provincePosition - 1).getZoneCityList() : null;
        if (cities != null) {
            for (AreaBean.ZoneCityListBean c : cities) {
                names.add(c.getCityName());
            }
        }
        spCity.setAdapter(adapter(names));
        // A city not among the names, including "" from selectedName, gives -1 and therefore the
        // hint.
        spCity.setSelection(Math.max(0, names.indexOf(city)));
    }

    private ArrayAdapter<String> adapter(List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /** The chosen name, or "" for the hint at position 0. */
    private String selectedName(Spinner spinner) {
        // Position 0 and no selection (-1) both give "", so an unchosen province or city is saved
        // as empty.
        return spinner.getSelectedItemPosition() > 0 ? (String) spinner.getSelectedItem() : "";
    }

    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The current text is read as year-month-day so the picker opens on that date; any other
        // shape opens on today.
        String[] ymd = tvBirthday.getText().toString().split("-");
        if (ymd.length == 3) {
            try {
                // Calendar months are zero-based, hence the minus one. For example, "1990-05-12"
                // opens on 12 May 1990.
                calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            } catch (NumberFormatException e) {
                // A part that is not a number falls back to today.
                calendar = Calendar.getInstance();
            }
        }
        // The picked date is written back zero-padded with month + 1, in the same shape read
        // above. For example, year 1990, month 4, day 7 becomes "1990-05-07"; Locale.ROOT keeps
        // the digits ASCII.
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) ->
                tvBirthday.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // No birthday later than the current moment can be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void save() {
        String nickName = etNickName.getText().toString().trim();
        // The nickname is the only required field, and an empty or blank one stops the save with a
        // hint.
        if (StringUtils.isEmpty(nickName)) {
            ToastUtils.show(getString(R.string.person_nick_name_hint));
            return;
        }
        int checked = rgSex.getCheckedRadioButtonId();
        // With no button checked the id is -1, which matches neither constant, so sex is saved as
        // "".
        String sex = checked == R.id.rb_male ? SEX_MALE : checked == R.id.rb_female ? SEX_FEMALE : "";
        // Before the areas arrive, the spinners hold no choices, so the profile's own values are
        // sent instead of blanks.
        String province = areaBeans == null ? userInfo.getProvince() : selectedName(spProvince);
        String city = areaBeans == null ? userInfo.getCity() : selectedName(spCity);
        // avatar is null unless an upload succeeded during this visit.
        getPresenter().savePersonInfo(nickName, sex, tvBirthday.getText().toString(), province, city,
                etIntro.getText().toString().trim(), swOpen.isChecked(), avatar);
    }

    @Override
    public void showPersonInfo(PersonInfoBean personInfoBean) {
        // award: the points granted the first time the profile is complete, 0 otherwise.
        ToastUtils.show(personInfoBean.getAward() > 0
                ? getString(R.string.person_save_award, personInfoBean.getAward())
                : getString(R.string.person_save_success));
        // Only the nickname is stored locally, and the screen stays open after saving.
        UserUtils.saveNickName(personInfoBean.getNickName());
    }
}
