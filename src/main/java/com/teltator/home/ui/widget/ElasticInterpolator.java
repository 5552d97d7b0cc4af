package com.teltator.home.ui.widget;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

	private float tension;
	
	public ElasticInterpolator(float factor) {
		tension = factor;
	}
	
	@Override
	public float getInterpolation(float input) {
		// The output is 0 at input 0 for any non-zero tension. With 0.8 it is 1 at input 1. A
		// zero tension yields NaN.
		float elasticValue = (float) (Math.pow(2, -8 * input) * Math.sin((input - tension / 4) * (2 * Math.PI) / tension) + 1);
		return elasticValue;
	}
	
}
