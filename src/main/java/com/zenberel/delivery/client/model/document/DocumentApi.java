/*
 * Declares a single document download call that takes one string and returns an x_2.
 */
package com.zenberel.delivery.client.model.document;

import io.reactivex.x_2;

public interface DocumentApi {

    x_2 downloadDocument(String str);

}
