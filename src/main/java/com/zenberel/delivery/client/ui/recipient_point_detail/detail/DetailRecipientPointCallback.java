/*
 * Callback receiving the position of a newly selected page.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

public interface DetailRecipientPointCallback {
    void onPageSelected(int position);
}
