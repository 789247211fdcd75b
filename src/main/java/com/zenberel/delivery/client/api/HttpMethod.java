/*
 * Lists the two HTTP verbs Api uses; only POST sends a body.
 */
package com.zenberel.delivery.client.api;

public enum HttpMethod
{
    POST, GET
}
