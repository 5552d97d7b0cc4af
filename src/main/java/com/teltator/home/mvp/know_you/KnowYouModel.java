/*
 * Model for the KnowYou screen; it declares no members beyond its base.
 */
package com.teltator.home.mvp.know_you;

import com.zss.ui.mvp.base.BaseModel;

public class KnowYouModel extends BaseModel {
}
