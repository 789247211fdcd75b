/*
 * Records each call made on the recipient-point detail view as a command object and forwards it to
 * every attached view, so that a view attaching later can be brought to the same state. Each
 * interface method builds its command and passes it to viewCommands.beforeApply, which lets the
 * command's strategy update the stored queue. It then returns early if no view is attached, and
 * otherwise calls the same method on each attached view before calling afterApply. Most commands
 * use AddToEndSingleStrategy, which keeps only the newest command of a kind, placed at the end of
 * the queue. openWhatsApp and openDial use OneExecutionStateStrategy, so each of those runs once
 * and is then dropped. The nested command classes hold a call's arguments and repeat the call
 * through apply when the queue is replayed to a view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Serves as the view a presenter talks to. Each method updates the command queue in the inherited
 * viewCommands field and reaches the views in the inherited views collection. Because the class
 * implements DetailRecipientPointView itself, every view method must have a matching override and
 * command class here.
 */
public class RecipientPointDetailViewState extends MvpViewState<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> implements com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView
{

    /**
     * Beyond passing the number to attached views, this stores it in the queue so a view that
     * attaches later still receives the latest order number.
     */
    @Override
    public void setOrderNumber(String orderNumber)
    {
        // The command captures the order number at call time, so a later replay passes this exact
        // string rather than whatever the caller holds by then.
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetOrderNumberCommand setOrderNumberCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetOrderNumberCommand(orderNumber);
        // beforeApply runs before the view check, so the queue is updated even when nothing is
        // attached. Under AddToEndSingleStrategy it removes any earlier SetOrderNumberCommand and
        // appends this one. For example, calling with "A1" and then "B2" while detached leaves
        // only the B2 command, which the next attaching view receives.
        viewCommands.beforeApply(setOrderNumberCommand);

        // hasNotView is true when no view is attached. Returning here keeps the command queued for
        // replay and skips afterApply, which is harmless for this strategy.
        if (hasNotView())
        {
            return;
        }

        // Walks the attached views directly, so with two attached views both receive the same
        // number in one call.
        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().setOrderNumber(orderNumber);
        }

