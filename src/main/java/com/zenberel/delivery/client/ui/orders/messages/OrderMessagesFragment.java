/*
 * Shows one order's messages in MessagesViewV2 and toggles an empty-state label. The order id
 * travels in the fragment arguments: newInstance writes it and onCreate reads it. Loading follows
 * the resumed state. onResume subscribes to the repository on the io scheduler with delivery on
 * the main thread, and onPause disposes the subscription. onDestroyView drops the binding, so a
 * result arriving afterwards is ignored.
 */
package com.zenberel.delivery.client.ui.orders.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenberel.delivery.client.ui.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import app.logging.LogFacade;
import app.resources.StringResIds;
import app.ui.binding.MessagesBinding;
import io.reactivex.disposables.Disposable;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.order.local.OrderMessage;
import schedulers.SchedulerProvider;

/**
 * The messages of one order, identified by the "ORDER_ID" argument. They are fetched again each
 * time the screen is resumed.
 */
public class OrderMessagesFragment extends BaseFragment {

    private static final String ORDER_ID_KEY = "ORDER_ID";

    @Inject
    OrderRepository orderRepository;

    private long orderId;
    private MessagesBinding binding;
    private Disposable messagesDisposable;

    public static OrderMessagesFragment newInstance(long orderId) {
        OrderMessagesFragment frag = new OrderMessagesFragment();
        Bundle args = new Bundle();
        args.putLong(ORDER_ID_KEY, orderId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so orderRepository is set well before onResume
        // first reads it.
        injection.FragmentInjector.inject(this);
        super.onCreate(savedInstanceState);
        // A missing argument yields 0, which is then requested from the repository like any other
        // id.
        orderId = requireArguments().getLong(ORDER_ID_KEY, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = MessagesBinding.inflate(inflater, container, false);
        // Close goes through the activity's back handling rather than removing the fragment
        // itself.
        binding.closeButton.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.emptyView.setText(StringResIds.order_messages_empty);
        return binding.getRoot();
    }

    @Override
    public String getTitle() {
        return getString(StringResIds.order_messages_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    public void onPause() {
        disposeMessages();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void loadMessages() {
        // Disposing first keeps at most one request alive, so a quick pause and resume never
        // leaves two results racing to the list.
        disposeMessages();
        messagesDisposable = orderRepository.fetchOrderMessagesById(orderId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::showMessages, this::onMessagesError);
    }

    private void showMessages(List<OrderMessage> messages) {
        // binding is null after onDestroyView; this check drops a result that lands then.
        if (binding == null) {
            return;
        }
        binding.messagesView.setMessages(messages);
        // The empty label shows only for an empty fetched list. The error path never reaches here,
        // so a failure leaves the previous list and label as they were.
        binding.emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onMessagesError(Throwable throwable) {
        // Errors are only logged. The screen keeps what it last showed and tries again on the next
        // resume.
        LogFacade.error(throwable, null, () -> "Failed to fetch order messages");
    }

    private void disposeMessages() {
        if (messagesDisposable != null) {
            messagesDisposable.dispose();
            messagesDisposable = null;
        }
    }
}
