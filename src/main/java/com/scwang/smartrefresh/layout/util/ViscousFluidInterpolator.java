/*
 * Interpolator that maps progress from 0 to 1 along a viscous-fluid curve: an exponential rise
 * over the first eighth of input, then an exponential approach to the end, scaled so an input of 1
 * gives 1.
 */
package com.scwang.smartrefresh.layout.util;

import android.view.animation.Interpolator;

public class ViscousFluidInterpolator implements Interpolator {
    private static final float VISCOUS_FLUID_NORMALIZE;
    private static final float VISCOUS_FLUID_OFFSET;

    private static float viscousFluid(float x) {
        x *= 8.0f;
        if (x < 1.0f)
            return x - (1.0f - (float) Math.exp(-x));
        // This is e^-1, the first segment's value at x=1, so the second segment starts exactly
        // where the first ends and the curve stays continuous.
        float start = 0.36787945f;
        x = 1.0f - (float) Math.exp(1.0f - x);
        return start + (1.0f - start) * x;
    }

    @Override
    public float getInterpolation(float input) {
        float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
        // The offset is added only to positive values, so an input of 0 still maps to exactly 0.
        if (interpolated > 0) return interpolated + VISCOUS_FLUID_OFFSET;
        return interpolated;
    }

    static {
        // Scales the curve so input 1 maps to 1. VISCOUS_FLUID_OFFSET then absorbs float rounding so
        // the end value is exactly 1.
        VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
        VISCOUS_FLUID_OFFSET = 1.0f - (VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0f));
    }
}
