/*
 * Relays the three space-block setters from the presenter to attached views and records each as a
 * Moxy command for views that attach later. Every setter queues its command first and stops when
 * no view is attached. Otherwise it calls each view before finishing the command in the queue. All
 * three command kinds use AddToEndSingleStrategy, so the queue keeps only the newest command of
 * each kind, placed at the end.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixSpaceViewState extends MvpViewState<ZenreRixSpaceView> implements ZenreRixSpaceView {
  @Override
  public void setMarginStart(int marginStartWidthDp, int marginColor) {
    ZenreRixSpaceViewState.SetMarginStartCommand command = new ZenreRixSpaceViewState.SetMarginStartCommand(marginStartWidthDp, marginColor);
    // Queued before the view check, so a value set while detached is still applied on the next
    // attach.
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    for (ZenreRixSpaceView view : this.views) {
      view.setMarginStart(marginStartWidthDp, marginColor);
    }

    this.viewCommands.afterApply(command);
  }

  @Override
  public void setHeight(int height) {
    ZenreRixSpaceViewState.SetHeightCommand command = new ZenreRixSpaceViewState.SetHeightCommand(height);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    for (ZenreRixSpaceView view : this.views) {
      view.setHeight(height);
    }

    this.viewCommands.afterApply(command);
  }

  @Override
  public void setColor(int color) {
    ZenreRixSpaceViewState.SetColorCommand command = new ZenreRixSpaceViewState.SetColorCommand(color);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    for (ZenreRixSpaceView view : this.views) {
      view.setColor(color);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * With the single strategy, replay follows the order of the latest calls. After setHeight(8),
   * setColor(1), setHeight(12), the queue holds setColor(1) then setHeight(12).
   */
  public class SetHeightCommand extends ViewCommand<ZenreRixSpaceView> {
    public final int height;

    SetHeightCommand(int height) {
      super("setHeight", AddToEndSingleStrategy.class);
      this.height = height;
    }

    public void call(ZenreRixSpaceView view) {
      view.setHeight(this.height);
    }

    @Override
    public void apply(ZenreRixSpaceView view) {
      call(view);
    }
  }

  public class SetColorCommand extends ViewCommand<ZenreRixSpaceView> {
    public final int color;

    SetColorCommand(int color) {
      super("setColor", AddToEndSingleStrategy.class);
      this.color = color;
    }

    public void call(ZenreRixSpaceView view) {
      view.setColor(this.color);
    }

    @Override
    public void apply(ZenreRixSpaceView view) {
      call(view);
    }
  }

  public class SetMarginStartCommand extends ViewCommand<ZenreRixSpaceView> {
    public final int marginStartWidthDp;
    public final int marginColor;

    /**
     * Stores both margin values together, so one replay restores width and color as a pair.
     */
    SetMarginStartCommand(int marginStartWidthDp, int marginColor) {
      super("setMarginStart", AddToEndSingleStrategy.class);
      this.marginStartWidthDp = marginStartWidthDp;
      this.marginColor = marginColor;
    }

    public void call(ZenreRixSpaceView view) {
      view.setMarginStart(this.marginStartWidthDp, this.marginColor);
    }

    @Override
    public void apply(ZenreRixSpaceView view) {
      call(view);
    }
  }

}
