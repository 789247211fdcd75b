/*
 * Lists the editing modes for the override screen, with TYPE as the presenter's unset default.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

enum class OverrideValueMode {
    STRING,
    BOOLEAN,
    INT,
    LONG,
    TYPE
}
