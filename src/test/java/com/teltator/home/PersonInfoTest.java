/*
 * Robolectric test for the profile editor. It signs in, fetches the profile from the server and
 * passes it to the editor as the "data" extra. It fills each field and saves, then fetches the
 * profile again to check that the server stored the edits. Province and city spinners fill as
 * their data arrives, and choosing a province loads its cities, so the test waits before each
 * selection.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.mvp.person.PersonInfoActivity;
import com.teltator.home.network.RetrofitClient;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
    private static final String PHONE = "13600136000";

    @Test
    public void completingTheProfileSavesItAndGrantsTheAward() {
        Sessions.signIn(PHONE);
        UserInfoChildBean user = userInfo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("data", user);
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();

        EditText nickName = activity.findViewById(R.id.et_nick_name);
        // A newly signed-in account starts with a generated nickname.
        assertEquals("用户6000", nickName.getText().toString());
        Spinner province = activity.findViewById(R.id.sp_province);
        Spinner city = activity.findViewById(R.id.sp_city);
        // Waits for five provinces and then picks the third one. Its cities load afterwards, which
        // is why the next wait expects four entries.
        Waits.until("the areas", () -> province.getCount() == 5);
        province.setSelection(2);
        Waits.until("the cities of 广东省", () -> city.getCount() == 4);
        city.setSelection(2);

        nickName.setText("阳光爸爸");
        activity.findViewById(R.id.rb_male).performClick();
        ((TextView) activity.findViewById(R.id.tv_birthday)).setText("1985-02-03");
        ((EditText) activity.findViewById(R.id.et_intro)).setText("喜欢陪孩子踢球");
        activity.findViewById(R.id.tv_save).performClick();
        // Waits for any toast, then checks its text, which also reports the award.
        Waits.until("the save", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功，获得50动力值", ShadowToast.getTextOfLatestToast());

        UserInfoChildBean info = userInfo();
        assertEquals("阳光爸爸", info.getNickName());
        // Joins the four saved fields with spaces so a single assert checks them all.
        assertEquals("广东省 深圳市 MALE 1985-02-03", info.getProvince() + " " + info.getCity()
                + " " + info.getSex() + " " + info.getBirthday());
    }

    private static UserInfoChildBean userInfo() {
        return JSON.parseObject(RetrofitClient.getInstance().apiService.getUserInfo(UserUtils.getUserId())
                .blockingFirst().getData(), UserInfoChildBean.class);
    }
}
