package com.teltator.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.mvp.person.PersonInfoActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
    public void completingTheProfileSavesItAndGrantsTheAward() throws Exception {
        call("GET", "/api/login/vCode/" + PHONE, null, null);
        JSONObject login = call("POST", "/api/login/login", null,
                "{\"phone\":\"" + PHONE + "\",\"code\":\"" + TestApp.server.lastCode(PHONE) + "\"}");
        String token = login.getString("token");
        UserUtils.setToken(token);
        UserInfoChildBean user = new UserInfoChildBean();
        user.setNickName(login.getString("nickName"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("data", user);
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();

        EditText nickName = activity.findViewById(R.id.et_nick_name);
        assertEquals("用户6000", nickName.getText().toString());
        Spinner province = activity.findViewById(R.id.sp_province);
        Spinner city = activity.findViewById(R.id.sp_city);
        Waits.until("the areas", () -> province.getCount() == 5);
        province.setSelection(2);
        Waits.until("the cities of 广东省", () -> city.getCount() == 4);
        city.setSelection(2);

        nickName.setText("阳光爸爸");
        activity.findViewById(R.id.rb_male).performClick();
        ((TextView) activity.findViewById(R.id.tv_birthday)).setText("1985-02-03");
        ((EditText) activity.findViewById(R.id.et_intro)).setText("喜欢陪孩子踢球");
        activity.findViewById(R.id.tv_save).performClick();
        Waits.until("the save", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功，获得50动力值", ShadowToast.getTextOfLatestToast());

        JSONObject info = call("GET", "/api/auth/appUser/getUserInfo", token, null);
        assertEquals("阳光爸爸", info.getString("nickName"));
        assertEquals("广东省 深圳市 MALE 1985-02-03", info.getString("province") + " " + info.getString("city")
                + " " + info.getString("sex") + " " + info.getString("birthday"));
    }

    /** The "data" of a server reply. */
    private static JSONObject call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        JSONObject reply = JSON.parseObject(bytes.toString("UTF-8"));
        assertEquals(reply.getString("msg"), 200, reply.getIntValue("code"));
        return reply.getJSONObject("data");
    }
}