        // Called only after every attached view was updated. AddToEndSingleStrategy leaves the
        // queue as it is here, so the command stays stored for later attaches.
        viewCommands.afterApply(setOrderNumberCommand);
    }



    /**
     * Stores a hide with no arguments. No method in this class shows the will-assign label again,
     * and nothing here removes this command, so every view attaching afterwards is told to hide
     * it.
     */
    @Override
    public void hideWillAssignLabel()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideWillAssignLabelCommand hideWillAssignLabelCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideWillAssignLabelCommand();
        viewCommands.beforeApply(hideWillAssignLabelCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideWillAssignLabel();
        }

        viewCommands.afterApply(hideWillAssignLabelCommand);
    }



    /**
     * The measurement is queued like the display commands, so it runs again when a view
     * reattaches. Each call moves it to the queue end, so on replay it follows everything queued
     * before its latest call. Example: a queue of setOrderNumber, measure, hideOrderNumber becomes
     * setOrderNumber, hideOrderNumber, measure after a second measure call.
     */
    @Override
    public void measureTopSectionHeight()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.MeasureTopSectionHeightCommand measureTopSectionHeightCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.MeasureTopSectionHeightCommand();
        viewCommands.beforeApply(measureTopSectionHeightCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().measureTopSectionHeight();
        }

        viewCommands.afterApply(measureTopSectionHeightCommand);
    }



    /**
     * Its counterpart is hideWhatsAppButton, spelled with a capital A. Each has its own command
     * class, so both can be queued at once, and replay applies them in queue order. Example: show,
     * hide, show leaves the hide followed by the newer show, so a replay ends with the show call.
     */
    @Override
    public void showWhatsappButton()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowWhatsappButtonCommand showWhatsappButtonCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowWhatsappButtonCommand();
        viewCommands.beforeApply(showWhatsappButtonCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().showWhatsappButton();
        }

        viewCommands.afterApply(showWhatsappButtonCommand);
    }



    /**
     * The opposite of showDeafMuteIcon. AddToEndSingleStrategy replaces only a command of the same
     * class, so this hide does not remove a queued show. Show then hide gives a queue of show
     * followed by hide, and replay calls both in that order.
     */
    @Override
    public void hideDeafMuteIcon()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideDeafMuteIconCommand hideDeafMuteIconCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideDeafMuteIconCommand();
        viewCommands.beforeApply(hideDeafMuteIconCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideDeafMuteIcon();
        }

        viewCommands.afterApply(hideDeafMuteIconCommand);
    }



    /**
     * Only the latest label text is kept. Calling again with the same text still removes and
     * re-appends the command, which moves it behind anything queued in between.
     */
    @Override
    public void setCourierLabel(String labelText)
    {
        // The text is stored unchanged, null included, since the command does no checking.
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetCourierLabelCommand setCourierLabelCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetCourierLabelCommand(labelText);
        viewCommands.beforeApply(setCourierLabelCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().setCourierLabel(labelText);
        }

        viewCommands.afterApply(setCourierLabelCommand);
    }



    /**
     * Works with hideCallButton as two separate queue entries. Example: hide, then show, then hide
     * gives a queue holding the show and then the newest hide, so a reattached view gets
     * showCallButton followed by hideCallButton.
     */
    @Override
    public void showCallButton()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowCallButtonCommand showCallButtonCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowCallButtonCommand();
        viewCommands.beforeApply(showCallButtonCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().showCallButton();
        }

        viewCommands.afterApply(showCallButtonCommand);
    }



    /**
     * One of three avatar commands, with setCourierAvatar and hideCourierAvatar, each its own
     * class. All three can sit in the queue together, and replay runs them in the order of their
     * latest calls.
     */
    @Override
    public void showCourierAvatarPlaceholder()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowCourierAvatarPlaceholderCommand showCourierAvatarPlaceholderCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowCourierAvatarPlaceholderCommand();
        viewCommands.beforeApply(showCourierAvatarPlaceholderCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().showCourierAvatarPlaceholder();
        }

        viewCommands.afterApply(showCourierAvatarPlaceholderCommand);
    }



    /**
     * Unlike the display commands, this is a one-time action: its strategy adds the command in
     * beforeApply and removes it in afterApply, so it reaches views once instead of on every
     * attach.
     */
    @Override
    public void openWhatsApp(String phoneNumber)
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.OpenWhatsAppCommand openWhatsAppCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.OpenWhatsAppCommand(phoneNumber);
        // Under OneExecutionStateStrategy this call puts the command into the queue; only the
        // afterApply below takes it out again.
        viewCommands.beforeApply(openWhatsAppCommand);

        // With no view attached, the early return skips afterApply, so the request waits in the
        // queue. It runs once when a view next attaches, rather than being lost.
        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().openWhatsApp(phoneNumber);
        }

        // Removing the command here keeps a later reattach from opening WhatsApp a second time
        // with the same number.
        viewCommands.afterApply(openWhatsAppCommand);
    }



    /**
     * A queued SetOrderNumberCommand survives this hide because the two are different classes.
     * Replay calls setOrderNumber and hideOrderNumber in the order of their latest calls.
     */
    @Override
    public void hideOrderNumber()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideOrderNumberCommand hideOrderNumberCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideOrderNumberCommand();
        viewCommands.beforeApply(hideOrderNumberCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideOrderNumber();
        }

        viewCommands.afterApply(hideOrderNumberCommand);
    }



    /**
     * The same one-time handling as openWhatsApp: queued by beforeApply and removed by afterApply,
     * so each call reaches views once.
     */
    @Override
    public void openDial(String phoneNumber)
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.OpenDialCommand openDialCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.OpenDialCommand(phoneNumber);
        viewCommands.beforeApply(openDialCommand);

        // If no view is attached, the dial request stays queued until the next attach, when it
        // runs once and is then removed by that replay.
        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().openDial(phoneNumber);
        }

        // Skipping this call would leave the command queued, and the dialer would open again on
        // every reattach.
        viewCommands.afterApply(openDialCommand);
    }



    /**
     * Paired with collapseOrderInfo as separate queue entries. Example: expand, collapse, expand
     * leaves the collapse followed by the newer expand, so replay ends with expandOrderInfo.
     */
    @Override
    public void expandOrderInfo()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ExpandOrderInfoCommand expandOrderInfoCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ExpandOrderInfoCommand();
        viewCommands.beforeApply(expandOrderInfoCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().expandOrderInfo();
        }

        viewCommands.afterApply(expandOrderInfoCommand);
    }



    /**
     * The phone number string is passed through unchanged, with no formatting or null check. It is
     * kept apart from the number used by openDial and openWhatsApp, which take their own argument.
     */
    @Override
    public void setCourierPhone(String phoneNumber)
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetCourierPhoneCommand setCourierPhoneCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetCourierPhoneCommand(phoneNumber);
        viewCommands.beforeApply(setCourierPhoneCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().setCourierPhone(phoneNumber);
        }

        viewCommands.afterApply(setCourierPhoneCommand);
    }



    /**
     * Replay order against ExpandOrderInfoCommand follows the latest call of each. Collapsing does
     * not remove a queued expand, so both calls reach a reattached view.
     */
    @Override
    public void collapseOrderInfo()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.CollapseOrderInfoCommand collapseOrderInfoCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.CollapseOrderInfoCommand();
        viewCommands.beforeApply(collapseOrderInfoCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().collapseOrderInfo();
        }

        viewCommands.afterApply(collapseOrderInfoCommand);
    }



    /**
     * A repeated call replaces the stored name, so only the most recent name is replayed. A queued
     * HideCourierNameCommand stays alongside it.
     */
    @Override
    public void setCourierName(String courierName)
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetCourierNameCommand setCourierNameCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetCourierNameCommand(courierName);
        viewCommands.beforeApply(setCourierNameCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().setCourierName(courierName);
        }

        viewCommands.afterApply(setCourierNameCommand);
    }



    /**
     * Stored separately from showCopyPhoneButton. Replay calls whichever of the two are queued, in
     * the order of their latest calls.
     */
    @Override
    public void hideCopyPhoneButton()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCopyPhoneButtonCommand hideCopyPhoneButtonCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCopyPhoneButtonCommand();
        viewCommands.beforeApply(hideCopyPhoneButtonCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideCopyPhoneButton();
        }

        viewCommands.afterApply(hideCopyPhoneButtonCommand);
    }



    /**
     * Counterpart of hideCopyPhoneButton. Example: hide then show leaves the hide followed by the
     * show, so a reattached view ends with the show call.
     */
    @Override
    public void showCopyPhoneButton()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowCopyPhoneButtonCommand showCopyPhoneButtonCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowCopyPhoneButtonCommand();
        viewCommands.beforeApply(showCopyPhoneButtonCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().showCopyPhoneButton();
        }

        viewCommands.afterApply(showCopyPhoneButtonCommand);
    }



    /**
     * Does not remove a queued ShowCourierNotAssignedLabelCommand or its text. Both stay queued
     * and replay in call order.
     */
    @Override
    public void hideCourierNotAssignedLabel()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierNotAssignedLabelCommand hideCourierNotAssignedLabelCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierNotAssignedLabelCommand();
        viewCommands.beforeApply(hideCourierNotAssignedLabelCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideCourierNotAssignedLabel();
        }

        viewCommands.afterApply(hideCourierNotAssignedLabelCommand);
    }



    /**
     * Hiding keeps any queued ShowOrderInfoCommand, and with it the items list that command holds.
     * A reattached view therefore gets showOrderInfo and hideOrderInfo in their latest call order.
     */
    @Override
    public void hideOrderInfo()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideOrderInfoCommand hideOrderInfoCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideOrderInfoCommand();
        viewCommands.beforeApply(hideOrderInfoCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideOrderInfo();
        }

        viewCommands.afterApply(hideOrderInfoCommand);
    }



    /**
     * Separate from SetCourierLabelCommand, so the stored label text stays queued after a hide.
     */
    @Override
    public void hideCourierLabel()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierLabelCommand hideCourierLabelCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierLabelCommand();
        viewCommands.beforeApply(hideCourierLabelCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideCourierLabel();
        }

        viewCommands.afterApply(hideCourierLabelCommand);
    }



    /**
     * Leaves the stored courier name in the queue. A later setCourierName moves its command behind
     * this hide on replay.
     */
    @Override
    public void hideCourierName()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierNameCommand hideCourierNameCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierNameCommand();
        viewCommands.beforeApply(hideCourierNameCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideCourierName();
        }

        viewCommands.afterApply(hideCourierNameCommand);
    }



    /**
     * One of the three avatar commands. Calling it does not clear a queued avatar URL or
     * placeholder command.
     */
    @Override
    public void hideCourierAvatar()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierAvatarCommand hideCourierAvatarCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierAvatarCommand();
        viewCommands.beforeApply(hideCourierAvatarCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideCourierAvatar();
        }

        viewCommands.afterApply(hideCourierAvatarCommand);
    }



    /**
     * Like the other preassigned-courier hide, it has no show counterpart in this class, so once
     * queued it is replayed to each attaching view.
     */
    @Override
    public void hidePreassignedCouriers()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HidePreassignedCouriersCommand hidePreassignedCouriersCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HidePreassignedCouriersCommand();
        viewCommands.beforeApply(hidePreassignedCouriersCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hidePreassignedCouriers();
        }

        viewCommands.afterApply(hidePreassignedCouriersCommand);
    }



    /**
     * Both values travel in one command, so a new call replaces the pair together, never one
     * alone. Example: ("x", 2) followed by ("y", 5) leaves only ("y", 5) queued.
     */
    @Override
    public void setOrderStatus(String status, int statusCode)
    {
        // statusCode is stored as given. Nothing here checks or maps its value.
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetOrderStatusCommand setOrderStatusCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetOrderStatusCommand(status, statusCode);
        viewCommands.beforeApply(setOrderStatusCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().setOrderStatus(status, statusCode);
        }

        viewCommands.afterApply(setOrderStatusCommand);
    }



    /**
     * The avatar URL string goes to the views as is. A repeat call replaces the stored URL, so
     * replay passes only the newest one.
     */
    @Override
    public void setCourierAvatar(String avatarUrl)
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetCourierAvatarCommand setCourierAvatarCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.SetCourierAvatarCommand(avatarUrl);
        viewCommands.beforeApply(setCourierAvatarCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().setCourierAvatar(avatarUrl);
        }

        viewCommands.afterApply(setCourierAvatarCommand);
    }



    /**
     * No show method for the will-assign date and time exists in this class, so this hide is kept
     * and repeated to later views.
     */
    @Override
    public void hideWillAssignDateTime()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideWillAssignDateTimeCommand hideWillAssignDateTimeCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideWillAssignDateTimeCommand();
        viewCommands.beforeApply(hideWillAssignDateTimeCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideWillAssignDateTime();
        }

        viewCommands.afterApply(hideWillAssignDateTimeCommand);
    }



    /**
     * items is a raw List, and the command stores the caller's list reference itself. Changes the
     * caller makes to that list after this call are seen by views that receive it on replay.
     */
    @Override
    public void showOrderInfo(List items, String title)
    {
        // items and title are bundled in one command, so a new call replaces both and an earlier
        // title is never replayed with newer items.
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowOrderInfoCommand showOrderInfoCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowOrderInfoCommand(items, title);
        viewCommands.beforeApply(showOrderInfoCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().showOrderInfo(items, title);
        }

        viewCommands.afterApply(showOrderInfoCommand);
    }



    /**
     * Kept separately from HidePreassignedCouriersCommand, so each hide is replayed on its own.
     */
    @Override
    public void hidePreassignedCouriersLabel()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HidePreassignedCouriersLabelCommand hidePreassignedCouriersLabelCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HidePreassignedCouriersLabelCommand();
        viewCommands.beforeApply(hidePreassignedCouriersLabelCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hidePreassignedCouriersLabel();
        }

        viewCommands.afterApply(hidePreassignedCouriersLabelCommand);
    }



    /**
     * Does not drop a queued SetCourierPhoneCommand. The phone number stays stored next to this
     * hide.
     */
    @Override
    public void hideCourierPhone()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierPhoneCommand hideCourierPhoneCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCourierPhoneCommand();
        viewCommands.beforeApply(hideCourierPhoneCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideCourierPhone();
        }

        viewCommands.afterApply(hideCourierPhoneCommand);
    }



    /**
     * Counterpart of showCallButton, held as a separate queue entry. Whichever of the two was
     * called most recently is replayed last.
     */
    @Override
    public void hideCallButton()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCallButtonCommand hideCallButtonCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideCallButtonCommand();
        viewCommands.beforeApply(hideCallButtonCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideCallButton();
        }

        viewCommands.afterApply(hideCallButtonCommand);
    }



    /**
     * The text is stored with the command, and a repeat call replaces it, so only the latest text
     * is shown to a reattached view.
     */
    @Override
    public void showCourierNotAssignedLabel(String text)
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowCourierNotAssignedLabelCommand showCourierNotAssignedLabelCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowCourierNotAssignedLabelCommand(text);
        viewCommands.beforeApply(showCourierNotAssignedLabelCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().showCourierNotAssignedLabel(text);
        }

        viewCommands.afterApply(showCourierNotAssignedLabelCommand);
    }



    /**
     * The capital A differs from showWhatsappButton. The two are still separate commands that
     * replay in the order of their latest calls.
     */
    @Override
    public void hideWhatsAppButton()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideWhatsAppButtonCommand hideWhatsAppButtonCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.HideWhatsAppButtonCommand();
        viewCommands.beforeApply(hideWhatsAppButtonCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().hideWhatsAppButton();
        }

        viewCommands.afterApply(hideWhatsAppButtonCommand);
    }



    /**
     * Counterpart of hideDeafMuteIcon. Example: hide then show leaves the hide followed by the
     * show, so replay ends with showDeafMuteIcon.
     */
    @Override
    public void showDeafMuteIcon()
    {
        com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowDeafMuteIconCommand showDeafMuteIconCommand = new com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailViewState.ShowDeafMuteIconCommand();
        viewCommands.beforeApply(showDeafMuteIconCommand);

        if (hasNotView())
        {
            return;
        }

        final Iterator<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView> view = this.views.iterator();

        while (view.hasNext())
        {
            view.next().showDeafMuteIcon();
        }

        viewCommands.afterApply(showDeafMuteIconCommand);
    }



    /**
     * A non-static inner class, so each instance also holds a reference to the enclosing view
     * state. apply is what a replay calls to deliver the stored order number.
     */
    public class SetOrderNumberCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        /**
         * Public and final, so the argument can be read but is fixed once the command exists.
         */
        public final String orderNumber;

        SetOrderNumberCommand(String orderNumber)
        {
            // The tag passed to ViewCommand is the method name. AddToEndSingleStrategy is named by
            // class here, and that strategy decides how this command enters the queue.
            super("setOrderNumber", AddToEndSingleStrategy.class);
            this.orderNumber = orderNumber;
        }



        /**
         * Called during replay to each view that attaches, passing the value captured when the
         * command was built.
         */
        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.setOrderNumber(this.orderNumber);
        }

    }


    /**
     * Carries no arguments, so every instance replays the same call.
     */
    public class HideWillAssignLabelCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideWillAssignLabelCommand()
        {
            // Under AddToEndSingleStrategy, each new instance replaces the previous one of this
            // class in the queue.
            super("hideWillAssignLabel", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideWillAssignLabel();
        }

    }


    /**
     * Replaying this command makes the attaching view measure again, at its place in the queue.
     */
    public class MeasureTopSectionHeightCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        MeasureTopSectionHeightCommand()
        {
            super("measureTopSectionHeight", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.measureTopSectionHeight();
        }

    }


    /**
     * No state beyond its strategy, so apply simply repeats showWhatsappButton on the view.
     */
    public class ShowWhatsappButtonCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        ShowWhatsappButtonCommand()
        {
            super("showWhatsappButton", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.showWhatsappButton();
        }

    }


    /**
     * Its own class, separate from ShowDeafMuteIconCommand, so both may be queued at the same
     * time.
     */
    public class HideDeafMuteIconCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideDeafMuteIconCommand()
        {
            super("hideDeafMuteIcon", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideDeafMuteIcon();
        }

    }


    /**
     * Holds the label text. Replacing it takes a new command, because the field is final.
     */
    public class SetCourierLabelCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        public final String labelText;

        SetCourierLabelCommand(String labelText)
        {
            // The tag "setCourierLabel" matches the method this command repeats.
            super("setCourierLabel", AddToEndSingleStrategy.class);
            this.labelText = labelText;
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.setCourierLabel(this.labelText);
        }

    }


    /**
     * Replayed in queue order relative to HideCallButtonCommand.
     */
    public class ShowCallButtonCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        ShowCallButtonCommand()
        {
            super("showCallButton", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.showCallButton();
        }

    }


    /**
     * One of three avatar command classes. Replaying it shows the placeholder at its queued
     * position.
     */
    public class ShowCourierAvatarPlaceholderCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        ShowCourierAvatarPlaceholderCommand()
        {
            super("showCourierAvatarPlaceholder", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.showCourierAvatarPlaceholder();
        }

    }


    /**
     * The only commands here using OneExecutionStateStrategy are this one and OpenDialCommand, so
     * they are removed from the queue after reaching views.
     */
    public class OpenWhatsAppCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        public final String phoneNumber;

        OpenWhatsAppCommand(String phoneNumber)
        {
            // Choosing OneExecutionStateStrategy here is what keeps WhatsApp from reopening on
            // every reattach.
            super("openWhatsApp", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
        }



        /**
         * Runs for a view either at call time or, if none was attached then, during the next
         * replay; in both cases the phone number is the one stored at call time.
         */
        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.openWhatsApp(this.phoneNumber);
        }

    }


    /**
     * Kept in the queue next to any SetOrderNumberCommand, since replacement works only within one
     * class.
     */
    public class HideOrderNumberCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideOrderNumberCommand()
        {
            super("hideOrderNumber", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideOrderNumber();
        }

    }


    /**
     * Holds the number to dial until an attached view receives the call.
     */
    public class OpenDialCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        public final String phoneNumber;

        OpenDialCommand(String phoneNumber)
        {
            // Uses the same one-time strategy as OpenWhatsAppCommand.
            super("openDial", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.openDial(this.phoneNumber);
        }

    }


    /**
     * Queued apart from CollapseOrderInfoCommand. The later of the two in the queue is applied
     * last.
     */
    public class ExpandOrderInfoCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        ExpandOrderInfoCommand()
        {
            super("expandOrderInfo", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.expandOrderInfo();
        }

    }


    /**
     * The stored phone number is independent of the numbers held by OpenDialCommand and
     * OpenWhatsAppCommand.
     */
    public class SetCourierPhoneCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        public final String phoneNumber;

        SetCourierPhoneCommand(String phoneNumber)
        {
            super("setCourierPhone", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.setCourierPhone(this.phoneNumber);
        }

    }


    /**
     * No arguments. Replaying it repeats collapseOrderInfo on the attaching view.
     */
    public class CollapseOrderInfoCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        CollapseOrderInfoCommand()
        {
            super("collapseOrderInfo", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.collapseOrderInfo();
        }

    }


    /**
     * Stores the courier name as given, null included, for replay.
     */
    public class SetCourierNameCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        public final String courierName;

        SetCourierNameCommand(String courierName)
        {
            super("setCourierName", AddToEndSingleStrategy.class);
            this.courierName = courierName;
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.setCourierName(this.courierName);
        }

    }


    /**
     * Queued separately from ShowCopyPhoneButtonCommand, and they replay in call order.
     */
    public class HideCopyPhoneButtonCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideCopyPhoneButtonCommand()
        {
            super("hideCopyPhoneButton", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideCopyPhoneButton();
        }

    }


    /**
     * Repeats showCopyPhoneButton. A newer instance moves to the queue end.
     */
    public class ShowCopyPhoneButtonCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        ShowCopyPhoneButtonCommand()
        {
            super("showCopyPhoneButton", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.showCopyPhoneButton();
        }

    }


    /**
     * Separate from the show command that carries the label text.
     */
    public class HideCourierNotAssignedLabelCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideCourierNotAssignedLabelCommand()
        {
            super("hideCourierNotAssignedLabel", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideCourierNotAssignedLabel();
        }

    }


    /**
     * Its presence in the queue does not remove the items list held by a queued
     * ShowOrderInfoCommand.
     */
    public class HideOrderInfoCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideOrderInfoCommand()
        {
            super("hideOrderInfo", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideOrderInfo();
        }

    }


    /**
     * Keeps no text. Replaying it only hides the label.
     */
    public class HideCourierLabelCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideCourierLabelCommand()
        {
            super("hideCourierLabel", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideCourierLabel();
        }

    }


    /**
     * Replays the hide alone and leaves any stored courier name in the queue.
     */
    public class HideCourierNameCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideCourierNameCommand()
        {
            super("hideCourierName", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideCourierName();
        }

    }


    /**
     * Repeats hideCourierAvatar. It sits in the queue alongside the other two avatar commands.
     */
    public class HideCourierAvatarCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideCourierAvatarCommand()
        {
            super("hideCourierAvatar", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideCourierAvatar();
        }

    }


    /**
     * Has no counterpart show command in this class.
     */
    public class HidePreassignedCouriersCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HidePreassignedCouriersCommand()
        {
            super("hidePreassignedCouriers", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hidePreassignedCouriers();
        }

    }


    /**
     * Also has no show counterpart here, so replay repeats this hide to each attaching view.
     */
    public class HideWillAssignDateTimeCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideWillAssignDateTimeCommand()
        {
            super("hideWillAssignDateTime", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideWillAssignDateTime();
        }

    }


    /**
     * The two fields are set together and are both final, so they always describe the same call.
     */
    public class SetOrderStatusCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        public final String status;
        public final int statusCode;

        SetOrderStatusCommand(String status, int statusCode)
        {
            // Keyed by class under AddToEndSingleStrategy, so a new status command replaces the
            // old one whatever the values.
            super("setOrderStatus", AddToEndSingleStrategy.class);
            this.status = status;
            this.statusCode = statusCode;
        }



        /**
         * Passes both stored values back in their original order, status first.
         */
        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.setOrderStatus(this.status, this.statusCode);
        }

    }


    /**
     * Repeats hidePreassignedCouriersLabel. It is separate from HidePreassignedCouriersCommand.
     */
    public class HidePreassignedCouriersLabelCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HidePreassignedCouriersLabelCommand()
        {
            super("hidePreassignedCouriersLabel", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hidePreassignedCouriersLabel();
        }

    }


    /**
     * Holds the avatar URL string exactly as passed to setCourierAvatar.
     */
    public class SetCourierAvatarCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        public final String avatarUrl;

        SetCourierAvatarCommand(String avatarUrl)
        {
            super("setCourierAvatar", AddToEndSingleStrategy.class);
            this.avatarUrl = avatarUrl;
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.setCourierAvatar(this.avatarUrl);
        }

    }


    /**
     * Queued separately from ShowWhatsappButtonCommand, with its name spelled differently from it.
     */
    public class HideWhatsAppButtonCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideWhatsAppButtonCommand()
        {
            super("hideWhatsAppButton", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideWhatsAppButton();
        }

    }


    /**
     * Leaves any queued SetCourierPhoneCommand in place.
     */
    public class HideCourierPhoneCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideCourierPhoneCommand()
        {
            super("hideCourierPhone", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideCourierPhone();
        }

    }


    /**
     * Applied in queue order relative to ShowCallButtonCommand.
     */
    public class HideCallButtonCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        HideCallButtonCommand()
        {
            super("hideCallButton", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.hideCallButton();
        }

    }


    /**
     * Counterpart of HideDeafMuteIconCommand in the replay order.
     */
    public class ShowDeafMuteIconCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        ShowDeafMuteIconCommand()
        {
            super("showDeafMuteIcon", AddToEndSingleStrategy.class);
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.showDeafMuteIcon();
        }

    }


    /**
     * The text is final, so a new label needs a new command, which replaces this one in the queue.
     */
    public class ShowCourierNotAssignedLabelCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        public final String text;

        ShowCourierNotAssignedLabelCommand(String text)
        {
            super("showCourierNotAssignedLabel", AddToEndSingleStrategy.class);
            this.text = text;
        }



        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.showCourierNotAssignedLabel(this.text);
        }

    }


    /**
     * items keeps the caller's list reference, not a copy, and is typed as a raw List, so its
     * element type is not checked here.
     */
    public class ShowOrderInfoCommand extends ViewCommand<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView>
    {
        public final List items;
        public final String title;

        ShowOrderInfoCommand(List items, String title)
        {
            // Under AddToEndSingleStrategy, a new showOrderInfo call drops this command together
            // with its items and title.
            super("showOrderInfo", AddToEndSingleStrategy.class);
            this.items = items;
            this.title = title;
        }



        /**
         * Replays both stored values. The view sees the list contents as they are at replay time,
         * not as they were at call time.
         */
        @Override
        public void apply(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView mvpView)
        {
            mvpView.showOrderInfo(this.items, this.title);
        }

    }


}
