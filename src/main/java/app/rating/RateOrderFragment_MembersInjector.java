/*
 * Static setters that write the fragment's two package-visible fields: ReviewPrompt into
 * injectedPresenter and OrderRepository into orderStore.
 */
package app.rating;

import app.review.ReviewPrompt;

import ru.mibetec.model.order.OrderRepository;

public abstract class RateOrderFragment_MembersInjector {
    public static void injectInjectedPresenter(RateOrderFragment rateOrderFragment, ReviewPrompt reviewManager) {
        rateOrderFragment.injectedPresenter = reviewManager;
    }

    public static void injectOrderStore(RateOrderFragment rateOrderFragment, OrderRepository orderRepository) {
        rateOrderFragment.orderStore = orderRepository;
    }
}
