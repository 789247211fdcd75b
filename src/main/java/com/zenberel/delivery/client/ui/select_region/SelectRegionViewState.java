/*
 * Moxy view state for the region screen: it stands in for SelectRegionView, records each call as a
 * ViewCommand and forwards it to every attached view. Each method builds the command, hands it to
 * viewCommands.beforeApply, returns early if no view is attached, calls the method on each view,
 * then calls afterApply. The commands' strategies decide what survives for views that attach
 * later. Title, region list, country-button text and list-item updates keep only their latest
 * instance, while navigation, error, onboarding and exit commands are one-shot.
 */
package com.zenberel.delivery.client.ui.select_region;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelectRegionViewState extends MvpViewState<SelectRegionView> implements SelectRegionView {
    @Override
    public void updateListItem(int index) {
        // Example: updateListItem(2) then updateListItem(5) with no view attached leaves only the
        // command for 5 queued, since the add-to-end-single strategy replaces the earlier one; a
        // view attaching later refreshes position 5 only.
        UpdateListItemCommand command = new UpdateListItemCommand(index);
        // Must come before the view check so the command is stored even when no view receives it
        // now.
        viewCommands.beforeApply(command);
        // Returning here also skips afterApply, which for one-shot commands is what keeps them
        // queued until a view appears.
        if (hasNotView()) {
            return;
        }
        for (SelectRegionView view : views) {
            view.updateListItem(index);
        }
        // Runs only after every attached view got the call; the command's strategy may drop it
        // from the queue here.
        viewCommands.afterApply(command);
    }

    @Override
    public void displayRegions(List<RegionViewModel> regions) {
        // The list is stored by reference, not copied, so changes made to it later show up when
        // the command is replayed.
        DisplayRegionsCommand command = new DisplayRegionsCommand(regions);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectRegionView view : views) {
            view.displayRegions(regions);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openCountrySelectionScreen() {
        // With no view attached this one-shot command waits in the queue; the first view that
        // attaches receives it, and it is then removed.
        OpenCountrySelectionScreenCommand command = new OpenCountrySelectionScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectRegionView view : views) {
            view.openCountrySelectionScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectRegionView view : views) {
            view.showErrorMessage(errorMessage);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOnboardingSurvey() {
        ShowOnboardingSurveyCommand command = new ShowOnboardingSurveyCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectRegionView view : views) {
            view.showOnboardingSurvey();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void exit() {
        // Queued like the other one-shot commands, so exit still reaches a view that attaches
        // after this call.
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectRegionView view : views) {
            view.exit();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRegularOnboarding() {
        ShowRegularOnboardingCommand command = new ShowRegularOnboardingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectRegionView view : views) {
            view.showRegularOnboarding();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectRegionView view : views) {
            view.setTitle(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setCountryButtonText(String countryButtonText) {
        SetCountryButtonTextCommand command = new SetCountryButtonTextCommand(countryButtonText);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectRegionView view : views) {
            view.setCountryButtonText(countryButtonText);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single: a second setTitle replaces the first in the queue, so a returning view
     * sees only the latest title.
     */
    public class SetTitleCommand extends ViewCommand {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        /**
         * Typed entry point; apply below reaches it through a cast from MvpView.
         */
        public void invoke(SelectRegionView view) {
            view.setTitle(title);
        }

        /**
         * A view that is not a SelectRegionView makes this cast throw ClassCastException.
         */
        @Override
        public void apply(MvpView view) {
            invoke((SelectRegionView) view);
        }
    }

    public class DisplayRegionsCommand extends ViewCommand {
        public final List<RegionViewModel> regions;

        DisplayRegionsCommand(List<RegionViewModel> regions) {
            super("displayRegions", AddToEndSingleStrategy.class);
            this.regions = regions;
        }

        public void invoke(SelectRegionView view) {
            view.displayRegions(regions);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SelectRegionView) view);
        }
    }

    public class SetCountryButtonTextCommand extends ViewCommand {
        public final String countryButtonText;

        SetCountryButtonTextCommand(String countryButtonText) {
            super("setCountryButtonText", AddToEndSingleStrategy.class);
            this.countryButtonText = countryButtonText;
        }

        public void invoke(SelectRegionView view) {
            view.setCountryButtonText(countryButtonText);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SelectRegionView) view);
        }
    }

    /**
     * Only the most recent index survives in the queue, not one entry per position changed.
     */
    public class UpdateListItemCommand extends ViewCommand {
        public final int index;

        UpdateListItemCommand(int index) {
            super("updateListItem", AddToEndSingleStrategy.class);
            this.index = index;
        }

        public void invoke(SelectRegionView view) {
            view.updateListItem(index);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SelectRegionView) view);
        }
    }

    /**
     * Runs once with OneExecutionStateStrategy, so a view that attaches later does not run it again.
     */
    public class OpenCountrySelectionScreenCommand extends ViewCommand {
        OpenCountrySelectionScreenCommand() {
            super("openCountrySelectionScreen", OneExecutionStateStrategy.class);
        }

        public void invoke(SelectRegionView view) {
            view.openCountrySelectionScreen();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SelectRegionView) view);
        }
    }

    /**
     * An error raised while no view is attached is shown once to the next view that attaches, then
     * dropped.
     */
    public class ShowErrorMessageCommand extends ViewCommand {
        public final String errorMessage;

        ShowErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        public void invoke(SelectRegionView view) {
            view.showErrorMessage(errorMessage);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SelectRegionView) view);
        }
    }

    /**
     * One-shot, like the other navigation commands below, and it carries no data.
     */
    public class ShowOnboardingSurveyCommand extends ViewCommand {
        ShowOnboardingSurveyCommand() {
            super("showOnboardingSurvey", OneExecutionStateStrategy.class);
        }

        public void invoke(SelectRegionView view) {
            view.showOnboardingSurvey();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SelectRegionView) view);
        }
    }

    public class ShowRegularOnboardingCommand extends ViewCommand {
        ShowRegularOnboardingCommand() {
            super("showRegularOnboarding", OneExecutionStateStrategy.class);
        }

        public void invoke(SelectRegionView view) {
            view.showRegularOnboarding();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SelectRegionView) view);
        }
    }

    /**
     * One-shot; it holds no arguments, so every instance behaves the same.
     */
    public class ExitCommand extends ViewCommand {
        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        public void invoke(SelectRegionView view) {
            view.exit();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SelectRegionView) view);
        }
    }
}
