/*
 * Records every call made on NotificationDetailsView as a ViewCommand and forwards it to each
 * attached view, so that a view attaching later, or again after recreation, can be brought to the
 * latest screen state. Each method builds its command, passes it to viewCommands.beforeApply so
 * the command's strategy can edit the replay queue, and returns early when no view is attached.
 * Otherwise it calls the same method on every view and then lets afterApply run. The nested
 * command classes carry the call's arguments and replay them through apply. The strategy class
 * given to each command decides whether it is kept, replaced by a newer one, or dropped after one
 * delivery.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.model.order.OrderFormType;

public class NotificationDetailsViewState extends MvpViewState<NotificationDetailsView> implements NotificationDetailsView {
  @Override
  public void loadImage(String imageUrl) {
    LoadImageCommand command = new LoadImageCommand(imageUrl);
    // The queue is edited before the attachment check, so the call is recorded even when no view
    // is attached.
    viewCommands.beforeApply(command);

    // With no view attached, this return skips afterApply, which keeps one-shot commands queued
    // until a view attaches and replays them.
    if (hasNotView()) {
      return;
    }

    // Attached views get the call at once; the queued copy serves views that attach later.
    for(NotificationDetailsView view : views) {
      view.loadImage(imageUrl);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showCloseButton(CharSequence text) {
    // Show and hide use separate command classes under a class-based single-entry strategy. For
    // example, show, hide, show leaves the queue as hide then show, so replay ends with the button
    // visible.
    ShowCloseButtonCommand command = new ShowCloseButtonCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.showCloseButton(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setBody(String body) {
    // Only the newest body is kept for replay, because a new SetBodyCommand replaces any queued
    // one of the same class.
    SetBodyCommand command = new SetBodyCommand(body);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.setBody(body);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideCloseButton() {
    HideCloseButtonCommand command = new HideCloseButtonCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.hideCloseButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPromocodeButtons(CharSequence text) {
    ShowPromocodeButtonsCommand command = new ShowPromocodeButtonsCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.showPromocodeButtons(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideExpiration() {
    HideExpirationCommand command = new HideExpirationCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.hideExpiration();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideDiscount() {
    HideDiscountCommand command = new HideDiscountCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.hideDiscount();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openOrderFormWithPromocode(OrderFormType formType, String promocode) {
    // Form type and promo code travel together in one command, so a view attaching later opens the
    // form with the same pair.
    OpenOrderFormWithPromocodeCommand command = new OpenOrderFormWithPromocodeCommand(formType, promocode);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.openOrderFormWithPromocode(formType, promocode);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void dismiss() {
    // A dismiss requested while detached is delivered on the next attach and then dropped from the
    // queue by afterApply.
    DismissCommand command = new DismissCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.dismiss();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    // Shares one queue slot with showLoading through a common tag, so only the latest loading
    // change is replayed.
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showExpiration(CharSequence text) {
    ShowExpirationCommand command = new ShowExpirationCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.showExpiration(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideImage() {
    HideImageCommand command = new HideImageCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.hideImage();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showDiscount(CharSequence text) {
    // Discount text is replayed on attach unless a later hideDiscount call sits after it in the
    // queue.
    ShowDiscountCommand command = new ShowDiscountCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.showDiscount(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(String message) {
    // Errors reported while no view is attached are all kept in order, and each is shown once on
    // the next attach.
    ShowErrorCommand command = new ShowErrorCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hidePromocodeButtons() {
    HidePromocodeButtonsCommand command = new HidePromocodeButtonsCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.hidePromocodeButtons();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openLink(String url) {
    OpenLinkCommand command = new OpenLinkCommand(url);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.openLink(url);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void collapse() {
    CollapseCommand command = new CollapseCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.collapse();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showMessage(String message) {
    ShowMessageCommand command = new ShowMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.showMessage(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPromoCode(CharSequence text) {
    ShowPromoCodeCommand command = new ShowPromoCodeCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.showPromoCode(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setTitle(String title) {
    // As with the body, repeated setTitle calls leave only the newest title in the queue.
    SetTitleCommand command = new SetTitleCommand(title);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.setTitle(title);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    // For example, showLoading followed by hideLoading leaves only HideLoadingCommand queued, so a
    // view attaching afterwards replays just the hide.
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hidePromoCode() {
    HidePromoCodeCommand command = new HidePromoCodeCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(NotificationDetailsView view : views) {
      view.hidePromoCode();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The tag given to super is the method name here; this class-based strategy replaces an older
   * LoadImageCommand by its class, so a new image URL overrides the queued one.
   */
  public class LoadImageCommand extends ViewCommand {
    public final String imageUrl;

    LoadImageCommand(String imageUrl) {
      super("loadImage", AddToEndSingleStrategy.class);
      this.imageUrl = imageUrl;
    }

    /**
     * The cast matches the view type this view state is declared for.
     */
    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).loadImage(imageUrl);
    }
  }

  public class ShowCloseButtonCommand extends ViewCommand {
    public final CharSequence text;

    ShowCloseButtonCommand(CharSequence text) {
      super("showCloseButton", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).showCloseButton(text);
    }
  }

  public class SetBodyCommand extends ViewCommand {
    public final String body;

    SetBodyCommand(String body) {
      super("setBody", AddToEndSingleStrategy.class);
      this.body = body;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).setBody(body);
    }
  }

  public class HideCloseButtonCommand extends ViewCommand {
    HideCloseButtonCommand() {
      super("hideCloseButton", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).hideCloseButton();
    }
  }

  /**
   * Kept for replay like the other show and hide commands, so the promo code buttons get their
   * last shown text again after the view is recreated.
   */
  public class ShowPromocodeButtonsCommand extends ViewCommand {
    public final CharSequence text;

    ShowPromocodeButtonsCommand(CharSequence text) {
      super("showPromocodeButtons", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).showPromocodeButtons(text);
    }
  }

  public class HideExpirationCommand extends ViewCommand {
    HideExpirationCommand() {
      super("hideExpiration", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).hideExpiration();
    }
  }

  public class HideDiscountCommand extends ViewCommand {
    HideDiscountCommand() {
      super("hideDiscount", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).hideDiscount();
    }
  }

  /**
   * With the one-execution strategy, afterApply removes the command once a view has run it, so
   * recreating the screen does not reopen the order form.
   */
  public class OpenOrderFormWithPromocodeCommand extends ViewCommand {
    public final OrderFormType formType;

    public final String promocode;

    OpenOrderFormWithPromocodeCommand(OrderFormType formType, String promocode) {
      super("openOrderFormWithPromocode", OneExecutionStateStrategy.class);
      this.formType = formType;
      this.promocode = promocode;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).openOrderFormWithPromocode(formType, promocode);
    }
  }

  public class DismissCommand extends ViewCommand {
    DismissCommand() {
      super("dismiss", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).dismiss();
    }
  }

  public class HideLoadingCommand extends ViewCommand {
    HideLoadingCommand() {
      // The tag is "loading", not the method name, and the tag strategy replaces any queued
      // command with that tag, including ShowLoadingCommand.
      super("loading", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).hideLoading();
    }
  }

  /**
   * Expiration text stays queued for replay; a later hideExpiration is appended after it, so
   * replay ends with the expiration hidden.
   */
  public class ShowExpirationCommand extends ViewCommand {
    public final CharSequence text;

    ShowExpirationCommand(CharSequence text) {
      super("showExpiration", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).showExpiration(text);
    }
  }

  /**
   * Stays queued across recreation; a later loadImage is appended after it, so replay runs the
   * load after the hide.
   */
  public class HideImageCommand extends ViewCommand {
    HideImageCommand() {
      super("hideImage", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).hideImage();
    }
  }

  public class ShowDiscountCommand extends ViewCommand {
    public final CharSequence text;

    ShowDiscountCommand(CharSequence text) {
      super("showDiscount", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).showDiscount(text);
    }
  }

  /**
   * Unlike the show and hide commands, errors are not replaced by newer ones; two errors raised
   * while detached both replay, each once.
   */
  public class ShowErrorCommand extends ViewCommand {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).showError(message);
    }
  }

  public class HidePromocodeButtonsCommand extends ViewCommand {
    HidePromocodeButtonsCommand() {
      super("hidePromocodeButtons", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).hidePromocodeButtons();
    }
  }

  /**
   * Opening a link is a one-shot action, so a recreated view does not open the same URL again.
   */
  public class OpenLinkCommand extends ViewCommand {
    public final String url;

    OpenLinkCommand(String url) {
      super("openLink", OneExecutionStateStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).openLink(url);
    }
  }

  /**
   * Collapse runs once per call and leaves nothing in the queue after delivery.
   */
  public class CollapseCommand extends ViewCommand {
    CollapseCommand() {
      super("collapse", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).collapse();
    }
  }

  /**
   * Messages behave like errors: each is delivered once, and every message raised while detached
   * is kept in order.
   */
  public class ShowMessageCommand extends ViewCommand {
    public final String message;

    ShowMessageCommand(String message) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).showMessage(message);
    }
  }

  public class ShowPromoCodeCommand extends ViewCommand {
    public final CharSequence text;

    ShowPromoCodeCommand(CharSequence text) {
      super("showPromoCode", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).showPromoCode(text);
    }
  }

  public class SetTitleCommand extends ViewCommand {
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).setTitle(title);
    }
  }

  /**
   * Same "loading" tag as HideLoadingCommand, so the two never sit in the queue together.
   */
  public class ShowLoadingCommand extends ViewCommand {
    ShowLoadingCommand() {
      super("loading", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).showLoading();
    }
  }

  /**
   * Hide and show of the promo code each replace only their own class, so their order in the queue
   * decides the final replayed state.
   */
  public class HidePromoCodeCommand extends ViewCommand {
    HidePromoCodeCommand() {
      super("hidePromoCode", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((NotificationDetailsView)mvpView).hidePromoCode();
    }
  }
}
