/*
 * Shows one order for rating, with a star selector, a tag list, a comment box and a submit button.
 * newInstance packs the order id and an optional preselected rating into the arguments. onCreate
 * hands those, the injected ReviewPrompt and the OrderRepository to a new RateOrderPresenterImpl.
 * The fragment only forwards input to that presenter and renders what it pushes back through the
 * RateOrderView methods. The presenter is attached on every onResume, its timer is started on
 * onPause and it is destroyed in onDestroy, so the views bound in onCreateView must exist before
 * the first attach starts a load.
 */
package app.rating;

import ru.mibetec.base.ui.alerts.AlertIcon;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import formatting.Formatters;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResIds;
import app.review.ReviewPrompt;

import com.zenberel.delivery.client.ui.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import ru.mibetec.base.ui.views.RateSelectView;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.order.local.Order;

public class RateOrderFragment extends BaseFragment implements RateOrderView {
    /**
     * Set by RateOrderFragment_MembersInjector during onAttach and passed to the presenter, which
     * uses it to decide on and run the review prompt after a successful rating.
     */
    ReviewPrompt injectedPresenter;
    OrderRepository orderStore;
    /**
     * Created once with the fragment, so its tag selection outlives view recreation; a new
     * RecyclerView has no adapter and showItems installs this one again.
     */
    private final RatingAdapter adapter = new RatingAdapter();
    private EditText commentEdit;
    private TextView dateView;
    private long orderId;
    private TextView priceView;
    private RateOrderPresenter presenter;
    private RateSelectView ratingView;
    private RecyclerView tagsList;
    private TextView submitButton;

    private void onRatingSelected(int i) {
        this.presenter.setRating(i);
    }

    /**
     * Sends the ids of the tags currently selected in the adapter and the comment text; the
     * presenter refuses to submit while no rating is chosen.
     */
    private void onSubmitClick(View view) {
        this.presenter.submit(this.adapter.getSelectedIds(), this.commentEdit.getText().toString());
    }

    /**
     * l must not be null because it is unboxed; a rating of 0 means none is preselected.
     */
    public static RateOrderFragment newInstance(Long l, int i) {
        RateOrderFragment rateOrderFragment = new RateOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ORDER_ID", l.longValue());
        bundle.putInt("RATING", i);
        rateOrderFragment.setArguments(bundle);
        return rateOrderFragment;
    }

    @Override
    public boolean onBackPressed() {
        // Triggers a reload of the completed orders on the way back; the presenter ignores the
        // result and only logs failures.
        this.presenter.refreshOrder();
        return super.onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "rate_order_screen";
    }

    @Override
    public Integer getNavigationIcon() {
        return Integer.valueOf(DrawableIds.rate_order_icon);
    }

    @Override
    public String getTitle() {
        return requireContext().getString(StringResIds.rate_order_title);
    }

    /**
     * The first call installs the adapter and layout manager. Later calls only swap the items,
     * which keeps the adapter's selection of the tags still shown.
     */
    @Override
    public void showItems(List list) {
        if (this.tagsList.getAdapter() == null) {
            this.adapter.setItems(list);
            this.tagsList.setAdapter(this.adapter);
            this.tagsList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            return;
        }
        this.adapter.setItems(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String str) {
        new AlertMessageBuilder(getContext()).setIcon(AlertIcon.ErrorIcon.INSTANCE).setMessage(str).create().show(getContext());
    }

    /**
     * A nonzero preselected rating takes precedence over the stored one; a missing or -1 stored
     * rating leaves the selector unset. Both are shown on a 5-star scale.
     */
    @Override
    public void showOrder(Order order, int i) {
        this.priceView.setText(order.getName());
        this.dateView.setText(Formatters.getInstance().getMoneyFormatter().format(order.getPayment()));
        this.commentEdit.setText(order.getRatingComment());
        if (i != 0) {
            this.ratingView.setRate(i, 5);
        } else if (order.getRating() != null && order.getRating().intValue() != -1) {
            this.ratingView.setRate(order.getRating().intValue(), 5);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Sets the injected fields (see the fragment's injector) before onCreate reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("ORDER_ID")) {
            this.orderId = arguments.getLong("ORDER_ID", 0);
        }
        // Reads the preselected rating, or 0 when it is absent; the presenter uses it as both the
        // initial and the current rating.
        int i = (arguments == null || !arguments.containsKey("RATING")) ? 0 : getArguments().getInt("RATING", 0);
        this.presenter = new RateOrderPresenterImpl(this.orderId, getResources(), i, getContext(), this.injectedPresenter, this.orderStore);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(LayoutIds.fragment_rate_order, viewGroup, false);
        this.priceView = (TextView) inflate.findViewById(ResourceIds.order_price);
        this.dateView = (TextView) inflate.findViewById(ResourceIds.order_date);
        this.submitButton = (TextView) inflate.findViewById(ResourceIds.rate_submit);
        this.commentEdit = (EditText) inflate.findViewById(ResourceIds.rate_comment);
        this.ratingView = (RateSelectView) inflate.findViewById(ResourceIds.rate_select);
        this.tagsList = (RecyclerView) inflate.findViewById(ResourceIds.rate_tags);
        // Each star change goes to the presenter, which records it as the current rating and
        // fetches the tags for it.
        this.ratingView.setListener(i -> onRatingSelected(i));
        this.submitButton.setOnClickListener(view -> onSubmitClick(view));
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starts the presenter's countdown only if the review prompt created one; the next attach
        // cancels it again.
        this.presenter.resumeTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching on every resume lets the presenter load the order the first time, stop any
        // pending timer and close the screen if that timer already ran out.
        this.presenter.attach(this);
    }

    @Override
    public void close() {
        // Closes by finishing the whole hosting activity, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public void showMessage(String str) {
        new AlertMessageBuilder(getContext()).setIcon(AlertIcon.InfoIcon.INSTANCE).setMessage(str).create().show(getContext());
    }
}
