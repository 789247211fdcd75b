/*
 * Opens one of three service screens chosen by the SERVICE_TYPE extra, read as an ordinal into
 * ServiceType, and gives each screen the order id, phone or rating it needs from the other extras.
 * Extras that are absent keep their defaults (order 0, phone null, rating 0), and with no extras
 * at all the activity throws instead of showing a screen.
 */
package com.zenberel.delivery.client.ui.service;

import android.os.Bundle;

import app.rating.RateOrderFragment;
import app.ui.screens.ReportProblemFragment;
import app.ui.screens.RestorePasswordFragment;

import com.zenberel.delivery.client.ui.BaseActivity;

public class ServiceActivity extends BaseActivity {

    /**
     * Constant order matters: SERVICE_TYPE is read as an index into values(), so reordering or
     * inserting constants changes which screen an existing int opens.
     */
    public enum ServiceType {
        REPORT_PROBLEM,
        RATE_SERVICE,
        PERSON_RESTORE_PASSWORD;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        ServiceType type = null;
        Long order = 0L;
        String phone = null;
        int rating = 0;
        if (extras != null) {
            // A missing SERVICE_TYPE reads as 0 and opens REPORT_PROBLEM; a value outside 0..2
            // throws ArrayIndexOutOfBoundsException here.
            type = ServiceType.values()[extras.getInt("SERVICE_TYPE")];
            if (extras.containsKey("ORDER_ID")) {
                order = extras.getLong("ORDER_ID");
            }
            if (extras.containsKey("PHONE")) {
                phone = extras.getString("PHONE");
            }
            if (extras.containsKey("RATING")) {
                rating = extras.getInt("RATING");
            }
        }

        if (type == null) {
            throw new IllegalArgumentException("Invalid extras passed: type");
        }

        switch (type) {
            case REPORT_PROBLEM:
                replaceFragment(ReportProblemFragment.newInstance(order), true, true);
                break;
            case RATE_SERVICE:
                replaceFragment(RateOrderFragment.newInstance(order, rating), true, true);
                break;
            case PERSON_RESTORE_PASSWORD:
                replaceFragment(RestorePasswordFragment.newInstance(phone), true, true);
                break;
            // Reached only if ServiceType gains a constant without a matching case above.
            default:
                throw new RuntimeException("Unexpected value: " + type);
        }
    }
}
