/*
 * Holds the integer resource id of the expandable animation duration, not the duration itself.
 */
package resources;

import com.zenberel.delivery.client.R;

public abstract class AnimationIds {

    public static int duration = R.integer.expandable_animation_duration;
}
