/*
 * Stands between the presenter and any attached same-day weight views, recording each call as a
 * Moxy command so views that attach later receive it. Every method builds its command, hands it to
 * the command queue, and returns early when no view is attached. Otherwise it calls each view and
 * then lets the queue finish the command. The two command kinds differ only in strategy, which
 * decides how long each stays queued.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.base.utils.BottomPanelSelectionDialog;

public class ZenreRixSameDayWeightViewState extends MvpViewState<ZenreRixSameDayWeightView> implements ZenreRixSameDayWeightView {
  @Override
  public void showWeightOptions(String title, List<BottomPanelSelectionDialog.Item> items) {
    ZenreRixSameDayWeightViewState.DisplayWeightSelectionCommand command = new ZenreRixSameDayWeightViewState.DisplayWeightSelectionCommand(title, items);
    // Queuing happens before the view check, so a call made while detached is kept for the next
    // attach rather than lost.
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    for (ZenreRixSameDayWeightView view : this.views) {
      view.showWeightOptions(title, items);
    }

    // For the options command, OneExecutionStateStrategy removes it here once views have run it,
    // so the dialog is not shown again on reattach. A command queued while detached stays until it
    // runs once.
    this.viewCommands.afterApply(command);
  }

  @Override
  public void render(ZenreRixSameDayWeightViewModel viewModel) {
    ZenreRixSameDayWeightViewState.DisplayViewModelCommand command = new ZenreRixSameDayWeightViewState.DisplayViewModelCommand(viewModel);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    for (ZenreRixSameDayWeightView view : this.views) {
      view.render(viewModel);
    }

    this.viewCommands.afterApply(command);
  }

  public class DisplayWeightSelectionCommand extends ViewCommand<ZenreRixSameDayWeightView> {
    /**
     * Holds the title argument, and call passes it back in the title position.
     */
    public final String selected;
    /**
     * The list is kept as given; later changes to the caller's list show up on replay.
     */
    public final List<BottomPanelSelectionDialog.Item> options;

    DisplayWeightSelectionCommand(String selected, List<BottomPanelSelectionDialog.Item> options) {
      super("showWeightOptions", OneExecutionStateStrategy.class);
      this.selected = selected;
      this.options = options;
    }

    public void call(ZenreRixSameDayWeightView view) {
      view.showWeightOptions(this.selected, this.options);
    }

    @Override
    public void apply(ZenreRixSameDayWeightView view) {
      call(view);
    }
  }

  /**
   * Uses AddToEndSingleStrategy under the tag "render", so only the latest view model is
   * kept and replayed on reattach.
   */
  public class DisplayViewModelCommand extends ViewCommand<ZenreRixSameDayWeightView> {

    public final ZenreRixSameDayWeightViewModel viewModel;

    DisplayViewModelCommand(ZenreRixSameDayWeightViewModel viewModel) {
      super("render", AddToEndSingleStrategy.class);
      this.viewModel = viewModel;
    }

    public void call(ZenreRixSameDayWeightView view) {
      view.render(this.viewModel);
    }

    @Override
    public void apply(ZenreRixSameDayWeightView view) {
      call(view);
    }
  }
}
