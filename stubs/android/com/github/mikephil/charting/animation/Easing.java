// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation), a chart renderer not served here.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /**
     * Private in this stub, while MPAndroidChart's Easing makes EaseOutBounce and its other easing
     * functions public.
     */
    private static final EasingFunction EASE_OUT_BOUNCE = input -> {
        float s = 7.5625f;
        if (input < (1f / 2.75f)) return s * input * input;
        if (input < (2f / 2.75f)) {
            input -= 1.5f / 2.75f;
            return s * input * input + 0.75f;
        }
        if (input < (2.5f / 2.75f)) {
            input -= 2.25f / 2.75f;
            return s * input * input + 0.9375f;
        }
        input -= 2.625f / 2.75f;
        return s * input * input + 0.984375f;
    };

    public static final EasingFunction EaseInOutBounce = input -> {
        if (input < 0.5f) return (1f - EASE_OUT_BOUNCE.getInterpolation(1f - input * 2f)) * 0.5f;
        return EASE_OUT_BOUNCE.getInterpolation(input * 2f - 1f) * 0.5f + 0.5f;
    };
}
