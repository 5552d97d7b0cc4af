package com.zss.ui.mvp.base;

/**
 * Base of the models: each model issues its screen's requests.
 */
public class BaseModel {
}
