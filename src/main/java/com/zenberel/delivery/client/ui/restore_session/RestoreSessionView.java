/*
 * Display operations the restore-session screen offers: language, a progress indicator and an
 * error.
 */
package com.zenberel.delivery.client.ui.restore_session;

import java.util.Locale;

public interface RestoreSessionView {
    void showLanguage(Locale locale);

    void setLanguage(Locale locale);

    void showProgress();

    void hideProgress();

    void showError();
}
