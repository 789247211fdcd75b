/*
 * Moxy view with one command, setting the displayed order name.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.MvpView;

public interface DetailRecipientPointOrderNameView extends MvpView {

    void setOrderName(String orderName);

}
