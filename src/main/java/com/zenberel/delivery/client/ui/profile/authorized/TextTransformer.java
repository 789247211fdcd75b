/*
 * Single-method contract mapping one CharSequence to a filtered CharSequence.
 */
package com.zenberel.delivery.client.ui.profile.authorized;

public interface TextTransformer {

    CharSequence filter(CharSequence input);

}
