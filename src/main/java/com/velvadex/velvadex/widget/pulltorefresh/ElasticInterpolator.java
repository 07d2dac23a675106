/*
 * Eases animation progress from 0 to 1: it starts slowly, is fastest at one eighth of the input,
 * then slows, and is scaled so that input 1 maps to 1.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

import android.view.animation.Interpolator;

class ElasticInterpolator implements Interpolator {

    /**
     * Dividing by the curve's value at 1 pins the end point of the curve at 1.
     */
    private static final float normalizer = 1 / elasticCurve(1);
    private static final float offset = 1 - normalizer * elasticCurve(1);

    // 0.36787945f is 1/e
    private static float elasticCurve(float amount) {
        float x = 8 * amount;
        return x < 1 ? (x - (1 - (float) Math.exp(-x))) : ((1 - (float) Math.exp(1 - x)) * (1 - 0.36787945f)
                + 0.36787945f);
    }

    @Override
    public float getInterpolation(float input) {
        float res = normalizer * elasticCurve(input);
        return res > 0 ? (res + offset) : res;
    }
}
