/*
 * Password-recovery screen for one phone number: it shows the number, holds the resend button
 * behind a 30-second countdown, checks each edit of the new password with the server, and on
 * submit verifies the SMS code before changing the password. stringResolver and phoneFormatter are
 * injected in onAttach and used in onCreateView, so that order is required. The verify callback's
 * onGeneralError sets codeVerified and starts PasswordChangeTask itself, and later submits go
 * straight to the change. The change callback either reports a password error or shows a success
 * dialog whose OK opens MainActivity.
 */
package app.ui.screens;

import ru.mibetec.base.ui.alerts.AlertIcon;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;

import android.content.DialogInterface;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.phone.BasePhoneMask;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResIds;

import com.zenberel.delivery.client.api.tasks.SendCodeTask;
import com.zenberel.delivery.client.ui.BaseFragment;

import dagger.android.support.AndroidSupportInjection;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.utils.KeyboardUtils;

import api.ApiErrorResponse;

import tasks.ApiCallback;
import tasks.CodeVerifyTask;
import tasks.PasswordChangeTask;
import tasks.PasswordCheckTask;
import tasks.ProfileReloadTask;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProvider;
import ru.mibetec.client.model.shared.ParameterError;

public class RestorePasswordFragment extends BaseFragment {

    /**
     * One static handler on the main looper, shared by every instance; ResendCountdown posts
     * itself here so its view updates run on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String phone;
    private Button resendButton;
    private Button submitButton;
    private EditText codeField;
    private EditText passwordField;
    private TextView phoneLabel;
    private TextView timerText;
    private TextView hintText;

    /**
     * Package-private so RestorePasswordFragmentBinder can assign them; both stay null until
     * injection runs in onAttach.
     */
    StringProvider stringResolver;
    BasePhoneMask phoneFormatter;

    /**
     * Latest password check, kept so the watcher can cancel it when the text changes again.
     */
    private PasswordCheckTask passwordCheckTask;

    /**
     * Once true, submit skips code verification; it is held on the fragment instance, not on the
     * view, so it outlives a recreated view.
     */
    private boolean codeVerified;
    private final ApiCallback passwordResetListener = new ApiCallback() {

        @Override
        public void onPasswordError(ApiErrorResponse error) {
            // The reused-password error is checked first, so a response listing both reused and
            // too-easy shows only the reused alert; too-easy alone reloads the profile without an
            // alert, and anything else shows a generic change error.
            if (error.getParameterErrors().contains(ParameterError.INVALID_PASSWORD_REUSED)) {
                new AlertMessageBuilder(getContext())
                        .setIcon(AlertIcon.WarningIcon.INSTANCE)
                        .setTitle(StringResIds.password_reused_error)
                        .create()
                        .show(getContext());
            } else if (error.getParameterErrors().contains(ParameterError.INVALID_PASSWORD_EASY)) {
                reloadProfile();
            } else {
                new AlertMessageBuilder(getContext())
                        .setIcon(AlertIcon.ErrorIcon.INSTANCE)
                        .setTitle(StringResIds.password_change_error)
                        .create()
                        .show(getContext());
            }
        }

        @Override
        public void onGeneralError(ApiErrorResponse error) {
            // Shows the password-changed dialog; its OK button subscribes to the session and then
            // opens MainActivity.
            AlertMessageBuilder dialog = new AlertMessageBuilder(getContext());
            dialog.setIcon(AlertIcon.InfoIcon.INSTANCE);
            dialog.setTitle(StringResIds.password_changed_title);
            dialog.setMessage(StringResIds.password_changed_message);
            dialog.setPositiveButton(StringResIds.ok, (dialogInterface, i) -> openMainScreen(dialogInterface, i));
            dialog.create().show(getContext());
        }

        private void openMainScreen(DialogInterface dialogInterface, int i) {
            // Subscribes to the session stream with no handlers before starting MainActivity from
            // this fragment.
            AuthProvider.getContractInstance().observeSession().subscribe();
            startActivity(MainActivity.newIntent(requireContext()));
        }
    };

