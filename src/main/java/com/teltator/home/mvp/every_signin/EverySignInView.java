/*
 * Callbacks a presenter uses to hand daily sign-in results to its screen: new-day data, the day
 * list, sign-in data, a sign result or an error message.
 */
package com.teltator.home.mvp.every_signin;

import com.teltator.home.entity.EveryDayBean;
import com.teltator.home.entity.EveryDaySignBean;
import com.teltator.home.entity.NewEveryDayBean;
import com.teltator.home.entity.SignBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface EverySignInView extends ViewCallback{


    void showNewEveryDay(NewEveryDayBean everyDayBean);

    void showError(String message);

    void showEveryDayList(List<EveryDayBean> everyDayBeans);

    void showEveryDaySign(EveryDaySignBean everyDaySignBean);
    void showSignResult(SignBean signBean);
}
