/*
 * Interpolator that maps an input linearly between evenly spaced samples of a lookup table, and
 * clamps inputs at or beyond 0 and 1.
 */
package app.animation;

import android.view.animation.Interpolator;

abstract class LookupInterpolator implements Interpolator {
    private final float step;
    private final float[] values;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // calculate left & right values.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);

        // With 5 samples the step is 0.25, so input 0.6 gives position 2 and weight 0.4, and the
        // result lies 40% of the way from values[2] to values[3].
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