    private final ApiCallback passwordCheckListener = new ApiCallback() {

        // Left empty: only the too-easy parameter error, handled in onGeneralError, affects the
        // field.
        @Override
        public void onPasswordError(ApiErrorResponse error) {
        }

        @Override
        public void onGeneralError(ApiErrorResponse error) {
            // Marks the password field with the too-easy message; other errors leave the field
            // unchanged, and an earlier error mark is not cleared here.
            if (error.getParameterErrors().contains(ParameterError.INVALID_PASSWORD_EASY)) {
                passwordField.setError(getContext().getResources().getString(StringResIds.password_too_easy_error));
            }
        }
    };

    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit: the previous check is asked to cancel before a new one starts
            // for the current text, so typing three characters starts three checks and leaves only
            // the last one uncancelled.
            if (passwordCheckTask != null) {
                passwordCheckTask.cancel(true);
            }

            checkPassword();
        }
    };

    private final ApiCallback codeCheckListener = new ApiCallback() {

        @Override
        public void onPasswordError(ApiErrorResponse error) {
            new AlertMessageBuilder(getContext())
                    .setIcon(AlertIcon.ErrorIcon.INSTANCE)
                    .setTitle(StringResIds.code_check_error)
                    .create()
                    .show(getContext());
        }

        @Override
        public void onGeneralError(ApiErrorResponse error) {
            // Success is recorded first, so a later submit skips verification even if this change
            // fails; the password sent is the field's text at this moment, which may differ from
            // the text when submit was pressed.
            codeVerified = true;
            String newPassword = passwordField.getText().toString();
            // The password change gets the phone run through formatNumber, while CodeVerifyTask
            // and PasswordCheckTask get the raw argument.
            PasswordChangeTask passwordChangeTask = new PasswordChangeTask(phoneFormatter.formatNumber(phone), newPassword, getContext());
            passwordChangeTask.setCallback(passwordResetListener);
            passwordChangeTask.execute();
        }
    };

    private void onResendClicked(View v) {
        new SendCodeTask(phone, getContext(), SendCodeTask.SmsRequestContext.RECOVER_PASSWORD).execute();
        // Restarting the countdown disables resend at once; the button is only enabled after a
        // previous countdown reached zero and stopped reposting, so two countdowns never run
        // together.
        mainHandler.postDelayed(new ResendCountdown(resendButton, timerText, 30000), 250);
    }

    private void onSubmitClicked(View v) {
        String code = codeField.getText().toString();
        String password = passwordField.getText().toString();
        // The code is checked before the password, so with both empty only the code warning
        // appears; after verification the code field must still be non-empty, but its value is no
        // longer sent.
        if (TextUtils.isEmpty(code)) {
            new AlertMessageBuilder(getContext())
                    .setIcon(AlertIcon.WarningIcon.INSTANCE)
                    .setTitle(StringResIds.code_empty_error)
                    .create()
                    .show(getContext());
        } else if (TextUtils.isEmpty(password)) {
            new AlertMessageBuilder(getContext())
                    .setIcon(AlertIcon.WarningIcon.INSTANCE)
                    .setTitle(StringResIds.password_empty_error)
                    .create()
                    .show(getContext());
        } else if (codeVerified) {
            PasswordChangeTask passwordChangeTask = new PasswordChangeTask(phoneFormatter.formatNumber(phone), password, getContext());
            passwordChangeTask.setCallback(passwordResetListener);
            passwordChangeTask.execute();
        } else {
            CodeVerifyTask codeVerifyTask = new CodeVerifyTask(getContext(), phone, code);
            codeVerifyTask.setCallback(codeCheckListener);
            codeVerifyTask.execute();
        }
    }

    public static RestorePasswordFragment newInstance(String phone) {
        RestorePasswordFragment restorePasswordFragment = new RestorePasswordFragment();
        Bundle args = new Bundle();
        // onCreateView reads PHONE back from these arguments and expects them to be present.
        args.putString("PHONE", phone);
        restorePasswordFragment.setArguments(args);
        return restorePasswordFragment;
    }

    private void checkPassword() {
        String newPassword = passwordField.getText().toString();
        // The new task is stored before it executes so that the next edit can cancel it.
        passwordCheckTask = new PasswordCheckTask(phone, newPassword, getContext());
        passwordCheckTask.setCallback(passwordCheckListener);
        passwordCheckTask.execute();
    }

    private void reloadProfile() {
        // Runs a profile reload with no callback; its result is not observed here.
        ProfileReloadTask reloadTask = new ProfileReloadTask(getContext());
        reloadTask.execute();
    }

    @Override
    protected String getScreenName() {
        return "person_restore_password_screen";
    }

    @Override
    public String getTitle() {
        return requireContext().getString(StringResIds.restore_password_title);
    }

    @Override
    public Integer getToolbarIconRes() {
        return DrawableIds.drawable_toolbar_icon;
    }

    @Override
    public void onAttach(Context context) {
        // Sets the injected fields (see the fragment's injector) before onCreate reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(LayoutIds.fragment_restore_password, container, false);
        Bundle args = getArguments();
        // getArguments is dereferenced directly, so arguments must be set; a missing PHONE key
        // leaves phone null.
        phone = args.getString("PHONE");
        resendButton = v.findViewById(ResourceIds.resend_button);
        submitButton = v.findViewById(ResourceIds.submit_button);
        codeField = v.findViewById(ResourceIds.code_field);
        passwordField = v.findViewById(ResourceIds.password_field);
        phoneLabel = v.findViewById(ResourceIds.phone_label);
        timerText = v.findViewById(ResourceIds.timer_text);
        hintText = v.findViewById(ResourceIds.password_hint_text);
        // Relies on phoneFormatter, and below on stringResolver, having been injected in onAttach.
        phoneLabel.setText(phoneFormatter.formatDigits(phone));
        // A countdown starts each time the view is created: its constructor disables resend now,
        // and the first tick runs 250 ms later.
        mainHandler.postDelayed(new ResendCountdown(resendButton, timerText, 30000), 250);
        resendButton.setOnClickListener(view -> this.onResendClicked(view));
        this.submitButton.setOnClickListener(view -> this.onSubmitClicked(view));
        this.hintText.setText(this.stringResolver.getString(StringResIds.password_hint));
        // The watcher is attached last, so no check runs until the user edits the password.
        passwordField.addTextChangedListener(passwordWatcher);
        return v;
    }

    public RestorePasswordFragment() {
        codeVerified = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus and keyboard wait for onViewCreated, when the view hierarchy exists.
        codeField.requestFocus();
        KeyboardUtils.showKeyboard(codeField);
    }

    // Hides the resend button and shows the remaining seconds until the delay has passed.
    private static class ResendCountdown implements Runnable {

        private final long durationMillis;
        private final Button resendButton;
        private final TextView timerView;
        /**
         * startTime is taken in the constructor, so the countdown measures from when it was built,
         * not from its first run.
         */
        private final long startTime;

        public ResendCountdown(Button resendButton, TextView timerView, long durationMillis) {
            this.startTime = System.currentTimeMillis();
            this.durationMillis = durationMillis;
            this.resendButton = resendButton;
            this.timerView = timerView;
            resendButton.setEnabled(false);
        }

        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            long progress = currentTime - startTime;
            // Integer division truncates toward zero, and max clamps late ticks to zero. With
            // 30000 ms and 250 ms elapsed this gives 29 seconds; at 29001 ms elapsed, 999 / 1000
            // gives 0, so resend returns once under a second remains.
            Long secondsLeft = Math.max(0, (durationMillis - progress) / 1000);
            // At zero the runnable stops reposting itself; otherwise it hides the button, shows
            // the formatted seconds and runs again 250 ms later.
            if (secondsLeft == 0) {
                resendButton.setEnabled(true);
                resendButton.setVisibility(View.VISIBLE);
                timerView.setVisibility(View.GONE);
            } else {
                resendButton.setVisibility(View.GONE);
                timerView.setVisibility(View.VISIBLE);
                timerView.setText(String.format(timerView.getResources().getString(StringResIds.resend_countdown_format), secondsLeft));
                mainHandler.postDelayed(this, 250);
            }
        }
    }
}
