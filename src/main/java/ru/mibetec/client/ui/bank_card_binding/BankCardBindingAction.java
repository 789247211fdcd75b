/*
 * A closed set of user actions for bank card binding: confirm, back and close. Each is a stateless
 * singleton, so actions can be matched by identity or type.
 */
package ru.mibetec.client.ui.bank_card_binding;

public interface BankCardBindingAction {

    final class ConfirmAction implements BankCardBindingAction {

        public static final ConfirmAction INSTANCE = new ConfirmAction();

        /**
         * The private constructor keeps INSTANCE as the only ConfirmAction.
         */
        private ConfirmAction() {
        }
    }

    final class BackAction implements BankCardBindingAction {

        public static final BackAction INSTANCE = new BackAction();

        private BackAction() {
        }
    }

    final class CloseAction implements BankCardBindingAction {

        public static final CloseAction INSTANCE = new CloseAction();

        private CloseAction() {
        }
    }
}
