package com.teltator.home.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义JPush message 接收 Service类
 * 需在AndroidManifest中对应添加
 */
public class JiGuangService extends JCommonService {
}
