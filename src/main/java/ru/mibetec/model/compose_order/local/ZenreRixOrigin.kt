/*
 * In SubmitRequestBuilder, EDIT routes submission to editing, while NEW and CLONE create.
 */
package ru.mibetec.model.compose_order.local

enum class ZenreRixOrigin {
    NEW, CLONE, EDIT
}
