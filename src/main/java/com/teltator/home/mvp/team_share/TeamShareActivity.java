/*
 * Shows the team posters: loadData asks the presenter, which calls showTeamShare with the poster
 * URLs and the user's recommendation code. showTeamShare makes one QR code bitmap from the code
 * and builds one page per poster into posters, which the pager's adapter serves as they are. The
 * invite click draws the page on show into a bitmap and passes it to the share popup.
 */
package com.teltator.home.mvp.team_share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltator.home.R;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.FriendsBean;
import com.teltator.home.popup.SharePopup;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.relex.circleindicator.CircleIndicator;

/**
 * The team posters: one page for each poster of the server, each with the user's invite QR code.
 * The invite button shares the poster on show.
 */
@Route(path = "/android/team_share")
public class TeamShareActivity extends BaseActivity<TeamSharePersenter> implements TeamShareView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.viewPager_share)
    ViewPager viewPagerShare;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tv_invite)
    TextView tv_invite;

    /**
     * Holds the pages built by the last showTeamShare call; the pager adapter and onClick both
     * index this list.
     */
    private final List<View> posters = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_share;
    }

    @Override
    public TeamSharePersenter createPresenter() {
        return new TeamSharePersenter(new TeamShareModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    @Override
    public void loadData() {
        getPresenter().requestTeamShare();
    }

    @Override
    public void showTeamShare(FriendsBean friendsBean) {
        // A null bean or poster list returns before anything changes, so pages from an earlier
        // call stay.
        if (friendsBean == null || friendsBean.getPosters() == null) {
            return;
        }
        // The QR code, 70dp on each side, is made once and set on every page.
        Bitmap qrCode = ImageUtils.createDefaultQrCode("http://www.app.example/wlfx_mobile/growth?recCode="
                + friendsBean.getRecCode(), AppUtils.dpToPx(70), AppUtils.dpToPx(70));
        // Clearing first lets a later call replace the pages instead of adding to them.
        posters.clear();
        for (String url : friendsBean.getPosters()) {
            View page = LayoutInflater.from(this).inflate(R.layout.item_team_share, viewPagerShare, false);
            ImageUtils.loadImage(R.mipmap.bt_sign, page.findViewById(R.id.iv_poster), url);
            ((ImageView) page.findViewById(R.id.iv_qrcode)).setImageBitmap(qrCode);
            posters.add(page);
        }
        viewPagerShare.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return posters.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The pager adds the prebuilt page itself and uses it as the key. destroyItem
                // takes the page out of the container, but it stays in posters, so it can be added
                // again when the user comes back.
                container.addView(posters.get(position));
                return posters.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The indicator is bound after the adapter is set, so it reads the new page count.
        indicator.setViewPager(viewPagerShare);
    }

    void onClick() {
        if (posters.isEmpty()) {
            return;
        }
        // The current pager index picks the page, which is drawn at its laid-out size with poster
        // and QR code together.
        View page = posters.get(viewPagerShare.getCurrentItem());
        Bitmap poster = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(poster));
        new SharePopup(this, poster, true).show();
    }
}
