/*
 * Moxy view state for the name step that records every NameView call as a command before applying
 * it to the attached views. Each method builds its command, hands it to beforeApply so the queue
 * can keep it for views that attach later, calls every attached view, then calls afterApply. If no
 * view is attached, the method returns right after queueing, and the view receives the surviving
 * commands when it attaches. Each command's strategy decides what survives: the latest value for
 * display state, a single delivery for errors, and a tag for the keyboard.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NameViewState extends MvpViewState<NameView> implements NameView{

public class ShowTitleCommand extends ViewCommand<NameView> {

        public final CharSequence title;

        ShowTitleCommand(CharSequence title) {
            // AddToEndSingleStrategy replaces any earlier showTitle in the queue, so a recreated
            // view receives only the latest title.
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(NameView viewStub) {
            viewStub.showTitle(this.title);
        }
    }

public class PreloadRegistrationImageCommand extends ViewCommand<NameView> {

        public final String imageUrl;

        PreloadRegistrationImageCommand(String imageUrl) {
            // Kept as latest-value state, so a view that attaches later still starts the preload
            // with the most recent URL.
            super("preloadSuccessfulRegistrationImage", AddToEndSingleStrategy.class);
            this.imageUrl = imageUrl;
        }

        @Override
        public void apply(NameView viewStub) {
            viewStub.preloadSuccessfulRegistrationImage(this.imageUrl);
        }
    }

public class ShowErrorMessageCommand extends ViewCommand<NameView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            // OneExecutionStateStrategy: the message is delivered once and then removed, so
            // reattaching the view does not show the same error again.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NameView viewStub) {
            viewStub.showErrorMessage(this.message);
        }
    }

public class ShowInputErrorCommand extends ViewCommand<NameView> {

        public final String message;

        ShowInputErrorCommand(String message) {
            // Also one-shot: the input error is not replayed on reattach, unlike the text kept by
            // SetUserInputCommand.
            super("showInputError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NameView viewStub) {
            viewStub.showInputError(this.message);
        }
    }

public class HideKeyboardCommand extends ViewCommand<NameView> {

        HideKeyboardCommand() {
            // Tagged "keyboard": the tag strategy drops any earlier command with the same tag, so
            // at most one hide request stays queued, and it is replayed to a view that attaches
            // later.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NameView viewStub) {
            viewStub.hideKeyboard();
        }
    }

public class ClearInputErrorCommand extends ViewCommand<NameView> {

        ClearInputErrorCommand() {
            // The latest-value strategy is keyed by command type, so repeated clears collapse into
            // a single queued entry.
            super("clearInputError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NameView viewStub) {
            viewStub.clearInputError();
        }
    }

public class SetUserInputCommand extends ViewCommand<NameView> {

        public final String userInput;

        SetUserInputCommand(String userInput) {
            // Latest value only: for example, setUserInput("Ann") followed by setUserInput("Anna")
            // leaves just "Anna" to restore into a recreated view.
            super("setUserInput", AddToEndSingleStrategy.class);
            this.userInput = userInput;
        }

        @Override
        public void apply(NameView viewStub) {
            viewStub.setUserInput(this.userInput);
        }
    }

public class SetFabButtonStateCommand extends ViewCommand<NameView> {

        public final FabButtonState fabButtonState;

        /**
         * Stores whatever state it receives; AddToEndSingleStrategy keeps only the latest one, so
         * a reattached view shows the button as it was last set.
         */
        SetFabButtonStateCommand(FabButtonState normal) {
            super("setFabButtonState", AddToEndSingleStrategy.class);
            this.fabButtonState = normal;
        }

        @Override
        public void apply(NameView viewStub) {
            viewStub.setFabButtonState(this.fabButtonState);
        }
    }

public class ShowDescriptionCommand extends ViewCommand<NameView> {

        public final CharSequence description;

        ShowDescriptionCommand(CharSequence description) {
            super("showDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(NameView viewStub) {
            viewStub.showDescription(this.description);
        }
    }

    @Override
    public void showTitle(CharSequence title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        viewCommands.beforeApply(command);

        // With no view attached, the title stays queued; a later showTitle replaces it before any
        // view sees it.
        if (hasNotView()) return;
        for (NameView view : views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void preloadSuccessfulRegistrationImage(String imageUrl) {
        PreloadRegistrationImageCommand command1 = new PreloadRegistrationImageCommand(imageUrl);
        viewCommands.beforeApply(command1);

        if (hasNotView()) return;
        for (NameView view : views) {
            view.preloadSuccessfulRegistrationImage(imageUrl);
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command1 = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command1);

        // For a one-shot error with no view attached, returning before afterApply keeps the error
        // queued, so it is shown once when a view next attaches and then dropped.
        if (hasNotView()) return;
        for (NameView view : views) {
            view.showErrorMessage(message);
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void showInputError(String message) {
        ShowInputErrorCommand command1 = new ShowInputErrorCommand(message);
        viewCommands.beforeApply(command1);

        if (hasNotView()) return;
        for (NameView view : views) {
            view.showInputError(message);
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command1 = new HideKeyboardCommand();
        viewCommands.beforeApply(command1);

        if (hasNotView()) return;
        for (NameView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void clearInputError() {
        ClearInputErrorCommand command1 = new ClearInputErrorCommand();
        viewCommands.beforeApply(command1);

        if (hasNotView()) return;
        for (NameView view : views) {
            view.clearInputError();
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void setUserInput(String userInput) {
        SetUserInputCommand command1 = new SetUserInputCommand(userInput);
        viewCommands.beforeApply(command1);

        if (hasNotView()) return;
        for (NameView view : views) {
            view.setUserInput(userInput);
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void setFabButtonState(FabButtonState fabButtonState) {
        SetFabButtonStateCommand command1 = new SetFabButtonStateCommand(fabButtonState);
        viewCommands.beforeApply(command1);

        // Every attached view receives the same state, in the order the views are held.
        if (hasNotView()) return;
        for (NameView view : views) {
            view.setFabButtonState(fabButtonState);
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void showDescription(CharSequence description) {
        ShowDescriptionCommand command1 = new ShowDescriptionCommand(description);
        viewCommands.beforeApply(command1);

        if (hasNotView()) return;
        for (NameView view : views) {
            view.showDescription(description);
        }

        viewCommands.afterApply(command1);
    }
}
